// Stand-in for the AppCompat B4A library's AppCompatBase: tint helper.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;

public class AppCompatBase {
    public void SetDrawableTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
