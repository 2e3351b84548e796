/*
 * Chart x-axis formatter that truncates each axis value to an int and uses it as an index into the
 * bean list.
 */
package com.brirezo.hcbmobile.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brirezo.hcbmobile.Bean.u53c2u6570u76d1u63a7Bean;

import java.util.List;

public class XAxisValueFormatter extends ValueFormatter {

    private List<u53c2u6570u76d1u63a7Bean> labels;
    public XAxisValueFormatter(List<u53c2u6570u76d1u63a7Bean> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // Keeps characters 5 to 15, for example MM-dd HH:mm from yyyy-MM-dd HH:mm:ss text.
        return labels.get((int) value).get取样时间().substring(5,16);
    }
}
