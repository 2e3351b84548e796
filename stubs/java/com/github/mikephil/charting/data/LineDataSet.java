// Stand-in for MPAndroidChart (not served by the registry): a series of entries (sorted by x) with its line style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    /** Only straight segments are drawn by this stand-in. */
    public enum Mode { LINEAR }

    private List<Entry> values;
    private final String label;
    private int color = 0xFF8CEAFF;
    private float valueTextSize = 17f, circleRadius = 8f;
    private boolean drawCircles = true, drawCircleHole = true, drawIcons = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public void setValues(List<Entry> values) { this.values = values == null ? new ArrayList<>() : values; }

    /** The entries may have changed: nothing is cached here, the chart re-reads them on draw. */
    public void notifyDataSetChanged() { }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

    public void setColor(int color) { this.color = color; }

    /** In dp; 0 = no value labels. */
    public void setValueTextSize(float size) { valueTextSize = size; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    /** In dp. */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    /** Entries carry no icons here; kept for the callers. */
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    public void setMode(Mode mode) { this.mode = mode; }

    @Override public int getEntryCount() { return values.size(); }

    @Override public Entry getEntryForIndex(int index) { return values.get(index); }

    @Override public int getColor() { return color; }

    @Override public float getValueTextSize() { return valueTextSize; }

    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }

    @Override public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    @Override public float getCircleRadius() { return circleRadius; }
}
