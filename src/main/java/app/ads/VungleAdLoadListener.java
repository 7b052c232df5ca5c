package app.ads;

import com.vungle.warren.LoadAdCallback;

class VungleAdLoadListener implements LoadAdCallback {
    final AdManager manager;

    VungleAdLoadListener(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Only loads of the rewarded placement are reported; other placement ids are ignored.
     */
    @Override
    public void onAdLoad(String s) {
        if(s != null) {
            if(s.equals(manager.settings.getVungleRewardedVideo()) && manager.adListener != null) {
                manager.adListener.onAdAvailable();
            }
        }
    }

    @Override
    public void onError(String s, Throwable throwable) {
        if(s != null) {
            if(s.equals(manager.settings.getVungleRewardedVideo()) && manager.adListener != null) {
                manager.adListener.onAdFailed();
            }
        }
    }
}
