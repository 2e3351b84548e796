// Stand-in for MPAndroidChart (not served by the registry): a float point (used for marker offsets).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
