// Stand-in for the MSMaterialDrawer B4A library's MSMaterialDrawerBuilder: collects the header and items and builds a
// side drawer panel over the activity's content.
package com.maximussoft.msmaterialdrawer;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class MSMaterialDrawerBuilder {
    static class Item {
        CharSequence name, badge;
        Drawable icon, selectedIcon;
        boolean enabled, section, divider;
        int identifier;
        Typeface face;
    }

    private BA ba;
    private String eventName;
    private int gravity = Gravity.LEFT;
    private AccountHeader.Result header;
    private final ArrayList<Item> items = new ArrayList<Item>();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void withDrawerGravity(int gravity) {
        this.gravity = gravity;
    }

    public void withAccountHeader(AccountHeader.Result header) {
        this.header = header;
    }

    /** A secondary item: selectedIcon (may be null) replaces icon while selected; an empty badge shows none. */
    public void AddSecondaryDrawerItem(CharSequence name, Drawable icon, Drawable selectedIcon, CharSequence badge, boolean enabled, int identifier, Typeface face) {
        Item it = new Item();
        it.name = name;
        it.icon = icon;
        it.selectedIcon = selectedIcon;
        it.badge = badge;
        it.enabled = enabled;
        it.identifier = identifier;
        it.face = face;
        items.add(it);
    }

    /** A section title, with a dividing line above it when divider is true. */
    public void AddSectionDrawerItem(CharSequence name, boolean divider, Typeface face) {
        Item it = new Item();
        it.name = name;
        it.section = true;
        it.divider = divider;
        it.face = face;
        items.add(it);
    }

    /**
     * The drawer built here opens only through OpenDrawer. MaterialDrawer itself sits in Android's
     * DrawerLayout and also opens with an edge swipe, which this overlay lacks.
     */
    public MSMaterialDrawer Build() {
        final MSMaterialDrawer d = new MSMaterialDrawer();
        float dp = ba.context.getResources().getDisplayMetrics().density;
        int width = (int) Math.min(ba.context.getResources().getDisplayMetrics().widthPixels - 56 * dp, 320 * dp);
        d.items = items;
        d.right = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        d.root = new FrameLayout(ba.context);
        d.root.setVisibility(View.GONE);
        View scrim = new View(ba.context);
        scrim.setBackgroundColor(0x99000000);
        scrim.setOnClickListener(v -> d.CloseDrawer());
        d.root.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout panel = new LinearLayout(ba.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xffffffff);
        panel.setClickable(true);
        d.panel = panel;
        d.root.addView(panel, new FrameLayout.LayoutParams(width, -1, d.right ? Gravity.RIGHT : Gravity.LEFT));
        if (header != null)
            panel.addView(header.getView(), new LinearLayout.LayoutParams(-1, width * 9 / 16));
        LinearLayout list = new LinearLayout(ba.context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(ba.context);
        scroll.addView(list);
        panel.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        int pad = (int) (16 * dp);
        for (int i = 0; i < items.size(); i++) {
            final Item it = items.get(i);
            if (it.divider) {
                View line = new View(ba.context);
                line.setBackgroundColor(0x1f000000);
                list.addView(line, new LinearLayout.LayoutParams(-1, Math.max(1, (int) dp)));
            }
            LinearLayout row = new LinearLayout(ba.context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, 0, pad, 0);
            TextView name = new TextView(ba.context);
            name.setText(it.name);
            name.setTextSize(14);
            name.setTextColor(0x8a000000);
            if (it.face != null)
                name.setTypeface(it.face);
            if (!it.section) {
                ImageView icon = new ImageView(ba.context);
                icon.setImageDrawable(it.icon);
                row.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
                name.setPaddingRelative(2 * pad, 0, 0, 0);
                name.setTextColor(0xde000000);
                row.addView(name, new LinearLayout.LayoutParams(0, -2, 1));
                if (it.badge != null && it.badge.length() > 0) {
                    TextView badge = new TextView(ba.context);
                    badge.setText(it.badge);
                    row.addView(badge);
                }
                final int position = i;
                row.setEnabled(it.enabled);
                row.setAlpha(it.enabled ? 1 : 0.4f);
                row.setOnClickListener(v -> {
                    d.setSelectionByIdentifier(it.identifier);
                    d.CloseDrawer();
                    ba.raiseEvent(d, eventName + "_itemclick", position, it.identifier);
                });
            } else {
                row.addView(name);
            }
            d.rows.add(row);
            list.addView(row, new LinearLayout.LayoutParams(-1, (int) (48 * dp)));
        }
        ((ViewGroup) ba.activity.findViewById(android.R.id.content)).addView(d.root, new FrameLayout.LayoutParams(-1, -1));
        return d;
    }
}
