// Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no registry here serves:
// an image view with a liked state that a click toggles, telling the OnLikeListener. It shows
// the unlike drawable, tinted while liked; the library's animation is left out.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LikeButton extends ImageView implements View.OnClickListener {
    private static final int LIKED_COLOR = 0xFFE91E63;
    private OnLikeListener likeListener;
    private boolean isChecked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) return;
        setLiked(!isChecked);
        if (likeListener == null) return;
        if (isChecked) likeListener.liked(this);
        else likeListener.unLiked(this);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLiked(Boolean status) {
        isChecked = status;
        // Tints the same drawable, unlike the library, which swaps in a like drawable.
        if (isChecked) setColorFilter(LIKED_COLOR);
        else clearColorFilter();
    }

    public void setUnlikeDrawableRes(int resId) {
        setImageResource(resId);
    }
}
