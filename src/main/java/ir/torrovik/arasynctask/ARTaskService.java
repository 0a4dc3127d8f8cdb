/*
 * Uses the same stage-to-event mapping as ARTask, but every stage is raised with raiseEvent
 * directly rather than through raiseEventFromUI, including those AsyncTask runs on the main
 * thread. The doInBackground handler's return value is delivered as the POST_EXECUTE bundle.
 * updateProgress exposes publishProgress for PROGRESS_UPDATE events.
 */
package ir.torrovik.arasynctask;

import android.os.AsyncTask;

import anywheresoftware.b4a.BA;

public class ARTaskService extends AsyncTask<Object, Object, Object> {
private BA ba;
    private String event;
    public ARTaskService(BA ba,String eventName) {
        this.ba = ba;
        this.event=eventName;
    }


    @Override
    protected void onPreExecute() {

        ba.raiseEvent(this, event.toLowerCase()+ "_onAsyncEvent".toLowerCase(),new ARAsyncBundle(ARAsyncBundle.PRE_EXECUTE,(Object )null));


    }

    @Override
    protected Object doInBackground(Object... bundle) {

        return ba.raiseEvent(this, event.toLowerCase()+ "_onAsyncEvent".toLowerCase(),new ARAsyncBundle(ARAsyncBundle.DO_IN_BACKGROUND,bundle));

    }

    @Override
    protected void onProgressUpdate(Object... bundle) {
        ba.raiseEvent(this, event.toLowerCase()+ "_onAsyncEvent".toLowerCase(),new ARAsyncBundle(ARAsyncBundle.PROGRESS_UPDATE,bundle));
    }

    @Override
    protected void onCancelled() {
        ba.raiseEvent(this, event.toLowerCase()+ "_onAsyncEvent".toLowerCase(),new ARAsyncBundle(ARAsyncBundle.ON_CANCELED,(Object )null));

    }

    @Override
    protected void onPostExecute(Object bundle) {
        ba.raiseEvent(this, event.toLowerCase()+ "_onAsyncEvent".toLowerCase(),new ARAsyncBundle(ARAsyncBundle.POST_EXECUTE,bundle));

    }

    public void updateProgress(Object[] bundle){
        publishProgress(bundle);
    }


}
