/*
 * Holds an editable copy of the same thirteen fields as MediaMetaData, each with a getter and a
 * setter. It is built empty or from a MediaMetaData, and converted back through the
 * MediaMetaData(MediaMetaDataDraft) constructor. Neither conversion copies id. A draft built from
 * a row with id 7 therefore starts with id 0, and its own id never reaches the resulting
 * MediaMetaData.
 */
package app.media.model;

public class MediaMetaDataDraft {
    /**
     * Only readable through getId. Neither conversion to or from MediaMetaData reads or writes it.
     */
    private long id;
    private String title;
    private String artist;
    private String path;
    private long duration;
    private String thumb;
    private boolean offLine;
    private long playCount;
    private String itemId;
    private long favouriteCount;
    private String lyric;
    private boolean isSound;
    private String shareLink;

    /**
     * Leaves strings null, numbers 0 and flags false.
     */
    public MediaMetaDataDraft() {

    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOffLine() {
        return offLine;
    }

    public boolean isSound() {
        return isSound;
    }

    // The id is not copied.
    public MediaMetaDataDraft(MediaMetaData metaData) {
        // Because id is skipped, it stays at its default of 0 until setId is called.
        this.title = metaData.getTitle();
        this.artist = metaData.getArtist();
        this.path = metaData.getPath();
        this.duration = metaData.getDuration();
        this.thumb = metaData.getThumb();
        this.offLine = metaData.isOffLine();
        this.playCount = metaData.getPlayCount();
        this.itemId = metaData.getItemId();
        this.favouriteCount = metaData.getFavouriteCount();
        this.lyric = metaData.getLyric();
        this.isSound = metaData.isSound();
        this.shareLink = metaData.getShareLink();
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getLyric() {
        return lyric;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Writes the isSound field that isSound reads and that the MediaMetaData conversion copies.
     */
    public void setSound(boolean sound) {
        isSound = sound;
    }

    public long getFavouriteCount() {
        return favouriteCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    public void setFavouriteCount(long favouriteCount) {
        this.favouriteCount = favouriteCount;
    }
}
