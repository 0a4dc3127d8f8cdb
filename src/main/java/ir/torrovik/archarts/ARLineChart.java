/*
 * Wraps an MPAndroidChart line chart as a B4A view and exposes one data series to scripts.
 * Initialize builds a bare chart with fixed axis bounds and zoom span limits, and with no axis
 * lines, labels, grid lines, legend or description. InitializeSimple does the same, then fills the
 * chart from two coordinate arrays, styles the series with a gradient fill and installs Renderer
 * so value labels sit beside their points. The entry methods all work on the first data set of the
 * chart's data, so that data must first come from InitializeSimple or setData. Points pass in and
 * out as arrays with x at index 0 and y at index 1.
 */
package ir.torrovik.archarts;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

@BA.Author("Sample Author")
@BA.ShortName("ARLineChart")
@BA.Version(1.00F)
@BA.ActivityObject
public class ARLineChart extends ViewWrapper<LineChart> {
    /**
     * Only the left axis gets y bounds; the right axis keeps library defaults with its labels
     * hidden. The visible ranges are the smallest and largest spans of each axis the user can zoom
     * between: minVisibleX 5 and maxVisibleX 20 on a 0 to 100 axis keeps between 5 and 20 x units
     * on screen at once.
     */
    public void Initialize(final BA ba, float xMin, float xMax, float yMin, float yMax, float minVisibleX, float maxVisibleX, float minVisibleY, float maxVisibleY) {
        setObject(new LineChart(ba.context));
        getObject().getXAxis().setDrawAxisLine(false);
        getObject().getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getObject().getAxisRight().setDrawAxisLine(false);
        getObject().getAxisLeft().setDrawAxisLine(false);
        getObject().getAxisRight().setDrawLabels(false);
        getObject().getAxisLeft().setAxisMinimum(yMin);
        getObject().getAxisLeft().setAxisMaximum(yMax);
        getObject().getXAxis().setAxisMinimum(xMin);
        getObject().getXAxis().setAxisMaximum(xMax);
        getObject().setVisibleXRange(minVisibleX, maxVisibleX);
        // The y span limits are tied to the left axis, the one that was given bounds above.
        getObject().setVisibleYRange(minVisibleY, maxVisibleY, YAxis.AxisDependency.LEFT);
        getObject().getAxisLeft().setDrawLabels(false);
        getObject().getXAxis().setDrawLabels(false);
        getObject().getXAxis().setDrawGridLines(false);
        getObject().getAxisLeft().setDrawGridLines(false);
        getObject().getAxisRight().setDrawGridLines(false);
        getObject().getLegend().setEnabled(false);
        // Empty text replaces the library's default description caption, so nothing is drawn in
        // the corner.
        Description description = new Description();
        description.setText("");
        getObject().setDescription(description);
    }

    /**
     * Gives the same bare look as Initialize but leaves axis bounds and visible spans to the
     * library.
     */
    public void Initialize2() {
        setObject(new LineChart(ba.context));
        getObject().getXAxis().setDrawAxisLine(false);
        getObject().getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getObject().getAxisRight().setDrawAxisLine(false);
        getObject().getAxisLeft().setDrawAxisLine(false);
        getObject().getAxisRight().setDrawLabels(false);
        getObject().getAxisLeft().setDrawLabels(false);
        getObject().getXAxis().setDrawLabels(false);
        getObject().getXAxis().setDrawGridLines(false);
        getObject().getAxisLeft().setDrawGridLines(false);
        getObject().getAxisRight().setDrawGridLines(false);
        getObject().getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        getObject().setDescription(description);
    }
    /**
     * Gives a chart built by Initialize or Initialize2 the same offset value labels that
     * InitializeSimple installs.
     */
    public void initRender(final BA ba){
        Renderer renderer = new Renderer(getObject(), getObject().getAnimator(), getObject().getViewPortHandler());
        getObject().setRenderer(renderer);
    }

    public void InitializeSimple(final BA ba, float[] xValues, float[] yValues, float xMin, float xMax, float yMin, float yMax, float minVisibleX, float maxVisibleX, float minVisibleY, float maxVisibleY
            , int valueTextColor, int circleColor, int circleColorHole, int circleRadius, int color, float valueTextSize, float lineWidth, Typeface typeface)
    {
        Initialize(ba, xMin, xMax, yMin, yMax, minVisibleX, maxVisibleX, minVisibleY, maxVisibleY);
        // AREntries turns the two arrays into the entry list that the data set is built on.
        AREntries arEntries = new AREntries();
        arEntries.Initialize2(xValues, yValues);
        // This label never appears, because the legend is turned off.
        LineDataSet lineDataSet = new LineDataSet(arEntries.getObject(), "Label");
        lineDataSet.setDrawFilled(true);
        // The fill is the app's drawable resource named grad, looked up by name at run time, so
        // the app must include that resource.
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(ba.context, BA.applicationContext.getResources().getIdentifier("grad", "drawable", BA.packageName)));
        lineDataSet.setValueTextColor(valueTextColor);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setCircleColor(circleColor);
        lineDataSet.setCircleColorHole(circleColorHole);
        lineDataSet.setCircleRadius(circleRadius);
        lineDataSet.setColor(color);
        lineDataSet.setValueTextSize(valueTextSize);
        lineDataSet.setLineWidth(lineWidth);
        lineDataSet.setValueTypeface(typeface);
        LineData lineData = new LineData(lineDataSet);
        this.getObject().setData(lineData);
        // Renderer only changes where value labels are drawn; line and fill drawing stay with the
        // library.
        Renderer renderer = new Renderer(getObject(), getObject().getAnimator(), getObject().getViewPortHandler());
        getObject().setRenderer(renderer);
        getObject().getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        getObject().setDescription(description);
    }

    public void setXAxisMinMax(float min, float max){
        getObject().getXAxis().setAxisMinimum(min);
        getObject().getXAxis().setAxisMaximum(max);
    }
    
    public void setYAxisMinMax(float min, float max){
        getObject().getAxisLeft().setAxisMinimum(min);
        getObject().getAxisLeft().setAxisMaximum(max);
    }

    public void setXAxisVisibleRange(float min, float max){
        getObject().setVisibleXRange(min, max);
    }

    public void setYAxisVisibleRange(float min, float max){
        getObject().setVisibleYRange(min, max, YAxis.AxisDependency.LEFT);
    }

    public int getEntryCount(){
        // This fails if the chart has no data or no data sets. Data sets after the first are never
        // read.
        return getObject().getLineData().getDataSets().get(0).getEntryCount();
    }
    public float[] getEntryForIndex(int index){
        // Looks up the same entry twice and packs it as {x, y}. For example, an entry at x 3 and y
        // 7.5 comes back as {3, 7.5}.
        return new float[]{getObject().getLineData().getDataSets().get(0).getEntryForIndex(index).getX(), getObject().getLineData().getDataSets().get(0).getEntryForIndex(index).getY()};
    }
    public int getEntryIndex(float[] point){
        return getObject().getLineData().getDataSets().get(0).getEntryIndex(new Entry(point[0], point[1]));
    }
    public int getIndexInEntries(int index){
        return getObject().getLineData().getDataSets().get(0).getIndexInEntries(index);
    }
    /**
     * Appends at the end of the list whatever the x value is. addEntryOrdered inserts by x
     * instead, which keeps the list in x order.
     */
    public boolean addEntry(float[] point){
        return getObject().getLineData().getDataSets().get(0).addEntry(new Entry(point[0], point[1]));
    }
    public void addEntryOrdered(float[] point){
        getObject().getLineData().getDataSets().get(0).addEntryOrdered(new Entry(point[0], point[1]));
    }
    public boolean removeFirst(){
        // Returns false when the set has no entries.
        return getObject().getLineData().getDataSets().get(0).removeFirst();
    }
    public boolean removeLast(){
        return getObject().getLineData().getDataSets().get(0).removeLast();
    }
    public boolean removeEntry(float[] point){
        return getObject().getLineData().getDataSets().get(0).removeEntry(new Entry(point[0], point[1]));
    }
    public boolean removeEntryByXValue(float xValue){
        // Removes the entry the library finds for that x value, and returns false if there is
        // none.
        return getObject().getLineData().getDataSets().get(0).removeEntryByXValue(xValue);
    }
    public boolean removeEntry(int index){
        return getObject().getLineData().getDataSets().get(0).removeEntry(index);
    }
    public boolean contains(float[] e){
        return getObject().getLineData().getDataSets().get(0).contains(new Entry(e[0], e[1]));
    }

    public void setData(LineData lineData){
        // Replaces all chart data, so the entry methods then act on the first set of this new
        // data.
        getObject().setData(lineData);
    }

    /**
     * Asks the chart view to redraw, which is how changes to axes or entries become visible.
     */
    @Override
    public void Invalidate() {
        getObject().invalidate();
    }
}
