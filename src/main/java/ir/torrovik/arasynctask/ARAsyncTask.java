/*
 * Exposes ARTask to B4A. Initialize creates the task bound to an event name and the other methods
 * forward to it, so Initialize must come first; execute's array becomes the doInBackground
 * arguments.
 */
package ir.torrovik.arasynctask;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.Version(0.8f)
@BA.Author("Example Developer")
@BA.ShortName("ARAsyncTask")
public class ARAsyncTask extends AbsObjectWrapper<ARTask> {


    public void Initialize(BA ba, String eventName) {
        setObject(new ARTask(ba, eventName));
    }

    public boolean Cancel(boolean mayInterruptIfRunning) {
        return getObject().cancel(mayInterruptIfRunning);
    }

    public void execute(Object[] params) {
        getObject().execute(params);
    }

    public boolean isCancelled() {
        return getObject().isCancelled();
    }

    public void updateProgress(Object[] bundle){
        getObject().updateProgress(bundle);
    }

}
