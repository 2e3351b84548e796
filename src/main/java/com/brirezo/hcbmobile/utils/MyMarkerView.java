/*
 * Chart marker that shows the selected entry's Y value with up to three decimals, drawn centered
 * above the touched point.
 */
package com.brirezo.hcbmobile.utils;

import android.content.Context;
import android.widget.TextView;

import com.brirezo.hcbmobile.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * 折线图点击数据点时显示的数值气泡
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final DecimalFormat mFormat = new DecimalFormat("0.###");

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout resource passed in must contain tvContent.
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(mFormat.format(e.getY()));
        // The text is set before super, because the base refreshContent measures the view to its
        // new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by minus half the width and minus the full height puts the marker's bottom
        // center on the point; a 100x40 view shifts by (-50, -40).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
