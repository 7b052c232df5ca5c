package app.media.model;

/**
 * An immutable pairing of an icon resource with its display text.
 */
public class IndexLabel {
    private int iconRes;
    private String label;
    public IndexLabel(int iconRes, String label){
        this.iconRes = iconRes;
        this.label = label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }
}
