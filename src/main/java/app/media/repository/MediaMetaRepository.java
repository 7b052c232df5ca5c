/*
 * Provides data access for media items: the local Room tables for media and favourites, deleting
 * local files, and remote song lists and counters. Each local operation starts a small AsyncTask
 * on the shared thread pool. The work runs off the main thread, the callbacks fire on the main
 * thread, and tasks started together may finish in any order. Each remote request is encoded from
 * a seconds timestamp, the package name, a Base64 access key taken from stored config, and the
 * version code, and is sent with an MD5 hash of a timestamp. parseSongArray turns a JSON song
 * array into MediaMetaData items.
 */
package app.media.repository;

import android.app.Application;
import androidx.lifecycle.LiveData;
import android.os.AsyncTask;
import android.util.Base64;

import com.belroria.terbarudng.R;
import com.belroria.terbarudng.ads.MainApplication;
import com.belroria.terbarudng.data.room.MediaRoomDataBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.data.dao.FavouriteDao;
import app.data.dao.MediaMetaDataDao;
import app.media.model.MediaMetaData;
import app.media.model.MediaMetaDataDraft;
import app.net.param.ParamClient;
import app.net.song.SongClient;
import app.music.core.callback.BooleanCallback;
import app.music.core.callback.DoneCallback;
import app.music.core.callback.InsertCallback;
import app.music.core.callback.ItemListener;
import app.music.core.callback.ListCallback;
import app.music.core.callback.ResponseCallback;
import app.core.ApiConfig;
import app.core.AppPreferences;
import app.core.AppUtils;
import app.core.Crypto;
import app.core.RequestBuilder;

public class MediaMetaRepository {

    MainApplication application;
    /**
     * These fields are package-private because the separate task classes in this package read the
     * DAOs through their repository reference.
     */
    MediaMetaDataDao mediaDao;
    FavouriteDao favouriteDao;
    private final String tag = "MediaMetaRepository";
    private AppPreferences preferences;
    private int versionCode;

    public MediaMetaRepository(Application application) {
        // The cast requires the given Application to be a MainApplication; any other type throws
        // ClassCastException.
        this.application = (MainApplication) application;
        preferences = AppPreferences.getInstance(application);
        try {
            versionCode = AppUtils.getVersionCode(application);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to version code 1 when the real code cannot be read.
            versionCode = 1;
        }
        // Both DAOs come from the same shared database instance.
        MediaRoomDataBase db = MediaRoomDataBase.getInstance(application);
        mediaDao = db.getMediaMetaDataDao();
        favouriteDao = db.getFavouriteDao();
    }

    public void queryItem(String itemId, ItemListener itemListener) {
        new ItemQueryTask(this, itemListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, itemId);
    }

    public void deleteFile(String path, BooleanCallback callback) {
        new DeleteFileTask(this, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
    }

    public void loadFavourite(String itemId, ItemListener itemListener) {
        new FavouriteLoadTask(this, itemListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, itemId);
    }

    public void loadAudioTracks(ListCallback callback) {
        new AudioTracksLoadTask(this, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void findById(int id, ItemListener listener) {
        new ItemByIdTask(this, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id);
    }

    public void removeMedia(String itemId, BooleanCallback callback) {
        // The item id is passed both to the constructor and as an execute parameter, but
        // RemoveMediaTask only reads the constructor copy.
        new RemoveMediaTask(this, itemId, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, itemId);
    }

    public void saveAllMedia(List<MediaMetaData> mediaMetaDataList, DoneCallback listener) {
        new ListSaveTask(this, mediaMetaDataList, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void insertMedia(MediaMetaData mediaData, InsertCallback listener) {
        // The DAO is passed in directly because this static nested task holds no reference to the
        // repository.
        new InsertMediaTask(mediaDao, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mediaData);
    }

    public void deleteFavourite(String itemId, BooleanCallback callback) {
        // DeleteFavouriteTask deletes the favourite row of this item id.
        new DeleteFavouriteTask(this, itemId, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, itemId);
    }

    private static class InsertMediaTask extends AsyncTask<MediaMetaData, Void, Long> {
        MediaMetaDataDao mediaDao;
        InsertCallback callback;

        public InsertMediaTask(MediaMetaDataDao mediaDao, InsertCallback callback) {
            this.mediaDao = mediaDao;
            this.callback = callback;
        }

        @Override
        protected Long doInBackground(MediaMetaData... mediaMetaData) {
            // Only the first item is inserted. The returned row id becomes the task result but is
            // not passed on to the callback.
            return mediaDao.insert(mediaMetaData[0]);
        }

        @Override
        protected void onPostExecute(Long aLong) {
            if (callback != null) {
                callback.onDone();
            }
            super.onPostExecute(aLong);
        }
    }


    public LiveData<List<MediaMetaDataDraft>> getFavourites() {
        // Room runs this LiveData query when it is observed and pushes new lists whenever the
        // favourites table changes, so no task is needed here.
        return favouriteDao.getAll();
    }

    public void loadMediaList(ListCallback callback) {
        new LoadMediaListTask(this, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void saveFavourite(MediaMetaData mediaMetaData, InsertCallback listener) {
        // Favourite rows are stored as MediaMetaDataDraft copies built from the given item.
        MediaMetaDataDraft model = new MediaMetaDataDraft(mediaMetaData);
        new SaveFavouriteTask(favouriteDao, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, model);
    }

    private static class SaveFavouriteTask extends AsyncTask<MediaMetaDataDraft, Void, Void> {
        FavouriteDao favouriteDao;
        InsertCallback callback;

        public SaveFavouriteTask(FavouriteDao favouriteDao, InsertCallback callback) {
            this.favouriteDao = favouriteDao;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(MediaMetaDataDraft... mediaMetaData) {
            favouriteDao.insert(mediaMetaData[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (callback != null) {
                callback.onDone();
            }
        }
    }

    /**
     * fetch songs from server
     */
    public void fetchSongs(String categoryId, int page, final ResponseCallback listener) {
        String token = String.valueOf(new Date().getTime() / 1000);

        // The reply and the listener go to a SearchCallback bound to this repository.
        SongClient.getInstance().getService().fetchSongs(buildListUrl(categoryId, page), AppUtils.md5(token)).enqueue(new SearchCallback(this, listener));
    }

    public void parseResponse(JSONObject response, ResponseCallback listener) {
        // Parsing runs on the thread pool through SubListParseTask, so the caller's thread is not
        // blocked.
        new SubListParseTask(this, response, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    List<MediaMetaData> parseSongArray(JSONArray response, String playBase, String thumbBase) throws Exception {
        List<MediaMetaData> mediaMetaDataList = new ArrayList<>();
        // A null or empty array gives an empty list, never null.
        if (response != null && response.length() > 0) {

            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                String artist = object.optString("artist");
                // optString gives an empty string for a missing key, so a song with no artist gets
                // the localized various-artist label.
                if (artist.isEmpty()) {
                    artist = application.getString(R.string.various_artist);
                }
                // The bases are joined by plain concatenation. For example, base "p/" and url_play
                // "x.mp3" give "p/x.mp3", so any separator must already be in the base.
                String path = playBase + object.optString("url_play");
                MediaMetaData item = new MediaMetaData();
                item.setTitle(object.optString("title"));
                item.setPath(path);
                item.setThumb(thumbBase + object.optString("thumb"));
                String itemId = object.optString("item_id");
                // When item_id is missing, the id falls back to the MD5 of the full play path, so
                // the same path always yields the same id.
                if (itemId == null || itemId.isEmpty()) {
                    itemId = AppUtils.md5(path);
                }
                item.setItemId(itemId);
                item.setArtist(artist);
                item.setPlayCount(object.optLong("play_count"));
                item.setFavouriteCount(object.optLong("love_count"));
                item.setLyric(object.optString("lyrics_id"));
                item.setShareLink(object.optString("url_share"));
                // Items built from server data are marked as not offline.
                item.setOffLine(false);
                mediaMetaDataList.add(item);
            }
        }
        return mediaMetaDataList;
    }

    private String buildListUrl(String categoryId, int page) {
        String token = String.valueOf(new Date().getTime() / 1000);
        try {
            // The stored config string is Base64-encoded with DEFAULT flags, which wraps lines and
            // ends the key with a newline.
            String accessKey = Base64.encodeToString(preferences.getLocConfig().getBytes(), Base64.DEFAULT);
            // The version code fills two arguments. The list_for_cat action, the category id, the
            // page and ApiConfig.pageSize choose which category results to return.
            return Crypto.encodeUrlSafe(RequestBuilder.buildListJson(token, application.getPackageName(), accessKey, versionCode, versionCode, "list_for_cat", categoryId, page, ApiConfig.pageSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when encoding throws.
        return null;
    }

    public void fetchSearch(String url, final retrofit2.Callback<Object> callback) {
        // A new ParamClient is built for each call from the given URL, and that same URL is also
        // passed as the search argument.
        new ParamClient(url).getService().search(url).enqueue(callback);
    }

    //update playback and love count
    public void updateCount(boolean increasePlayCount, String itemId) {
        final String url;
        // true bumps the playback counter and false bumps the favourite counter. Both use the same
        // request path as song listing.
        if (increasePlayCount) {
            url = buildCountUrl("playback_count", itemId);
        } else {
            url = buildCountUrl("favoritings_count", itemId);
        }
        String token = String.valueOf(new Date().getTime() / 1000);
        // The reply goes to a NoOpCallback, so the caller gets no result.
        SongClient.getInstance().getService().fetchSongs(url, AppUtils.md5(token)).enqueue(new NoOpCallback(this));
    }

    private String buildCountUrl(String type, String itemId) {
        String token = String.valueOf(new Date().getTime() / 1000);
        try {
            String accessKey = Base64.encodeToString(preferences.getLocConfig().getBytes(), Base64.DEFAULT);
            // Encoded the same way as buildListUrl, but with the push_count action, the counter
            // type and the item id in place of paging values.
            return Crypto.encodeUrlSafe(RequestBuilder.buildPushJson(token, application.getPackageName(), accessKey, versionCode, versionCode, "push_count", type, itemId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
