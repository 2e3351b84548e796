/*
 * Formats chart axis values with at most three decimals and no trailing zeros; for example, 2.50
 * becomes 2.5 and 1.23456 becomes 1.235.
 */
package com.brirezo.hcbmobile.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("0.###");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
