package com.brirezo.hcbmobile.utils;

public interface TipListener {

    void Comfirm ();

    void Cancel ();
}
