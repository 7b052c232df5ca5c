/*
 * An immutable pair of a load state and an optional message. The only factory is idle, which
 * leaves the message null.
 */
package app.model.state;

public class MessageState {

    public final LoadState state;
    public final String message;

    private MessageState(LoadState state, String message) {
        this.state = state;
        this.message = message;
    }

    public static MessageState idle() {
        return new MessageState(LoadState.IDLE, null);
    }
}
