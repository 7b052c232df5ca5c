/*
 * When the owning native-ad dialog is dismissed, hides its ad and starts loading a fresh one for
 * the next show.
 */
package app.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    private final NativeAdDialog owner;

    DialogDismissListener(NativeAdDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.hideAd();
    }
}
