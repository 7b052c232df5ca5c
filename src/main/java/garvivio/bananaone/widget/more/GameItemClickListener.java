/*
 * Forwards a tap to the layout's OnGameClickListener, using the adapter position directly as an
 * index into layout.games. Nothing happens when no listener is set.
 */
package garvivio.bananaone.widget.more;

import garvivio.bananaone.widget.more.adapter.GameAdapter;

class GameItemClickListener implements GameAdapter.ItemClickListener {
    final GameLoadCallback owner;

    GameItemClickListener(GameLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        if (owner.layout.listener != null) {
            owner.layout.listener.onGameClick(owner.layout.games.get(position));
        }
    }
}
