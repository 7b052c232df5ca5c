/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), which is not served here: only the
 * members this app calls. It loads nothing: every load answers no fill through the listener,
 * posted to the main looper, and nothing is shown.
 */
package com.facebook.ads;

/** Events of a MediaView. */
public interface MediaViewListener {
    void onVolumeChange(MediaView mediaView, float volume);

    void onPause(MediaView mediaView);

    void onPlay(MediaView mediaView);

    void onComplete(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);
}
