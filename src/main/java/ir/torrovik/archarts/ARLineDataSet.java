/*
 * Wraps a LineDataSet built from a list of chart entries so scripts can create and style one
 * series. Initialize creates a plain set with an empty label, and InitializeGradient adds a
 * gradient fill on top of it. The setters pass colors, sizes and the value typeface straight to
 * the wrapped set, so they work only after one of the Initialize methods.
 */
package ir.torrovik.archarts;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

@BA.ShortName("ARLineDataSet")
public class ARLineDataSet extends AbsObjectWrapper<LineDataSet> {
    BA ba;
    public void Initialize(BA ba, List<Entry> values) {
        this.ba = ba;
        setObject(new LineDataSet(values, ""));
    }

    public void InitializeGradient(BA ba, List<Entry> values) {
        // The set must exist before the fill settings go on getObject(). The fill is the app's
        // drawable named grad, found by name at run time.
        Initialize(ba, values);
        getObject().setDrawFilled(true);
        getObject().setFillDrawable(ContextCompat.getDrawable(ba.context, BA.applicationContext.getResources().getIdentifier("grad", "drawable", BA.packageName)));
    }

    public void setValueTextColor(int color){
        getObject().setValueTextColor(color);
    }
    public void setDrawVerticalHighlightIndicator(boolean enabled){
        getObject().setDrawVerticalHighlightIndicator(enabled);
    }
    public void setCircleColor(int color){
        getObject().setCircleColor(color);
    }
    public void setCircleColorHole(int color){
        getObject().setCircleColorHole(color);
    }
    /**
     * The int radius is widened to the float the library takes.
     */
    public void setCircleRadius(int radius){
        getObject().setCircleRadius(radius);
    }
    public void setColor(int color){
        getObject().setColor(color);
    }
    public void setValueTextSize(float size){
        getObject().setValueTextSize(size);
    }
    public void setLineWidth(float width){
        getObject().setLineWidth(width);
    }
    public void setTypeface(Typeface typeface){
        getObject().setValueTypeface(typeface);
    }
}
