package app.media.model;

import app.model.AdConfig;

/**
 * Mutable holder for a named task; all fields start null or false until they are set.
 */
public class MediaTask {
    private String name;
    private String title;
    private String url;
    private boolean done;
    /**
     * The listener field is typed as AdConfig, despite its name.
     */
    private AdConfig listener;

    public void setDone(boolean isDone){
        this.done = isDone;
    }

    public AdConfig getListener() {
        return listener;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isDone() {
        return done;
    }

    public void setListener(AdConfig listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
