package app.media.model;

/**
 * Position is package-private, so classes in this package can set it directly without the setter.
 */
public class MediaItemBase {
    protected String title;
    protected String artist;

    protected String album;
    int position;

    public String getAlbum() {
        return album;
    }

    public String getTitle() {
        return title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getArtist() {
        return artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
