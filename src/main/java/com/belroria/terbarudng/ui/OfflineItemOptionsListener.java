/*
 * Forwards the looked-up item, possibly null, to the activity's item options through the parent
 * listener; used for offline items.
 */
package com.belroria.terbarudng.ui;

import app.media.model.MediaMetaData;
import app.music.core.callback.ItemListener;

class OfflineItemOptionsListener implements ItemListener {

    final RingtoneRequestListener parent;

    OfflineItemOptionsListener(RingtoneRequestListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(MediaMetaData item) {
        parent.activity.showItemOptions(item);
    }

}
