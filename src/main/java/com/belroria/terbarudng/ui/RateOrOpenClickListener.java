/*
 * Exit-dialog button that opens the store page for this app's own package when the URL is null or
 * empty, and otherwise opens the given URL or store link. Either way, it then hides the dialog's
 * ad.
 */
package com.belroria.terbarudng.ui;

import android.content.DialogInterface;

import app.ads2.AppUtils;

class RateOrOpenClickListener implements DialogInterface.OnClickListener {

    final String url;
    final MainActivity activity;

    RateOrOpenClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (url == null || url.equals("")) {
            AppUtils.openMarket(activity.context, activity.getPackageName());
        } else {
            AppUtils.openStoreOrUrl(activity.context, url);
        }

        activity.exitDialog.hideAd();
    }
}
