package garvivio.bananaone.screen.owner;

import garvivio.bananaone.screen.BaseActivity;

/**
 * A screen of the app's own promotions; it is told when a link it opened will bring the user
 * back to it.
 */
public class UtilizeActivity extends BaseActivity {
    protected boolean backHandled;

    /**
     * Stores the flag only; subclasses act on backHandled.
     */
    public void setBackHandled(boolean backHandled) {
        this.backHandled = backHandled;
    }
}
