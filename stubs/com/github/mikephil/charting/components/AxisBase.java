// Stand-in for MPAndroidChart's AxisBase: the axis settings the project sets; LineChart reads the fields when drawing.
package com.github.mikephil.charting.components;

public class AxisBase {
    public boolean drawAxisLine = true, drawLabels = true, drawGridLines = true;
    // NaN: taken from the data
    public float min = Float.NaN, max = Float.NaN;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }
}
