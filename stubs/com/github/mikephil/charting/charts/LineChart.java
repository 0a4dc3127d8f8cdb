// Stand-in for MPAndroidChart's LineChart: a View drawing its LineData through a LineChartRenderer, with axes, legend,
// description, drag/pinch within the visible ranges, and tap highlighting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View implements LineDataProvider {
    /**
     * Labels and grid lines always fall at six evenly spaced values, ends included, while
     * MPAndroidChart rounds the spacing to readable steps from each axis's label count.
     */
    private static final int LABELS = 5;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler port = new ViewPortHandler();
    private LineChartRenderer renderer = new LineChartRenderer(this, animator, port);
    private LineData data;
    private float minVisibleX, maxVisibleX = Float.MAX_VALUE, minVisibleY, maxVisibleY = Float.MAX_VALUE;
    // The window the user dragged or pinched to; NaN shows the start window.
    private float winX = Float.NaN, spanX, winY = Float.NaN, spanY;
    private Entry highlighted;
    private LineDataSet highlightedSet;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;

    public LineChart(Context context) {
        super(context);
        port.density = getResources().getDisplayMetrics().density;
        // Only drag, pinch and single tap are handled: unlike MPAndroidChart, a double tap does
        // not zoom in, and a drag stops at once instead of decelerating.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                moveWindow(port.x0 + dx / port.content.width() * port.xSpan, port.xSpan, port.y0 - dy / port.content.height() * port.ySpan, port.ySpan);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlight(e.getX(), e.getY());
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector g) {
                // Keeps the values under the fingers' focus in place.
                RectF r = port.content;
                float s = g.getScaleFactor(), fx = (g.getFocusX() - r.left) / r.width(), fy = (r.bottom - g.getFocusY()) / r.height();
                moveWindow(port.x0 + fx * port.xSpan * (1 - 1 / s), port.xSpan / s, port.y0 + fy * port.ySpan * (1 - 1 / s), port.ySpan / s);
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return port;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        moveWindow(Float.NaN, 0, Float.NaN, 0);
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    // min: the narrowest x span one can zoom in to; max: the widest span shown at once.
    public void setVisibleXRange(float min, float max) {
        minVisibleX = min;
        maxVisibleX = max;
        moveWindow(Float.NaN, 0, winY, spanY);
    }

    /**
     * The axis argument is ignored: the limits apply to the one y window shared by both sides,
     * whereas MPAndroidChart applies them to the named axis only.
     */
    public void setVisibleYRange(float min, float max, YAxis.AxisDependency axis) {
        minVisibleY = min;
        maxVisibleY = max;
        moveWindow(winX, spanX, Float.NaN, 0);
    }

    private void moveWindow(float x, float sx, float y, float sy) {
        winX = x;
        spanX = sx;
        winY = y;
        spanY = sy;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaler.onTouchEvent(e);
        gestures.onTouchEvent(e);
        return true;
    }

    private void highlight(float px, float py) {
        Entry nearest = null;
        float best = Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.entries) {
                    float dist = (float) Math.hypot(port.pixelX(e.getX()) - px, port.pixelY(e.getY()) - py);
                    if (dist < best) {
                        best = dist;
                        nearest = e;
                        highlightedSet = set;
                    }
                }
            }
        }
        // Tapping the highlighted entry again clears it.
        highlighted = nearest == highlighted ? null : nearest;
        invalidate();
    }

    // The value range of an axis: its own bounds where set, else the data's, with 10% room above and below for y.
    private float[] range(AxisBase axis, boolean isX) {
        float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.entries) {
                    float v = isX ? e.getX() : e.getY();
                    lo = Math.min(lo, v);
                    hi = Math.max(hi, v);
                }
            }
        }
        // With no data the range falls back to 0..1 and the axes are still drawn; MPAndroidChart
        // shows its no-data text instead.
        if (lo > hi) {
            lo = 0;
            hi = 1;
        }
        float room = isX ? 0 : Math.max(hi - lo, 1) / 10;
        lo = Float.isNaN(axis.min) ? lo - room : axis.min;
        hi = Float.isNaN(axis.max) ? hi + room : axis.max;
        return new float[]{lo, hi <= lo ? lo + 1 : hi};
    }

    // Fits a window [start, start + span] into [lo, hi] with its span within the visible-range limits; the start
    // window (start NaN) is the widest allowed, at the low end, or at the high end when fromTop.
    private static float[] fit(float[] range, float start, float span, float minVisible, float maxVisible, boolean fromTop) {
        float lo = range[0], hi = range[1], max = Math.min(maxVisible, hi - lo), min = Math.min(minVisible > 0 ? minVisible : (hi - lo) / 20, max);
        if (Float.isNaN(start)) {
            span = max;
            start = fromTop ? hi - max : lo;
        }
        span = Math.max(min, Math.min(max, span));
        return new float[]{Math.max(lo, Math.min(hi - span, start)), span};
    }

    @Override
    protected void onDraw(Canvas c) {
        float d = port.density, pad = 15 * d;
        float[] x = fit(range(xAxis, true), winX, spanX, minVisibleX, maxVisibleX, false);
        // Only the left axis bounds set the y window, and the right axis labels repeat the left
        // values, whereas MPAndroidChart scales each YAxis on its own.
        float[] y = fit(range(axisLeft, false), winY, spanY, minVisibleY, maxVisibleY, true);
        port.x0 = x[0];
        port.xSpan = x[1];
        port.y0 = y[0];
        port.ySpan = y[1];
        paint.setTextSize(10 * d);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(d);
        float text = paint.getTextSize(), labelWidth = 0;
        for (int i = 0; i <= LABELS; i++) labelWidth = Math.max(labelWidth, paint.measureText(yLabel(i)) + 3 * d);
        boolean xBottom = xAxis.position == XAxis.XAxisPosition.BOTTOM, xLabels = xAxis.drawLabels, legendShown = legend.enabled && data != null;
        RectF r = port.content;
        r.set(pad + (axisLeft.drawLabels ? labelWidth : 0), pad + (xLabels && !xBottom ? text : 0),
                getWidth() - pad - (axisRight.drawLabels ? labelWidth : 0),
                getHeight() - pad - (xLabels && xBottom ? text : 0) - (legendShown ? 1.5f * text : 0));
        for (int i = 0; i <= LABELS; i++) {
            float gx = r.left + r.width() * i / LABELS, gy = r.bottom - r.height() * i / LABELS;
            if (xAxis.drawGridLines) c.drawLine(gx, r.top, gx, r.bottom, paint);
            if (axisLeft.drawGridLines || axisRight.drawGridLines) c.drawLine(r.left, gy, r.right, gy, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            if (xLabels) c.drawText(IValueFormatter.DEFAULT.getFormattedValue(port.x0 + port.xSpan * i / LABELS), gx, xBottom ? r.bottom + text : r.top - text / 3, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.drawLabels) c.drawText(yLabel(i), r.left - 3 * d, gy + text / 3, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            if (axisRight.drawLabels) c.drawText(yLabel(i), r.right + 3 * d, gy + text / 3, paint);
        }
        if (xAxis.drawAxisLine) c.drawLine(r.left, xBottom ? r.bottom : r.top, r.right, xBottom ? r.bottom : r.top, paint);
        if (axisLeft.drawAxisLine) c.drawLine(r.left, r.top, r.left, r.bottom, paint);
        if (axisRight.drawAxisLine) c.drawLine(r.right, r.top, r.right, r.bottom, paint);
        renderer.drawData(c);
        if (highlighted != null && highlightedSet.entries.contains(highlighted)) {
            float hx = port.pixelX(highlighted.getX()), hy = port.pixelY(highlighted.getY());
            // Highlight lines take the set's line color; MPAndroidChart draws them in the set's
            // separate highlight color.
            paint.setColor(highlightedSet.color);
            c.save();
            c.clipRect(r);
            if (highlightedSet.drawVerticalHighlight) c.drawLine(hx, r.top, hx, r.bottom, paint);
            c.drawLine(r.left, hy, r.right, hy, paint);
            c.restore();
        }
        if (legendShown) {
            float lx = pad, ly = getHeight() - pad;
            for (LineDataSet set : data.getDataSets()) {
                paint.setColor(set.color);
                c.drawRect(lx, ly - text * 0.8f, lx + text * 0.8f, ly, paint);
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.LEFT);
                c.drawText(set.label, lx + text, ly, paint);
                lx += text * 2 + paint.measureText(set.label);
            }
        }
        if (description != null && !description.text.isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(description.text, getWidth() - pad, getHeight() - pad / 2, paint);
        }
    }

    private String yLabel(int i) {
        return IValueFormatter.DEFAULT.getFormattedValue(port.y0 + port.ySpan * i / LABELS);
    }
}
