// Stand-in for MPAndroidChart's Legend: one colour box and label per data set under the chart.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
