/*
 * Parses one page of a list reply into MediaMetaData on a background thread and reports it, with
 * paging numbers, on the main thread. As a side effect it sets the application's download flag.
 * Song parsing goes to the repository together with the page's shared sub_url and sub_thumb.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.ResponseCallback;
import app.media.model.MediaMetaData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SubListParseTask extends AsyncTask<Void, Void, List<MediaMetaData>> {
    final MediaMetaRepository repository;
    final JSONObject data;
    final ResponseCallback callback;

    SubListParseTask(MediaMetaRepository repository, JSONObject data, ResponseCallback callback) {
        this.repository = repository;
        this.data = data;
        this.callback = callback;
    }

    @Override
    protected List<MediaMetaData> doInBackground(Void... voids) {
        try {
            JSONArray arrayListItems = data.optJSONArray("list_items");
            String url = data.optString("sub_url");
            String thumb = data.optString("sub_thumb");
            // A missing "is_download" reads as 0, which disables downloads.
            int download = data.optInt("is_download");
            // This call runs on the worker thread, not the main thread.
            repository.application.setDownloadEnabled(download == 1);
            return repository.parseSongArray(arrayListItems, url, thumb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null data object throws at the first optJSONArray and ends up here, so the method
        // returns null.
        return null;
    }

    @Override
    protected void onPostExecute(List<MediaMetaData> list) {
        super.onPostExecute(list);
        if (data != null) {
            // The server's page is the requested one, numbered from 1; adding 1 gives the next
            // page to request, e.g. 1 becomes 2.
            int currentPage = data.optInt("current_page") + 1;
            // A missing "total_page" reads as 0.
            int totalPages = data.optInt("total_page");
            if (list != null && list.size() > 0) {
                // currentPage already holds the next page, so a value above 2 means page 2 or
                // later was loaded and the items extend an existing list. Page 1 gives 2 and is
                // reported as a fresh list.
                if (currentPage > 2) {
                    callback.onSuccess(true, list, currentPage, totalPages);
                } else {
                    callback.onSuccess(false, list, currentPage, totalPages);
                }
            } else {
                callback.onError();
            }
        } else {
            callback.onError();
        }
    }
}
