/*
 * Reads an audio file's title tag and embedded picture off the UI thread and reports them to the
 * script as an event. Initialize takes a file path, and InitializeAssets takes a file packaged in
 * the app's assets, with its name lower-cased. Each call starts an AsyncRetriever whose background
 * step fills a two-slot result; onPostExecute then hands that result to a Listener, which raises
 * the event with the title, the picture and the caller's tag. The context field is set before the
 * task starts, and the background step uses it to open assets. release is shared with
 * ARTitleRetriever.
 */
package ir.torrovik.armp3tags;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.File;
import java.io.IOException;

@BA.Author("Sample Author")
@BA.ShortName("ARTagRetriever")
@BA.Version(0.96F)
public class ARTagRetriever {
    Context context;
    /**
     * Each call starts its own task and calls do not wait for each other, so the tag is what lets
     * a handler tell results apart.
     */
    public void Initialize(final BA ba, String fileName, final String event, final Object tag){
        this.context = ba.context;
        new AsyncRetriever().execute(new AsyncParam(fileName, false, new Listener() {
            @Override
            public void onDone(String title, Bitmap image) {
                // The event name is the lower-cased prefix plus _onretrieved, so the prefix Song
                // raises song_onretrieved. The picture reaches the script wrapped as a bitmap
                // object.
                ba.raiseEventFromUI(context, event.toLowerCase() + "_onRetrieved".toLowerCase(), title, AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), image), tag);
            }
        }));
    }
    public void InitializeAssets(final BA ba, String fileName, final String event, final Object tag){
        this.context = ba.context;
        // Asset names are matched exactly, so only an asset stored under an all lower-case name
        // can be found.
        new AsyncRetriever().execute(new AsyncParam(fileName.toLowerCase(), true, new Listener() {
            @Override
            public void onDone(String title, Bitmap image) {
                ba.raiseEventFromUI(context, event.toLowerCase() + "_onRetrieved".toLowerCase(), title, AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), image), tag);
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

            // Slot 0 holds the title and slot 1 the picture, and both stay null if the asset
            // cannot be opened.
            Object[] result = new Object[2];
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

            if(!asset){
                mediaMetadataRetriever.setDataSource(new File(fileName).toString());
            }else{
                AssetFileDescriptor afd = null;
                try {
                    afd = context.getAssets().openFd(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    // no such asset: the event carries no title and no picture
                    release(mediaMetadataRetriever);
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
            byte[] artBytes =  mediaMetadataRetriever.getEmbeddedPicture();
            Bitmap songImage = null;
            // With no embedded picture the image stays null, and the event still fires.
            if(artBytes!=null){
                // decodeByteArray returns null if the bytes are not an image format Android can
                // decode.
                songImage = BitmapFactory.decodeByteArray(artBytes, 0, artBytes.length);
            }
            result[0] = title; result[1] = songImage;
            release(mediaMetadataRetriever);
            return result;
        }

        @Override
        protected void onPostExecute(Object[] result) {
            // Runs on the UI thread, and the casts match the slots filled in doInBackground.
            this.listener.onDone((String) result[0], (Bitmap) result[1]);
        }
    }
    /** Also used by ARTitleRetriever. */
    static void release(MediaMetadataRetriever retriever) {
        try {
            // release is declared to throw IOException, so the call needs this catch; a failure
            // here is only logged.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public interface Listener{
        void onDone(String title, Bitmap image);
    }

    /**
     * Carries the file name, the asset flag and the listener into the task's single varargs
     * parameter.
     */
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
