// Stand-in for material-dialogs' DialogAction (com.afollestad.material-dialogs:core), which no
// registry here serves for AndroidX: the dialog button a callback was called for.
package com.afollestad.materialdialogs;

/**
 * Only two values; the library also has NEUTRAL.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
