/*
 * Declares the favourites store: insert one entry and get its row id, find or delete by item id,
 * and observe all entries as a list.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import app.media.model.MediaMetaDataDraft;

import java.util.List;

public interface FavouriteDao {

    long insert(MediaMetaDataDraft data);

    void deleteByItemId(String musicId);

    MediaMetaDataDraft findByItemId(String musicId);

    LiveData<List<MediaMetaDataDraft>> getAll();
}
