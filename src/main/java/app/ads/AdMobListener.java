/*
 * Forwards AdMob interstitial events to the shared InterstitialAdManager. A load makes AdMob the
 * ready source, and a failed load tries the next queued source. Closing the ad starts the next
 * search and reports completion to the host callback.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {
    final InterstitialAdManager manager;

    AdMobListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        manager.refillQueue();
        manager.application.setAdShowing(false);

        if(manager.callback != null)
            manager.callback.onComplete(true);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        manager.advanceQueue();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        manager.application.setAdShowing(false);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        manager.application.setAdShowing(false);
        // State 1 marks AdMob as ready, and clearing the queue ends the search.
        manager.state = 1;
        manager.queue.clear();
    }
}
