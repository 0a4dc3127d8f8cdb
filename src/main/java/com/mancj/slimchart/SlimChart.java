/*
 * Draws a ring chart that recomputes its geometry from the view's current size on every onDraw, so
 * it follows any resize. Every setter stores its value and invalidates, except the animation
 * duration, which is read only when playStartAnimation starts. That animation drives progress from
 * 0 to 1 and redraws on each frame.
 */
package com.mancj.slimchart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

/**
 * A ring chart: each stat is an arc of stat/max of the circle (the first, the largest, is the full background ring),
 * drawn from the top clockwise (counter-clockwise when rtl), with a text in the middle.
 */
public class SlimChart extends View {
    /**
     * Flips the sign of each sweep, so the arcs grow counter-clockwise from the top.
     */
    private final boolean rtl;
    // Strokes are in dp of the screen.
    private final float density = getResources().getDisplayMetrics().density;
    // The size of the centre text in px.
    private final float textSize;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Empty by default, which draws only the text.
     */
    private float[] stats = new float[0];
    /**
     * Null by default, and indexes past its end also fall back to color.
     */
    private int[] colors;
    private int color = 0xFF33C3FF;
    private String text = "";
    private int startAnimationDuration = 1000;
    private float strokeWidth;
    // Share of each sweep drawn, run from 0 to 1 by the start animation.
    private float progress = 1;

    public SlimChart(Context context, Typeface typeface, boolean rtl, float density) {
        super(context);
        this.rtl = rtl;
        this.textSize = density;
        arcPaint.setStyle(Paint.Style.STROKE);
        // Default stroke of 8 dp.
        strokeWidth = 8 * this.density;
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(color);
    }

    public void setRoundEdges(boolean roundEdges) {
        arcPaint.setStrokeCap(roundEdges ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public void setStats(float[] stats) {
        this.stats = stats;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    // The colour of the stats that setColors gives none.
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    // In dp.
    public void setStrokeWidth(int strokeWidth) {
        // For example, 10 at density 2 gives a 20 px stroke.
        this.strokeWidth = strokeWidth * density;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setStartAnimationDuration(int startAnimationDuration) {
        this.startAnimationDuration = startAnimationDuration;
    }

    public void playStartAnimation() {
        // Each call starts a new animation from 0, and the sweeps are scaled by progress until it
        // reaches 1.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(startAnimationDuration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // A stroke wider than the radius would turn the ring inside out; it then fills the disc.
        float stroke = Math.min(strokeWidth, size / 2), inset = stroke / 2;
        arcPaint.setStrokeWidth(stroke);
        // A square of side size is centred in the view and inset by half the stroke, so the stroke
        // stays inside it: a 200×100 view with a 16 px stroke gives the oval 58, 8 to 142, 92.
        oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset, (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        float max = 0;
        // With no stats, or none above 0, max stays 0 and no arc is drawn, so there is never a
        // division by zero.
        for (float stat : stats) max = Math.max(max, stat);
        for (int i = 0; max > 0 && i < stats.length; i++) {
            arcPaint.setColor(colors != null && i < colors.length ? colors[i] : color);
            // Stats of 50 and 25 give sweeps of 360 and 180 degrees at full progress, and 180 and
            // 90 halfway through.
            float sweep = 360 * stats[i] / max * progress;
            // -90 degrees is the top and a positive sweep runs clockwise; later arcs are drawn
            // over earlier ones.
            canvas.drawArc(oval, -90, rtl ? -sweep : sweep, false, arcPaint);
        }
        textPaint.setTextSize(textSize);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit centred on the view's middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
