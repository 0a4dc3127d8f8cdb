/*
 * Line chart renderer that changes only where value labels are placed; ARLineChart installs it
 * through setRenderer.
 */
package ir.torrovik.archarts;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class Renderer extends LineChartRenderer {
    public Renderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    // Shifts value labels right and above their points
    @Override
    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex, float x, float y, int color) {
        // The offsets are in pixels, not dp, so the gap looks smaller on denser screens. For
        // example, a point drawn at (100, 300) gets its label at (105, 260).
        super.drawValue(c, formatter, value, entry, dataSetIndex, x + 5, y - 40, color);
    }
}
