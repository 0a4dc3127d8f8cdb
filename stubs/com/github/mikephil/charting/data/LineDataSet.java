// Stand-in for MPAndroidChart's LineDataSet: entries and their drawing style (sizes in dp); the renderer reads the fields.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet {
    public final List<Entry> entries;
    public final String label;
    public int color = Color.rgb(80, 140, 220), circleColor = color, circleHoleColor = Color.WHITE, valueTextColor = Color.BLACK;
    public float circleRadius = 4, lineWidth = 1, valueTextSize = 9;
    public Typeface valueTypeface;
    public boolean drawFilled, drawVerticalHighlight = true;
    public Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleColorHole(int color) {
        circleHoleColor = color;
    }

    /**
     * Any radius is stored in dp here, while MPAndroidChart ignores radii below 1 and converts to
     * pixels when set.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /**
     * Stored unclamped in dp here, while MPAndroidChart clamps the width to 0..10 and converts it
     * to pixels when set.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getEntryIndex(Entry e) {
        return entries.indexOf(e);
    }

    // Index of the first entry whose x is xValue, or -1.
    public int getIndexInEntries(int xValue) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getX() == xValue) return i;
        }
        return -1;
    }

    public boolean addEntry(Entry e) {
        return entries.add(e);
    }

    // Inserts before the first entry with a larger x.
    public void addEntryOrdered(Entry e) {
        int i = 0;
        while (i < entries.size() && entries.get(i).getX() <= e.getX()) i++;
        entries.add(i, e);
    }

    public boolean removeFirst() {
        return removeEntry(0);
    }

    public boolean removeLast() {
        return removeEntry(entries.size() - 1);
    }

    public boolean removeEntry(Entry e) {
        return entries.remove(e);
    }

    public boolean removeEntryByXValue(float xValue) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getX() == xValue) return removeEntry(i);
        }
        return false;
    }

    public boolean removeEntry(int index) {
        if (index < 0 || index >= entries.size()) return false;
        entries.remove(index);
        return true;
    }

    public boolean contains(Entry e) {
        return entries.contains(e);
    }
}
