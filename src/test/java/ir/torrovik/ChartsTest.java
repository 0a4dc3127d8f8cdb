/*
 * Renders two chart views into bitmaps with Robolectric's native graphics and checks them by
 * counting pixels of an exact colour. The slim chart gets two stats and two colours. Once its
 * start animation has run, it must draw more than twice as many pixels of the first colour as of
 * the second. The line chart is built from four x,y points, must draw some pixels in the colour it
 * is given, and grows by one entry when a point is added.
 */
package ir.torrovik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.BA;
import ir.torrovik.archarts.ARLineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsTest {
    private final BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "selbevex.jarogram", "selbevex.jarogram.main");

    /** Draws the view at the given size and counts the pixels of the given colour. */
    private static int pixels(View v, int w, int h, int color) {
        // Exact measure and layout are needed because the view is never attached to a window, so
        // nothing else gives it a size before draw.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int n = 0;
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                if (b.getPixel(x, y) == color)
                    n++;
        return n;
    }

    @Test
    public void slimChartDrawsItsRingInTheStatsColoursAfterTheAnimation() {
        // ARSlimChart has no import, so it belongs to this test's own package.
        ARSlimChart chart = new ARSlimChart();
        chart.Initialize(ba, Typeface.DEFAULT, false, 2);
        chart.setStats(new float[]{100, 25});
        chart.setColors(new int[]{0xffbfe6fc, 0xff33c3ff});
        chart.setStrokeWidth(7);
        chart.setRoundEdges(true);
        chart.setStartAnimationDuration(500);
        chart.playStartAnimation();
        // Time is advanced past the 500 ms animation so the ring is drawn at its final extent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View v = (View) chart.getObject();
        int background = pixels(v, 200, 200, 0xffbfe6fc);
        int used = pixels(v, 200, 200, 0xff33c3ff);
        assertTrue(used > 0);
        // A quarter of the ring is drawn in the second colour over the full first one.
        assertTrue(background > 2 * used);
    }

    @Test
    public void lineChartDrawsItsDataSet() {
        ARLineChart chart = new ARLineChart();
        // 0xff0000ff is passed here and is the colour the pixel check below looks for.
        chart.InitializeSimple(ba, new float[]{0, 1, 2, 3}, new float[]{10, 40, 20, 30}, 0, 3, 0, 50, 0, 3, 0, 50,
                0xff000000, 0xffff0000, 0xffffffff, 4, 0xff0000ff, 10, 3, Typeface.DEFAULT);
        assertEquals(4, chart.getEntryCount());
        assertTrue(pixels(chart.getObject(), 300, 200, 0xff0000ff) > 0);
        // addEntry takes an x,y pair, and the new point is stored at index 4 with y equal to 45.
        assertTrue(chart.addEntry(new float[]{4, 45}));
        assertEquals(5, chart.getEntryCount());
        assertEquals(45f, chart.getEntryForIndex(4)[1], 0);
    }
}
