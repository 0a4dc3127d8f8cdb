// Stand-in for the MaterialDialogs B4A library's MaterialDialogBuilderWrapper: builds and shows an android.app.AlertDialog;
// buttons raise <event>_buttonpressed(dialog, action), list items <event>_itemselected(dialog, position, text).
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
    public static final int GRAVITY_END = Gravity.END;
    private BA ba;
    private String eventName;
    private CharSequence title, content, positive, negative;
    private CharSequence[] items;
    private boolean itemsCallback;
    private Typeface titleFace, contentFace;
    private Integer background, titleColor, contentColor, positiveColor;
    private int titleGravity = Gravity.START, contentGravity = Gravity.START, itemsGravity = Gravity.START;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public MaterialDialogBuilderWrapper Title(CharSequence s) { title = s; return this; }
    public MaterialDialogBuilderWrapper Content(CharSequence s) { content = s; return this; }
    public MaterialDialogBuilderWrapper PositiveText(CharSequence s) { positive = s; return this; }
    public MaterialDialogBuilderWrapper NegativeText(CharSequence s) { negative = s; return this; }
    public MaterialDialogBuilderWrapper Items(CharSequence[] list) { items = list; return this; }
    /** List item clicks raise <event>_itemselected. */
    public MaterialDialogBuilderWrapper ItemsCallback() { itemsCallback = true; return this; }
    public MaterialDialogBuilderWrapper Typeface(Typeface titleAndButtons, Typeface contentAndItems) {
        titleFace = titleAndButtons;
        contentFace = contentAndItems;
        return this;
    }
    public MaterialDialogBuilderWrapper BackgroundColor(int c) { background = c; return this; }
    public MaterialDialogBuilderWrapper TitleColor(int c) { titleColor = c; return this; }
    public MaterialDialogBuilderWrapper ContentColor(int c) { contentColor = c; return this; }
    public MaterialDialogBuilderWrapper PositiveColor(int c) { positiveColor = c; return this; }
    public MaterialDialogBuilderWrapper TitleGravity(int g) { titleGravity = g; return this; }
    public MaterialDialogBuilderWrapper ContentGravity(int g) { contentGravity = g; return this; }
    public MaterialDialogBuilderWrapper ItemsGravity(int g) { itemsGravity = g; return this; }
    // AlertDialog's button bar already keeps its buttons, stacked or not, at the end.
    public MaterialDialogBuilderWrapper ButtonsGravity(int g) { return this; }
    public MaterialDialogBuilderWrapper ButtonStackedGravity(int g) { return this; }

    public MaterialDialogWrapper Show() {
        final MaterialDialogWrapper dw = new MaterialDialogWrapper();
        DialogInterface.OnClickListener click = (d, which) -> {
            if (which >= 0)
                ba.raiseEvent(dw, eventName + "_itemselected", dw, which, String.valueOf(items[which]));
            else
                ba.raiseEvent(dw, eventName + "_buttonpressed", dw, which == DialogInterface.BUTTON_POSITIVE
                        ? MaterialDialogWrapper.ACTION_POSITIVE : which == DialogInterface.BUTTON_NEGATIVE
                        ? MaterialDialogWrapper.ACTION_NEGATIVE : MaterialDialogWrapper.ACTION_NEUTRAL);
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context);
        if (title != null)
            b.setCustomTitle(style(new TextView(ba.context), title, titleColor, titleFace, titleGravity, 20));
        if (content != null)
            b.setView(style(new TextView(ba.context), content, contentColor, contentFace, contentGravity, 16));
        if (items != null)
            b.setAdapter(new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView t = (TextView) super.getView(position, convertView, parent);
                    return style(t, items[position], contentColor, contentFace, itemsGravity | Gravity.CENTER_VERTICAL, 16);
                }
            }, itemsCallback ? click : null);
        if (positive != null)
            b.setPositiveButton(positive, click);
        if (negative != null)
            b.setNegativeButton(negative, click);
        AlertDialog dialog = b.create();
        dw.setObject(dialog);
        if (background != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(background));
        dialog.show();
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button bt = dialog.getButton(which);
            if (titleFace != null)
                bt.setTypeface(titleFace);
            if (which == DialogInterface.BUTTON_POSITIVE && positiveColor != null)
                bt.setTextColor(positiveColor);
        }
        return dw;
    }

    private TextView style(TextView t, CharSequence s, Integer color, Typeface face, int gravity, float size) {
        int p = (int) (20 * ba.context.getResources().getDisplayMetrics().density);
        t.setText(s);
        t.setTextSize(size);
        t.setGravity(gravity);
        t.setPadding(p, p / 2, p, p / 2);
        if (color != null)
            t.setTextColor(color);
        if (face != null)
            t.setTypeface(face);
        return t;
    }
}
