/*
 * Two no-argument callbacks, Confirm and Cancel, that implementers supply.
 */
package com.brirezo.hcbmobile.utils;

public interface TipListener {

    void Confirm ();

    void Cancel ();
}
