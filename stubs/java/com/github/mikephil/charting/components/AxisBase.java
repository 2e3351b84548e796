// Stand-in for MPAndroidChart (not served by the registry): an axis: range (data or fixed min/max), label positions (count, granularity) and label text (formatter).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private static final DecimalFormat DEFAULT = new DecimalFormat("#,##0.##");
    private float granularity = 1f, min, max;
    private boolean granularitySet, drawGridLines = true, drawLabels = true, forceLabels, customMin, customMax;
    private int labelCount = 6;
    private ValueFormatter formatter;
    protected float spacePercent;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularitySet = true;
    }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setAxisMinimum(float min) { this.min = min; customMin = true; }

    public void setAxisMaximum(float max) { this.max = max; customMax = true; }

    public void setValueFormatter(ValueFormatter formatter) { this.formatter = formatter; }

    /** The axis range for data spanning dataMin..dataMax: {min, max}, never empty. */
    public float[] range(float dataMin, float dataMax) {
        float space = (dataMax - dataMin) * spacePercent;
        float lo = customMin ? min : dataMin - space, hi = customMax ? max : dataMax + space;
        if (hi - lo == 0f) { lo -= 1f; hi += 1f; }
        return new float[]{lo, hi};
    }

    /** Label values inside lo..hi: labelCount evenly spaced if forced, else "round" steps of at least the granularity. */
    public float[] labelValues(float lo, float hi) {
        double range = hi - lo;
        if (forceLabels) {
            float[] v = new float[labelCount];
            for (int i = 0; i < labelCount; i++) v[i] = (float) (lo + range * i / (labelCount - 1));
            return v;
        }
        double step = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        step = Math.ceil(step / magnitude) * magnitude;                  // one significant digit
        if ((int) (step / magnitude) > 5) step = 10 * magnitude;
        if (granularitySet && step < granularity) step = granularity;
        double first = Math.ceil(lo / step) * step;
        int n = 0;
        for (double f = first; f <= hi + step * 1e-6; f += step) n++;
        float[] v = new float[n];
        for (int i = 0; i < n; i++) v[i] = (float) (first + i * step);
        return v;
    }

    public String label(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : DEFAULT.format(value);
    }
}
