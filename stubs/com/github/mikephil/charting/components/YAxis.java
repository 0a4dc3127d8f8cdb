// Stand-in for MPAndroidChart's YAxis. Data sets always follow the left axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * Only LEFT here; MPAndroidChart also has RIGHT.
     */
    public enum AxisDependency { LEFT }
}
