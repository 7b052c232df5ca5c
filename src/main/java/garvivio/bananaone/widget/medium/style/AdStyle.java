/*
 * Two native ad layouts with integer codes. fromValue maps a code back to its constant, e.g. 1
 * gives NATIVE_LARGE, and throws IllegalArgumentException for any other code such as 2.
 */
package garvivio.bananaone.widget.medium.style;

public enum AdStyle {
    NATIVE_BANNER(0), NATIVE_LARGE(1);

    final int value;

    AdStyle(int value) {
        this.value = value;
    }

    public static AdStyle fromValue(int value) {
        for (AdStyle style : values()) {
            if (style.value == value) {
                return style;
            }
        }

        throw new IllegalArgumentException();
    }
}
