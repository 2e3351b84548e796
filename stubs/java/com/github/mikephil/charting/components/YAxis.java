// Stand-in for MPAndroidChart (not served by the registry): a y axis (left or right of the plot), with 10 % head-room above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Which axis a data set is plotted against; this stand-in plots every set against the left axis' range. */
    public enum AxisDependency { LEFT }

    public YAxis() {
        spacePercent = 0.1f;
    }
}
