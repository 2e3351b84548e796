// Stand-in for material-dialogs 0.9 (not served usably by the registry): which dialog button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
