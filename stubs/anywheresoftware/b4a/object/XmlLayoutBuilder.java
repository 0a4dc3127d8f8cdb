// Stand-in for the B4A XmlLayoutBuilder library: reads the app's own resources by name.
package anywheresoftware.b4a.object;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    /** The drawable res/drawable/<name>; fails when there is none. */
    public Drawable GetDrawable(String name) {
        int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
        return BA.applicationContext.getDrawable(id);
    }
}
