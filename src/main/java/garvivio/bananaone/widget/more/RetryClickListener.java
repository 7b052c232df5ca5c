/*
 * Click handler for the loading widget's retry action; each click asks the owning layout for a
 * fresh GETNEW load.
 */
package garvivio.bananaone.widget.more;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final BaseGameListLayout owner;

    RetryClickListener(BaseGameListLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadGames(BaseGameListLayout.LoadType.GETNEW);
    }
}
