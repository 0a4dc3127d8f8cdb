// Stand-in for MPAndroidChart's LineChartRenderer: draws a line chart's data sets (fill, line, circles, values) into the view port.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    private final LineDataProvider chart;
    private final ViewPortHandler port;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The animator is ignored, so nothing is scaled by animation phases, unlike MPAndroidChart's
     * renderer.
     */
    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        port = viewPortHandler;
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Fill, line, circles and values are all drawn in this one call, while MPAndroidChart splits
     * them into drawData, drawExtras and drawValues.
     */
    public void drawData(Canvas c) {
        LineData data = chart.getLineData();
        if (data == null) return;
        RectF r = port.content;
        float d = port.density;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (Entry e : set.entries) {
                float x = port.pixelX(e.getX()), y = port.pixelY(e.getY());
                if (line.isEmpty()) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            c.save();
            c.clipRect(r);
            if (set.drawFilled) {
                Path fill = new Path(line);
                fill.lineTo(port.pixelX(set.entries.get(set.getEntryCount() - 1).getX()), r.bottom);
                fill.lineTo(port.pixelX(set.entries.get(0).getX()), r.bottom);
                fill.close();
                if (set.fillDrawable != null) {
                    c.save();
                    c.clipPath(fill);
                    set.fillDrawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                    set.fillDrawable.draw(c);
                    c.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.color);
                    paint.setAlpha(85);
                    c.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * d);
            c.drawPath(line, paint);
            c.restore();
        }
        // Circles and values go over every line.
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < data.getDataSets().size(); i++) {
            LineDataSet set = data.getDataSets().get(i);
            float radius = set.circleRadius * d;
            valuePaint.setTextSize(set.valueTextSize * d);
            valuePaint.setTypeface(set.valueTypeface);
            for (Entry e : set.entries) {
                float x = port.pixelX(e.getX()), y = port.pixelY(e.getY());
                if (x < r.left - 1 || x > r.right + 1 || y < r.top - 1 || y > r.bottom + 1) continue;
                paint.setColor(set.circleColor);
                c.drawCircle(x, y, radius, paint);
                paint.setColor(set.circleHoleColor);
                c.drawCircle(x, y, radius / 2, paint);
                // Always the default formatter here, whereas MPAndroidChart uses each data set's
                // own value formatter.
                drawValue(c, IValueFormatter.DEFAULT, e.getY(), e, i, x, y - radius - 3 * d, set.valueTextColor);
            }
        }
    }

    /**
     * entry and dataSetIndex are ignored here, whereas MPAndroidChart hands them on to the
     * formatter.
     */
    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex, float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(formatter.getFormattedValue(value), x, y, valuePaint);
    }
}
