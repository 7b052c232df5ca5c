/*
 * Runnable that, when run, removes its own pending posts from the game fragment's handler.
 */
package com.belroria.terbarudng.ui.category;

class RemoveCallbackRunnable implements Runnable {
    final GameCategoryFragment owner;

    RemoveCallbackRunnable(GameCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.removeCallbacks(this);
    }
}
