/*
 * Decodes an image file downscaled by a power-of-two factor so the bitmap is close to the
 * requested size. The file is read twice, first for dimensions only and then for the pixels.
 */
package ir.torrovik.arasynctask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;

@BA.ShortName("ARImageLoader")
public class ARImageLoader {


    public Bitmap toBitmap(String path, int width, int height) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, width, height);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Doubles the factor while both halved sides still meet the request. For 4000x3000 and a
     * 1000x750 request, the halves 2000x1500 pass at 1 and 2 but give 500x375 at 4, so the result
     * is 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
