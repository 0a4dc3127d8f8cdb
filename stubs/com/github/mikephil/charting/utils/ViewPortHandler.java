// Stand-in for MPAndroidChart's ViewPortHandler: the chart's content area and the value window shown in it, set by LineChart on each draw.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF content = new RectF();
    public float density = 1, x0, xSpan = 1, y0, ySpan = 1;

    /**
     * MPAndroidChart maps values to pixels through a Transformer's matrices, not through the
     * ViewPortHandler.
     */
    public float pixelX(float x) {
        return content.left + (x - x0) / xSpan * content.width();
    }

    public float pixelY(float y) {
        return content.bottom - (y - y0) / ySpan * content.height();
    }
}
