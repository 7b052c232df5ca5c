/*
 * Picasso target that, once a bitmap arrives, sets the given view's background to the color the
 * owning NativeAdView extracts from it; failed or pending loads leave the background untouched.
 */
package garvivio.bananaone.widget.medium;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Colors the view's background from the loaded bitmap
 */
class BitmapColorTarget implements Target {

  final NativeAdView owner;
  final View view;

  BitmapColorTarget(NativeAdView owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    view.setBackgroundColor(owner.extractColor(bitmap));
  }

  @Override public void onBitmapFailed(Drawable errorDrawable) {

  }

  @Override public void onPrepareLoad(Drawable placeHolderDrawable) {

  }
}
