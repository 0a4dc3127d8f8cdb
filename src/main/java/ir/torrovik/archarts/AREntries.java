/*
 * Wraps a list of chart Entry objects for B4A. Initialize sets a new empty ArrayList, so calling
 * either initializer again drops any entries added before.
 */
package ir.torrovik.archarts;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("AREntries")
public class AREntries extends AbsObjectWrapper<List<Entry>> {
    public void Initialize() {
        setObject(new ArrayList<Entry>());
    }

    /**
     * Pairs x[i] with y[i] into one Entry each. Throws when the arrays differ in length, leaving
     * the list initialized but empty.
     */
    public void Initialize2(float[] x, float[] y){
        Initialize();
        if(x.length != y.length) throw new RuntimeException("سایز ارایه ها برابر نیستند");
        for (int i = 0; i < x.length; i++) {
            getObject().add(new Entry(x[i], y[i]));
        }
    }
}
