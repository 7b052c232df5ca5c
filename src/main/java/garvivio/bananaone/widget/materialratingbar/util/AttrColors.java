/*
 * Resolves one theme color attribute to a color int, falling back to transparent, and always
 * recycles the styled attribute array.
 */
package garvivio.bananaone.widget.materialratingbar.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class AttrColors {
  public static int resolveColor(int colorAttr, Context context) {
    TypedArray a = context.obtainStyledAttributes(new int[]{colorAttr});
    try {
      return a.getColor(0, Color.TRANSPARENT);
    } finally {
      a.recycle();
    }
  }
}
