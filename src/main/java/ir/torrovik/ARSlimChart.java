/*
 * Exposes a SlimChart view to B4A. Initialize builds the chart on the BA context with the given
 * typeface, direction flag and density and stores it as the wrapped object. Every setter then
 * forwards to that chart through getObject(), so Initialize must run before any other call.
 */
package ir.torrovik;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.mancj.slimchart.SlimChart;

@BA.Version(0.25f)
@BA.ShortName("ARSlimChart")
@BA.Author("Example Developer")
public class ARSlimChart extends ViewWrapper<SlimChart> {
    SlimChart sc;
    BA ba;

    public void Initialize(final BA ba, Typeface font, boolean rtl, float density) {
        this.ba = ba;
        sc = new SlimChart(ba.context, font, rtl, density);
        setObject(sc);
    }

    public void setRoundEdges( boolean roundEdges) {
        getObject().setRoundEdges(roundEdges);
    }

    public void setStats(float[] stats) {
        getObject().setStats(stats);
    }

    public void setColors(int[] colors) {
        getObject().setColors(colors);
    }

    /**
     * Overrides ViewWrapper's setColor so the color goes to the chart's own setColor.
     */
    @Override
    public void setColor(int color) {
        getObject().setColor(color);
    }

    public void setStrokeWidth(int strokeWidth) {
        getObject().setStrokeWidth(strokeWidth);
    }

    public void setText(String text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setStartAnimationDuration(int startAnimationDuration) {
        getObject().setStartAnimationDuration(startAnimationDuration);
    }

    public void playStartAnimation() {
        getObject().playStartAnimation();
    }

}
