/*
 * Load phases shared by the state holders, keeping first loads, refreshes and paging apart.
 */
package app.model.state;

public enum LoadState {
    LOADING,
    REFRESH,
    LOADING_MORE,
    SUCCESS,
    SUCCESS_MORE,
    ERROR,
    IDLE,
}
