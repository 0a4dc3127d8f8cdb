/*
 * Reads only an audio file's title tag off the UI thread and raises an event with it and the
 * caller's tag. Initialize reads from a file path, and InitializeAssets reads an app asset whose
 * name is lower-cased first. Each call runs an AsyncRetriever: its background step fills a
 * one-slot result and frees the retriever through ARTagRetriever.release, and onPostExecute passes
 * the title to a Listener on the UI thread. The context field must be set before the task starts,
 * because the asset branch uses it.
 */
package ir.torrovik.armp3tags;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

@BA.ShortName("ARTitleRetriever")
public class ARTitleRetriever {
    Context context;
    /**
     * Each call starts its own task, and the tag tells concurrent results apart in the handler.
     */
    public void Initialize(final BA ba, String fileName, final String event, final Object tag){
        this.context = ba.context;
        new AsyncRetriever().execute(new AsyncParam(fileName, false, new Listener() {
            @Override
            public void onDone(String title) {
                // The event name is the lower-cased prefix plus _onretrieved, and it carries only
                // the title and the tag.
                ba.raiseEventFromUI(context, event.toLowerCase() + "_onRetrieved".toLowerCase(), title, tag);
            }
        }));
    }
    public void InitializeAssets(final BA ba, String fileName, final String event, final Object tag){
        this.context = ba.context;
        // Asset lookup is exact, so an asset is found only if it is stored under an all lower-case
        // name.
        new AsyncRetriever().execute(new AsyncParam(fileName.toLowerCase(), true, new Listener() {
            @Override
            public void onDone(String title) {
                ba.raiseEventFromUI(context, event.toLowerCase() + "_onRetrieved".toLowerCase(), title, tag);
            }
        }));
    }
    @SuppressLint("StaticFieldLeak")
    public class AsyncRetriever extends AsyncTask<AsyncParam, Void, Object[]> {
        Listener listener;
        @Override
        protected Object[] doInBackground(AsyncParam... p) {
            boolean asset = p[0].asset;
            this.listener = p[0].listener;
            String fileName = p[0].fileName;

            // The single slot holds the title; it stays null if the asset cannot be opened or the
            // file has no title tag.
            Object[] result = new Object[1];
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

            if(!asset){
                mediaMetadataRetriever.setDataSource(new File(fileName).toString());
            }else{
                AssetFileDescriptor afd = null;
                try {
                    afd = context.getAssets().openFd(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    // no such asset: the event carries no title
                    ARTagRetriever.release(mediaMetadataRetriever);
                    return result;
                }
                mediaMetadataRetriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                try {
                    // the retriever has what it needs once setDataSource returns
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            String title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            result[0] = title;
            // Freed once the title is read, before the result goes back to the UI thread.
            ARTagRetriever.release(mediaMetadataRetriever);
            return result;
        }

        @Override
        protected void onPostExecute(Object[] result) {
            // Runs on the UI thread, after the background step has stored the listener.
            this.listener.onDone((String) result[0]);
        }
    }
    public interface Listener{
        void onDone(String title);
    }

    public class AsyncParam {
        boolean asset;
        String fileName;
        Listener listener;
        public AsyncParam(String fileName, boolean asset, Listener listener) {
            this.fileName = fileName;
            this.listener = listener;
            this.asset = asset;
        }
    }

}
