/*
 * Declares the media metadata store: list all, find by item id or numeric id, delete by item id or
 * everything, and insert one or many.
 */
package app.data.dao;

import app.media.model.MediaMetaData;

import java.util.List;

public interface MediaMetaDataDao {

    List<MediaMetaData> getAll();

    MediaMetaData findByItemId(String musicId);

    MediaMetaData findById(int id);

    void deleteByItemId(String musicId);

    void deleteAll();

    long insert(MediaMetaData data);

    void insertAll(List<MediaMetaData> data);
}
