/*
 * Same forwarding wrapper as ARAsyncTask, but around ARTaskService, which raises every stage's
 * event with raiseEvent; Initialize must be called before the other methods.
 */
package ir.torrovik.arasynctask;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("ARAsyncTaskService")
public class ARAsyncTaskService extends AbsObjectWrapper<ARTaskService> {


    public void Initialize(BA ba, String eventName) {
        setObject(new ARTaskService(ba, eventName));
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
