// Stand-in for the custom-toast B4A library's ToastMessageShow: a Toast showing a styled TextView.
package it.giuseppe.salvi.notification.core.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ToastMessageShow {
    private static final ArrayList<Toast> shown = new ArrayList<Toast>();
    private Context context;
    private CharSequence text;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, textColor = 0xffffffff, animation, textSize = 14, duration = 2000;
    private String background;
    private Typeface face;

    public void Initialize(BA ba, String eventName) {
        context = ba.context;
    }

    /** A new toast of this text, to be styled with the with... calls and shown with Show. */
    public ToastMessageShow create(CharSequence text) {
        ToastMessageShow t = new ToastMessageShow();
        t.context = context;
        t.text = text;
        return t;
    }

    public int getGravity() { return gravity; }
    public int getAnimation() { return animation; }
    public int getTextSize() { return textSize; }
    public int getDuration() { return duration; }

    public ToastMessageShow withGravity(int g) { gravity = g; return this; }
    public ToastMessageShow withTextColor(int c) { textColor = c; return this; }
    /** A window animation style, e.g. android.R.style.Animation_InputMethod. */
    public ToastMessageShow withAnimation(int style) { animation = style; return this; }
    public ToastMessageShow withTextSize(int size) { textSize = size; return this; }
    public ToastMessageShow withTextTypeFace(Typeface f) { face = f; return this; }
    /** In ms; Android shows a toast for 2 s (short) or 3.5 s (long), whichever is nearer. */
    public ToastMessageShow withDuration(int ms) { duration = ms; return this; }
    /** The name of a drawable of the app; a plain rounded background where the app has none. */
    public ToastMessageShow withBackGroundResources(String drawableName) { background = drawableName; return this; }

    public void Show() {
        TextView v = new TextView(context);
        float dp = context.getResources().getDisplayMetrics().density;
        v.setText(text);
        v.setTextColor(textColor);
        v.setTextSize(textSize);
        v.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
        if (face != null)
            v.setTypeface(face);
        int id = background == null ? 0 : context.getResources().getIdentifier(background, "drawable", context.getPackageName());
        if (id != 0) {
            v.setBackgroundResource(id);
        } else {
            GradientDrawable plain = new GradientDrawable();
            plain.setColor(0xe0323232);
            plain.setCornerRadius(20 * dp);
            v.setBackground(plain);
        }
        Toast t = new Toast(context);
        t.setView(v);
        t.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : (int) (64 * dp));
        t.setDuration(duration > 2750 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        WindowManager.LayoutParams window = t.getWindowParams();
        if (window != null && animation != 0)
            window.windowAnimations = animation;
        shown.add(t);
        t.show();
    }

    /** Cancels every toast shown through this class. */
    public void CancelAll() {
        for (Toast t : shown)
            t.cancel();
        shown.clear();
    }
}
