/*
 * Media-view listener that FacebookAdView attaches to the large ad's media view; each callback has
 * an empty body, so volume, playback and fullscreen events change no state here.
 */
package garvivio.bananaone.widget.medium;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

class FacebookMediaListener implements MediaViewListener {

  final FacebookAdView owner;

  FacebookMediaListener(FacebookAdView owner) {
    this.owner = owner;
  }

  @Override
  public void onVolumeChange(MediaView mediaView, float volume) {

  }

  @Override
  public void onPause(MediaView mediaView) {

  }

  @Override
  public void onPlay(MediaView mediaView) {

  }

  @Override
  public void onComplete(MediaView mediaView) {

  }

  @Override
  public void onEnterFullscreen(MediaView mediaView) {

  }

  @Override
  public void onExitFullscreen(MediaView mediaView) {

  }

  @Override
  public void onFullscreenBackground(MediaView mediaView) {

  }

  @Override
  public void onFullscreenForeground(MediaView mediaView) {

  }
}
