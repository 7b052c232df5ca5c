package app.model;

/**
 * Weighting of one in-app ad type while the show order is picked: its type id (dailyLimit), its
 * weight (interval), how often it was shown (maxCount) and shown/weight (ratio).
 */
public class AdLimits {
    private int dailyLimit;
    private int interval;
    private int maxCount;
    private float ratio;

    public int getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
