/*
 * Runs an AsyncTask that reports every stage to B4A as one event, eventName plus "_onasyncevent"
 * in lowercase, with an ARAsyncBundle whose type tells the handler which stage it is.
 * doInBackground raises the event on the worker thread, and the handler's return value becomes the
 * task result. onPostExecute hands that result back as the post bundle, and the other stages use
 * raiseEventFromUI.
 */
package ir.torrovik.arasynctask;

import android.os.AsyncTask;

import anywheresoftware.b4a.BA;

public class ARTask extends AsyncTask<Object, Object, Object> {
    private BA ba;
    private String event;

    public ARTask(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName;
    }

    @Override
    protected Object doInBackground(Object... bundle) {
        return ba.raiseEvent(this, event.toLowerCase() + "_onAsyncEvent".toLowerCase(), new ARAsyncBundle(ARAsyncBundle.DO_IN_BACKGROUND, bundle));

    }

    @Override
    protected void onProgressUpdate(Object... bundle) {
        ba.raiseEventFromUI(this, event.toLowerCase() + "_onAsyncEvent".toLowerCase(), new ARAsyncBundle(ARAsyncBundle.PROGRESS_UPDATE, bundle));
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls onCancelled instead of onPostExecute after cancel, so the handler sees
        // ON_CANCELED and no POST_EXECUTE.
        ba.raiseEventFromUI(this, event.toLowerCase() + "_onAsyncEvent".toLowerCase(), new ARAsyncBundle(ARAsyncBundle.ON_CANCELED, (Object) null));
    }

    @Override
    protected void onPostExecute(Object bundle) {
        ba.raiseEventFromUI(this, event.toLowerCase() + "_onAsyncEvent".toLowerCase(), new ARAsyncBundle(ARAsyncBundle.POST_EXECUTE, bundle));
    }

    @Override
    protected void onPreExecute() {
        ba.raiseEventFromUI(this, event.toLowerCase() + "_onAsyncEvent".toLowerCase(), new ARAsyncBundle(ARAsyncBundle.PRE_EXECUTE, (Object) null));
    }

    /**
     * Exposes the protected publishProgress so B4A code can trigger PROGRESS_UPDATE events.
     */
    public void updateProgress(Object[] bundle) {
        publishProgress(bundle);
    }
}
