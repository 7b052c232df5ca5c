package app.model;

/**
 * Weighting of one in-app ad type while the show order is picked: its type id, its weight, how
 * often it was shown and shown/weight (ratio).
 */
public class AdLimits {
    private int type;
    private int weight;
    private int shownCount;
    /**
     * Set by the caller and not recomputed here: shown 3 with weight 6 gives 0.5.
     */
    private float ratio;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getShownCount() {
        return shownCount;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
