/*
 * Video lifecycle callbacks for an AdmobView; the only override, video end, just runs the base
 * implementation.
 */
package garvivio.bananaone.widget.medium;

import com.google.android.gms.ads.VideoController;

class AdmobVideoListener extends VideoController.VideoLifecycleCallbacks {

  final AdmobView owner;

  AdmobVideoListener(AdmobView owner) {
    this.owner = owner;
  }

  @Override public void onVideoEnd() {
    super.onVideoEnd();
  }
}
