// Stand-in for the ARIAlib B4A library: connectivity test, gallery scan and share intents.
package anywheresoftware.b4a.ariagplib;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class ARIAlib {
    /** True when the phone has a connected network. */
    @SuppressWarnings("deprecation")
    public boolean TestInterntConnection() {
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Has the media scanner index dir/fileName so that the gallery shows it. */
    public void AddMediaToGallery(String dir, String fileName) {
        MediaScannerConnection.scanFile(BA.applicationContext, new String[] {new java.io.File(dir, fileName).getPath()}, null, null);
    }

    /** A chooser that sends dir/fileName as mimeType. */
    public Intent ShareFile(String dir, String fileName, String mimeType, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType);
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(dir, fileName)));
        return Intent.createChooser(send, title);
    }

    public Intent SharePic(String dir, String fileName, String title) {
        return ShareFile(dir, fileName, "image/*", title);
    }
}
