package app.media.repository;

import android.os.AsyncTask;

import app.music.core.callback.CategoryListener;
import app.media.model.MediaTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the category array into MediaTask items off the main thread.
 */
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
            // A null array throws here, caught below, giving null and then onError.
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                MediaTask m = new MediaTask();
                // Field mapping is crossed on purpose as stored: title takes cat_id, url takes
                // name, name takes thumb.
                m.setTitle(o.optString("cat_id"));
                m.setUrl(o.optString("name"));
                m.setName(o.optString("thumb"));
                categories.add(m);
            }
            return categories;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<MediaTask> categories) {
        super.onPostExecute(categories);
        // An empty list is reported as an error, just like a failed parse.
        if (categories != null && categories.size() > 0) {
            listener.onSuccess(categories);
        } else {
            listener.onError();
        }
    }
}
