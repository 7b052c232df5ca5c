/*
 * An immutable result carrier for a load state. success carries a message, failure carries a
 * Throwable, and of and idle carry neither.
 */
package app.model.state;

public class Resource<T> {

    public final LoadState state;
    public final String message;
    public final Throwable error;

    private Resource(LoadState state, String message, Throwable error) {
        this.state = state;
        this.message = message;
        this.error = error;
    }

    /**
     * Each factory returns the raw Resource type, so callers pick T through an unchecked
     * assignment.
     */
    public static Resource of(LoadState state) {
        return new Resource<>(state, null, null);
    }

    public static Resource success(String message) {
        return new Resource<>(LoadState.SUCCESS, message, null);
    }

    public static Resource failure(Throwable error) {
        return new Resource<>(LoadState.ERROR, null, error);
    }

    public static Resource idle() {
        return new Resource<>(LoadState.IDLE, null, null);
    }
}
