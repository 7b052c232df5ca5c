package app.media.model;

/**
 * An immutable pairing of a position with its display text.
 */
public class IndexLabel {
    private int index;
    private String label;
    public IndexLabel(int index, String label){
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
