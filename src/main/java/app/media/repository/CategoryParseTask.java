/*
 * Converts the "data_apps" JSON array into MediaTask categories on a background thread and reports
 * them to a CategoryListener on the main thread. Only cat_id, name and thumb are copied from each
 * entry.
 */
package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.CategoryListener;
import app.media.model.MediaTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoryParseTask extends AsyncTask<Void, Void, List<MediaTask>> {
    final CategoryRepository repository;
    final JSONArray array;
    final CategoryListener listener;

    CategoryParseTask(CategoryRepository repository, JSONArray array, CategoryListener listener) {
        this.repository = repository;
        this.array = array;
        this.listener = listener;
    }

    @Override
    protected List<MediaTask> doInBackground(Void... voids) {
        List<MediaTask> categories = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                // A non-object element makes optJSONObject return null and the next call throw, so
                // one bad element fails the whole list.
                JSONObject object = array.optJSONObject(i);
                MediaTask category = new MediaTask();
                category.setCategoryId(object.optString("cat_id"));
                category.setName(object.optString("name"));
                category.setThumb(object.optString("thumb"));
                categories.add(category);
            }
            return categories;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including a null array, yields null instead of a partial list.
        return null;
    }

    @Override
    protected void onPostExecute(List<MediaTask> categories) {
        super.onPostExecute(categories);
        // An empty list is treated the same as a failure.
        if (categories != null && categories.size() > 0) {
            listener.onSuccess(categories);
        } else {
            listener.onError();
        }
    }
}
