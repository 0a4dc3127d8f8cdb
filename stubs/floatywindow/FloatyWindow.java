// Stand-in for the floating-window library behind floaty's events (floaty_onviewclicked, floaty_onselfdestruct):
// shows a panel over other apps as an overlay window.
package floatywindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class FloatyWindow {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /**
     * Shows the panel (width x height pixels) centred over other apps, where the app may draw overlays. A click on one of
     * its views raises <event>_onviewclicked(the view's tag, view), closes the window and raises <event>_onselfdestruct
     * with the window's id as sender.
     */
    @SuppressWarnings("deprecation")
    public void Show(final int id, final ViewGroup panel, int width, int height) {
        Context c = BA.applicationContext;
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(c))
            return;
        final WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height, Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.CENTER;
        for (int i = 0; i < panel.getChildCount(); i++)
            panel.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    wm.removeView(panel);
                    ba.raiseEvent(v, eventName + "_onviewclicked", (int) BA.ObjectToNumber(v.getTag()),
                            AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v));
                    ba.raiseEvent(id, eventName + "_onselfdestruct");
                }
            });
        wm.addView(panel, lp);
    }
}
