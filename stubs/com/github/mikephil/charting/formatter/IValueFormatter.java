// Stand-in for MPAndroidChart's IValueFormatter: turns a value into the text drawn for it.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public interface IValueFormatter {
    // Whole numbers without decimals, others with one.
    IValueFormatter DEFAULT = v -> v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);

    /**
     * MPAndroidChart's method also takes the entry, the data set index and the ViewPortHandler.
     */
    String getFormattedValue(float value);
}
