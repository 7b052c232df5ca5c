/*
 * Holds the title, play URL, icon URL and rotation of a media item, each readable and writable
 * through plain accessors. Subclasses can read the three protected string fields directly.
 * Rotation starts at 0 until setRotate is called.
 */
package app.media.model;

/**
 * Rotate is package-private, so classes in this package can set it directly without the setter.
 */
public class MediaItemBase {
    protected String title;
    protected String playUrl;

    protected String iconUrl;
    int rotate;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
