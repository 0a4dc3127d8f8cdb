// Stand-in for the Android support library's ContextCompat: the member the project calls, done by the framework.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        // Calls Context.getDrawable, which needs API 21, unlike the support library, which falls
        // back on older versions.
        return context.getDrawable(id);
    }
}
