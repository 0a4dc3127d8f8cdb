// Stand-in for the B4A runtime's Accessibility library: the user's font scale.
package anywheresoftware.b4a.objects;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Accessibility {
    public static class Accessibility2 {
        /** The system font scale the user chose (Settings.System FONT_SCALE), 1 when unset. */
        public float GetUserFontScale() {
            return Settings.System.getFloat(BA.applicationContext.getContentResolver(), Settings.System.FONT_SCALE, 1f);
        }
    }
}
