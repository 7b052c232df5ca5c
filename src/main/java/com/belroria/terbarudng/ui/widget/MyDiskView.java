package com.belroria.terbarudng.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.belroria.terbarudng.R;

/**
 * The player's disk: shows the track's album art (or the default art) and turns while playing.
 */
public class MyDiskView extends ImageView {

    private final ObjectAnimator spin;

    public MyDiskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_default_song_big);
        spin = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        // One full turn every 20 seconds at constant speed, repeated until cancelled.
        spin.setDuration(20000);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setAlbumArt(Bitmap art) {
        if (art == null) setImageResource(R.drawable.ic_default_song_big);
        else setImageBitmap(art);
    }

    /** Turns on from where the disk stopped. */
    public void startSpinning() {
        if (spin.isStarted()) return;
        // Starts from the current angle so the disk does not jump back to 0; stopped at 90, it
        // turns from 90 to 450.
        spin.setFloatValues(getRotation(), getRotation() + 360f);
        spin.start();
    }

    public void stopSpinning() {
        spin.cancel();
    }
}
