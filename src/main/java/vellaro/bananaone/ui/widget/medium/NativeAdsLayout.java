/*
 * Shows one ad in this layout by working through a queue of ad types and stopping at the first
 * that loads. loadAds or loadAt builds the queue from the config and the card cache.
 * loadNextAdType then turns the head of the queue into a fresh inline (0), banner (1) or card (2)
 * view, which replaces the current child. Each view's onFailed goes to tryNextAdType, which drops
 * the head and tries the next type, and onSuccess goes to onAdsLoaded. The caller's
 * OnLoadedResponse gets onSuccess when any type loads, or onFailed once the queue runs dry.
 */
package vellaro.bananaone.ui.widget.medium;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import vellaro.bananaone.ui.widget.medium.base.AdState;
import vellaro.bananaone.ui.widget.medium.base.AdStateListener;
import vellaro.bananaone.ui.widget.medium.base.BaseAdLayout;
import vellaro.bananaone.ui.widget.medium.base.ExitableAdLayout;

import sdk.core.callback.OnLoadedResponse;
import sdk.core.data.model.AppItem;
import sdk.core.data.remote.helper.AppDataParser;
import sdk.core.util.CacheManager;
import sdk.core.util.RandomUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsLayout extends BaseAdLayout implements ExitableAdLayout {
    /**
     * Set on the first successful load and never cleared here, so it stays true across later
     * reloads.
     */
    private boolean loaded;
    /**
     * Pending ad types, head first; the head is the type being loaded. An empty queue means idle,
     * which is what lets loadAds start a new round.
     */
    private List<Integer> adTypes;

    private InlineAdView inlineAdView;
    private BannerAdView bannerAdView;
    private CardAdView cardAdView;
    /**
     * Slot index passed to each ad view's loadAt; it is -1 until loadAt sets it, so loadAds alone
     * loads at -1.
     */
    protected int position;

    public NativeAdsLayout(Context context, AdStateListener adStateListener) {
        super(context, adStateListener);
        adTypes = new ArrayList<>();
        position = -1;
    }

    public NativeAdsLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        adTypes = new ArrayList<>();
        position = -1;
    }

    public NativeAdsLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        adTypes = new ArrayList<>();
        position = -1;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Card ads count as cached only when the config holds card data and AppDataParser returns at
     * least one card app; a parser exception also yields false.
     */
    private boolean hasCachedAds(){
        String details = config.getCardAdsData();
        if(details == null || details.equals("")){
            return false;
        }

        try {
            List<AppItem> items = AppDataParser.getCardApps(context);
            return !(items == null || items.size() == 0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Removing the previous child keeps a single ad view in the layout; the callbacks are attached
     * before loadAt starts the load.
     */
    private void showBannerAd(){
        removeAllViews();

        bannerAdView = new BannerAdView(context, adStateListener);
        addView(bannerAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.MATCH_PARENT));
        bannerAdView.setOnLoadedResponse(new OnLoadedResponse() {
            @Override
            public void onSuccess() {
                onAdsLoaded();
            }

            @Override
            public void onFailed() {
                tryNextAdType();
            }
        });
        bannerAdView.loadAt(position);
    }

    /**
     * Called when a view fails: drops the failed head, then reports onFailed if nothing is left or
     * else loads the new head. E.g. queue [1, 0, 2] with type 1 failing becomes [0, 2] and shows
     * the inline view.
     */
    private void tryNextAdType(){
        if(adTypes.size() > 0){
            adTypes.remove(0);
        }

        if(adTypes.size() == 0){
            if(onLoadedResponse != null){
                onLoadedResponse.onFailed();
            }
        }else {
            loadNextAdType();
        }
    }

    private void showInlineAd(){
        removeAllViews();

        inlineAdView = new InlineAdView(context, adStateListener);
        addView(inlineAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.MATCH_PARENT));
        inlineAdView.setOnLoadedResponse(new OnLoadedResponse() {
            @Override
            public void onSuccess() {
                onAdsLoaded();
            }

            @Override
            public void onFailed() {
                tryNextAdType();
            }
        });
        inlineAdView.loadAt(position);
    }

    /**
     * Main (0) needs main enabled, a non-empty main id and display enabled; native (1) needs the
     * same for its own fields. Card (2) is appended after them, so with everything enabled the
     * queue is [0, 1, 2] or [1, 0, 2].
     */
    private void buildLoadOrder(){
        adTypes.clear();
        String mainId = config.getMainId();
        String nativeId = config.getNativeId();
        int nativeEnable =  config.getNativeEnable();
        int mainEnable = config.getMainEnable();
        boolean canDisplay = config.getDisplayEnable() == 1;

        boolean nativeOk, mainOk;

        nativeOk = nativeEnable == 1 && !nativeId.isEmpty() && canDisplay;
        mainOk = mainEnable == 1 && !mainId.isEmpty() && canDisplay;

        // both sources available: try them in random order
        if(nativeOk && mainOk){
            // A result of 0 puts main first; any other result puts native first.
            if(RandomUtils.nextInt(0, 1) == 0) {
                adTypes.add(0);
                adTypes.add(1);
            }else {
                adTypes.add(1);
                adTypes.add(0);
            }
        }else if(mainOk){
            adTypes.add(0);
        }else if(nativeOk){
            adTypes.add(1);
        }

        CacheManager cache = CacheManager.getInstance(context);
        if(cache.isCardAdsEnabled() && hasCachedAds() && config.getCardAdsEnable() == 1){
            adTypes.add(2);
        }
    }

    /**
     * Card is always queued last, so its failure empties the queue and ends the round with
     * onFailed.
     */
    private void showCardAd(){
        removeAllViews();

        cardAdView = new CardAdView(context, adStateListener);
        addView(cardAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.MATCH_PARENT));
        cardAdView.setOnLoadedResponse(new OnLoadedResponse() {
            @Override
            public void onSuccess() {
                onAdsLoaded();
            }

            @Override
            public void onFailed() {
                tryNextAdType();
            }
        });
        cardAdView.loadAt(position);
    }

    /**
     * Dispatches on the head without removing it; only tryNextAdType removes it, on failure. An
     * empty queue does nothing.
     */
    private void loadNextAdType(){
        if(adTypes.size() > 0){
            switch (adTypes.get(0)){
                case 0: showInlineAd(); break;
                case 1: showBannerAd(); break;
                case 2: showCardAd(); break;
            }
        }
    }

    /**
     * Clearing the queue lets a later loadAds call run buildLoadOrder again instead of being ignored.
     */
    private void onAdsLoaded(){
        loaded = true;
        if(onLoadedResponse != null){
            onLoadedResponse.onSuccess();
        }
        adTypes.clear();
    }

    /**
     * Does nothing while a queue is pending, so repeated calls during a load do not start parallel
     * loads; an empty queue after buildLoadOrder reports onFailed at once.
     */
    public void loadAds(){
        if(adTypes.size() == 0){
            buildLoadOrder();
            if(adTypes.size() > 0){
                loadNextAdType();
            }else {
                if(onLoadedResponse != null){
                    onLoadedResponse.onFailed();
                }
            }
        }
    }

    @Override
    public void setExit(boolean exit) {
        // Sends AdState.Exit for true or AdState.Normal for false; with no listener the call does
        // nothing.
        if(adStateListener != null){
            if(exit){
                adStateListener.a(AdState.Exit);
            }else {
                adStateListener.a(AdState.Normal);
            }
        }
    }

    @Override
    public void setOnLoadedResponse(OnLoadedResponse response)
    {
        this.onLoadedResponse = response;
    }

    /**
     * While a round is pending, the new position is stored but no new load starts; later fallbacks
     * in that round use it.
     */
    public void loadAt(int position){
        this.position = position;
        loadAds();
    }

    /**
     * Looser than buildLoadOrder: a backup id alone counts here, so this can return true while loadAds
     * still queues no main or native type.
     */
    public boolean hasAvailableAds(){
        String mainId = config.getMainId();
        String mainBackupId = config.getMainBackupId();
        String nativeId = config.getNativeId();
        String nativeBackupId = config.getNativeBackupId();
        int nativeEnable =  config.getNativeEnable();
        int mainEnable = config.getMainEnable();
        boolean canDisplay = config.getDisplayEnable() == 1;

        boolean nativeOk, mainOk, cardOk;

        nativeOk = nativeEnable == 1 && (!nativeId.isEmpty() || !nativeBackupId.isEmpty()) && canDisplay;
        mainOk = mainEnable == 1 && (!mainId.isEmpty() || !mainBackupId.isEmpty()) && canDisplay;

        CacheManager cache = CacheManager.getInstance(context);
        // Card availability uses the same three conditions as buildLoadOrder.
        cardOk = cache.isCardAdsEnabled()  && hasCachedAds() && config.getCardAdsEnable() == 1;

        return mainOk || nativeOk || cardOk;
    }
}
