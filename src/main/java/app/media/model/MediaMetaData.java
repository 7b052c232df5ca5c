/*
 * Holds one media item's metadata as thirteen mutable fields, the same set that
 * MediaMetaDataDaoImpl reads column by column from a cursor. Its two copy constructors differ in
 * one way: copying from another MediaMetaData also copies id, but copying from a
 * MediaMetaDataDraft does not. A round trip through a draft therefore leaves id at 0 until setId
 * is called.
 */
package app.media.model;

public class MediaMetaData {
    private String title;
    private String artist;
    private String path;
    private long duration;
    private String thumb;
    /**
     * Stored as an integer column. The DAO sets this to true for any non-zero value.
     */
    private boolean offLine;
    private long playCount;
    private String itemId;
    private long favouriteCount;
    private String lyric;
    /**
     * Set through setSound and read through isSound. The DAO fills it from the "isSound" column.
     */
    private boolean isSound;
    private String shareLink;
    /**
     * Defaults to 0 until setId is called. The DAO fills it from the "id" column, and the
     * draft-based constructor leaves it at 0.
     */
    private long id;

    /**
     * Leaves strings null, numbers 0 and flags false. The DAO fills every field through the
     * setters afterwards.
     */
    public MediaMetaData() {

    }

    public String getArtist() {
        return artist;
    }

    public void setSound(boolean sound) {
        isSound = sound;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public long getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLyric() {
        return lyric;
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

    /**
     * Copies all thirteen fields, id included. Every field is a primitive or an immutable String,
     * so later setter calls on the copy or on the original do not affect the other.
     */
    public MediaMetaData(MediaMetaData metaData) {
        this.title = metaData.getTitle();
        this.artist = metaData.getArtist();
        this.path = metaData.getPath();
        this.duration = metaData.getDuration();
        this.id = metaData.getId();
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

    public long getDuration() {
        return duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    // The id is not copied.
    public MediaMetaData(MediaMetaDataDraft mediaMetaDataDraft) {
        // id keeps its default of 0 here, even if the draft holds an id set through setId.
        this.title = mediaMetaDataDraft.getTitle();
        this.artist = mediaMetaDataDraft.getArtist();
        this.path = mediaMetaDataDraft.getPath();
        this.duration = mediaMetaDataDraft.getDuration();
        this.thumb = mediaMetaDataDraft.getThumb();
        this.offLine = mediaMetaDataDraft.isOffLine();
        this.playCount = mediaMetaDataDraft.getPlayCount();
        this.itemId = mediaMetaDataDraft.getItemId();
        this.favouriteCount = mediaMetaDataDraft.getFavouriteCount();
        this.lyric = mediaMetaDataDraft.getLyric();
        this.isSound = mediaMetaDataDraft.isSound();
        this.shareLink = mediaMetaDataDraft.getShareLink();
    }
}
