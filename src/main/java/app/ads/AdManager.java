package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import app.ads2.AdPrefs;
import app.host.AdHost;

/**
 * Vungle: starts the SDK, loads and plays the interstitial placement for the waterfall and the
 * rewarded placement for adListener.
 */
public class AdManager {
    /**
     * One instance for the whole process; later getInstance calls get this one whatever host they
     * pass.
     */
    private static AdManager instance = null;

    AdHost host;
    AdPrefs settings;
    RewardedListener adListener;
    private LoadAdCallback loadCallback;
    /**
     * Both callbacks are built once and call back into this manager.
     */
    private final LoadAdCallback rewardedLoadCallback = new VungleAdLoadListener(this);
    private final PlayAdCallback playCallback = new VunglePlayAdListener(this);

    private AdManager(AdHost host) {
        this.host = host;
        settings = AdPrefs.getInstance(host);
    }

    /**
     * The host given on the first call is the one kept.
     */
    public static AdManager getInstance(AdHost host) {
        if (instance == null) {
            instance = new AdManager(host);
        }
        return instance;
    }

    /**
     * Receives the interstitial loads.
     */
    public void setLoadCallback(LoadAdCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Starts the SDK first when needed, then loads the interstitial.
     */
    public void prepare() {
        if (Vungle.isInitialized()) {
            loadInterstitial();
        } else {
            // Vungle.init works asynchronously and reports to the listener; nothing is loaded
            // until it answers.
            Vungle.init(settings.getVungleIdFull(), host, new VungleInitListener(this));
        }
    }

    /**
     * Loads the interstitial; the load callback tells the waterfall, which plays it on the next
     * request.
     */
    void loadInterstitial() {
        // Uses whatever loadCallback was set last, so setLoadCallback must come before prepare.
        Vungle.loadAd(settings.getVungleInstertial(), loadCallback);
    }

    public void playAd() {
        // The interstitial and the rewarded plays share playCallback, so it hears both.
        Vungle.playAd(settings.getVungleInstertial(), null, playCallback);
    }

    /**
     * Starts the SDK again; then the rewarded ad is played, or loaded when it is not ready.
     */
    void initialize() {
        Vungle.init(settings.getVungleIdFull(), host, new VungleInitRetryListener(this));
    }

    void showRewarded() {
        String id = settings.getVungleRewardedVideo();
        // canPlayAd is true only once the placement is loaded; otherwise it is loaded and
        // rewardedLoadCallback takes over.
        if (Vungle.canPlayAd(id)) {
            Vungle.playAd(id, null, playCallback);
        } else {
            Vungle.loadAd(id, rewardedLoadCallback);
        }
    }

    /**
     * Rewarded ad events.
     */
    public interface RewardedListener {
        void onAdAvailable();

        void onAdFailed();

        void onAdCompleted();

        void onAdSkipped();
    }
}
