// Stand-in for the B4A library com.mellalix_glide's Mellalix_Glide (a wrapper of Glide): loads an image file, or
// a video's first frame, scaled down to the ImageView's size on a background thread and shows it on the UI thread.
package com.mellalix_glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Mellalix_Glide {
    private static final ExecutorService loader = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "Mellalix_Glide");
        t.setDaemon(true);
        return t;
    });
    /** The last request given to each view: a recycled view shows only its newest file. */
    private static final Map<ImageView, Request> latest = Collections.synchronizedMap(new WeakHashMap<ImageView, Request>());

    public Request Load(BA ba, String dir, String fileName) {
        return new Request(new java.io.File(dir, fileName).getPath());
    }

    public static class Request {
        private final String path;
        private boolean centerCrop;

        Request(String path) {
            this.path = path;
        }

        public Request CenterCrop() {
            centerCrop = true;
            return this;
        }

        public void Into(ImageViewWrapper target) {
            final ImageView iv = target.getObject();
            int screen = iv.getResources().getDisplayMetrics().widthPixels;
            final int w = target.getWidth() > 0 ? target.getWidth() : screen, h = target.getHeight() > 0 ? target.getHeight() : screen;
            iv.setImageDrawable(null);
            if (centerCrop)
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            latest.put(iv, this);
            // Every request decodes the file again, whereas Glide by default serves repeated loads
            // from its memory and disk caches.
            loader.execute(() -> {
                Bitmap b = decode(w, h);
                BA.handler.post(() -> {
                    if (latest.get(iv) == this) {
                        latest.remove(iv);
                        iv.setImageBitmap(b);
                    }
                });
            });
        }

        /** The picture at least w x h where the file allows, or null when it is neither an image nor a video. */
        private Bitmap decode(int w, int h) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            read(o);
            if (o.outWidth > 0) {
                o.inJustDecodeBounds = false;
                o.inSampleSize = 1;
                while (o.outWidth / (o.inSampleSize * 2) >= w && o.outHeight / (o.inSampleSize * 2) >= h)
                    o.inSampleSize *= 2;
                return read(o);
            }
            try (MediaMetadataRetriever r = new MediaMetadataRetriever()) {
                r.setDataSource(path);
                Bitmap frame = r.getFrameAtTime();
                if (frame == null)
                    return null;
                float f = Math.max((float) w / frame.getWidth(), (float) h / frame.getHeight());
                return f >= 1 ? frame : Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * f)),
                        Math.max(1, Math.round(frame.getHeight() * f)), true);
            } catch (Exception e) {
                return null;
            }
        }

        private Bitmap read(BitmapFactory.Options o) {
            try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
                return BitmapFactory.decodeStream(in, null, o);
            } catch (java.io.IOException e) {
                return null;
            }
        }
    }
}
