/*
 * Forwards Facebook interstitial events to the shared InterstitialAdManager. A load makes Facebook
 * (state 0) the ready source, and an error tries the next queued source. Dismissal starts the next
 * search and reports completion to the host callback; display, click and impression events are
 * ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final InterstitialAdManager manager;

    FacebookInterstitialListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        manager.application.setAdShowing(false);
        manager.state = 0;
        manager.queue.clear();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        manager.advanceQueue();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        manager.application.setAdShowing(false);
        manager.refillQueue();

        if(manager.callback != null)
            manager.callback.onComplete(true);
    }


    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
