/*
 * Forwards the looked-up item to the activity's item options via the parent; reached only for
 * online items passing the download checks.
 */
package com.belroria.terbarudng.ui;

import app.media.model.MediaMetaData;
import app.music.core.callback.ItemListener;

class OnlineItemOptionsListener implements ItemListener {

    final RingtoneRequestListener parent;

    OnlineItemOptionsListener(RingtoneRequestListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(MediaMetaData item) {
        parent.activity.showItemOptions(item);
    }

}
