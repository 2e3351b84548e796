package com.brirezo.hcbmobile.utils;

public interface fenxianListener {
    void Commont(String x_bar, String s_bar, String cpk, String R_bar, String type);
}
