/*
 * Wraps the chart's LineData, built here from one line data set, so scripts can hold and pass it.
 */
package ir.torrovik.archarts;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

@BA.ShortName("ARLineData")
public class ARLineData extends AbsObjectWrapper<LineData> {
    public void Initialize(LineDataSet lineDataSet) {
        setObject(new LineData(lineDataSet));
    }
}
