/*
 * Updates the player's lyrics view from a loading resource, showing the error text on errors and
 * on successes that carry no message.
 */
package com.belroria.terbarudng.ui;

import androidx.lifecycle.Observer;
import android.text.Html;

import app.model.state.Resource;

class LyricObserver implements Observer<Resource> {
    final MusicPlayerActivity activity;

    LyricObserver(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource resource) {
        if (resource != null && resource.state != null) {
            switch (resource.state) {
                case SUCCESS:
                    // A null or empty message counts as a failure even in the SUCCESS state.
                    if (resource.message == null || resource.message.equals("")) {
                        activity.showLyricError();
                        return;
                    }

                    // The message is parsed as HTML, and the scroll view returns to the top so
                    // that new lyrics start at their first line.
                    activity.lyricView.setText(Html.fromHtml(resource.message));
                    activity.lyricScroll.scrollTo(0, 0);
                    break;

                case ERROR:
                    activity.showLyricError();
                    break;

                // Loading and unknown states keep the text already shown.
                case LOADING:
                    break;

                default:
                    break;
            }

        }
    }
}
