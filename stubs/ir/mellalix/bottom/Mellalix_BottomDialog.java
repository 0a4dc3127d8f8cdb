// Stand-in for the Mellalix BottomDialog B4A library: a dialog at the bottom of the screen with a title, a text and two
// buttons raising <event>_onpositive / <event>_onnegative.
package ir.mellalix.bottom;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class Mellalix_BottomDialog {
    private BA ba;
    private String eventName;
    private CharSequence title, content, positive, negative;
    private Typeface face;
    private int gravity, positiveBackground = 0xff2196f3;

    public Mellalix_BottomDialog Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return this;
    }

    public Mellalix_BottomDialog Title(CharSequence s) { title = s; return this; }
    public Mellalix_BottomDialog Content(CharSequence s) { content = s; return this; }
    public Mellalix_BottomDialog SetTypeface(TypefaceWrapper f) { face = f.getObjectOrNull(); return this; }
    /** Gravity of the title and the text. */
    public Mellalix_BottomDialog SetGravity(int g) { gravity = g; return this; }
    public Mellalix_BottomDialog PositiveBackgroundColor(int c) { positiveBackground = c; return this; }
    public Mellalix_BottomDialog PositiveText(CharSequence s) { positive = s; return this; }
    public Mellalix_BottomDialog NegativeText(CharSequence s) { negative = s; return this; }

    public void Show() {
        final Dialog d = new Dialog(ba.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = ba.context.getResources().getDisplayMetrics().density;
        int pad = (int) (24 * dp);
        LinearLayout box = new LinearLayout(ba.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xffffffff);
        box.setPadding(pad, pad, pad, pad / 2);
        box.addView(text(title, 18, 0xde000000));
        box.addView(text(content, 14, 0x8a000000));
        LinearLayout buttons = new LinearLayout(ba.context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad / 2, 0, 0);
        if (negative != null)
            buttons.addView(button(d, negative, 0, 0xde000000, "_onnegative"));
        if (positive != null)
            buttons.addView(button(d, positive, positiveBackground, 0xffffffff, "_onpositive"));
        box.addView(buttons);
        d.setContentView(box);
        Window w = d.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(-1, -2);
        w.setWindowAnimations(android.R.style.Animation_InputMethod);
        d.show();
    }

    private TextView text(CharSequence s, float size, int color) {
        TextView t = new TextView(ba.context);
        t.setText(s);
        t.setTextSize(size);
        t.setTextColor(color);
        t.setGravity(gravity);
        t.setPadding(0, 0, 0, (int) (8 * ba.context.getResources().getDisplayMetrics().density));
        if (face != null)
            t.setTypeface(face);
        return t;
    }

    private Button button(final Dialog d, CharSequence s, int background, int color, final String event) {
        Button b = new Button(ba.context);
        b.setText(s);
        b.setTextColor(color);
        b.setAllCaps(false);
        if (background != 0)
            b.setBackgroundColor(background);
        if (face != null)
            b.setTypeface(face);
        b.setOnClickListener(v -> {
            d.dismiss();
            ba.raiseEvent(Mellalix_BottomDialog.this, eventName + event, new Object[0]);
        });
        return b;
    }
}
