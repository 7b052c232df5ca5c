/*
 * Records in the native-ad dialog's adLoaded flag whether the last ad load succeeded, so show()
 * can decide whether to reveal the ad slot; a failed load also hides the slot.
 */
package app.dialog;

import android.view.View;

import app.callback.ResultCallback;

class DialogAdListener implements ResultCallback {

    private final NativeAdDialog owner;

    DialogAdListener(NativeAdDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        owner.adLoaded = false;
        owner.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        owner.adLoaded = true;
        if (owner.dialog.isShowing()){
            owner.adLayout.setVisibility(View.GONE);
        }else {
            owner.adLayout.setVisibility(View.VISIBLE);
        }
    }
}
