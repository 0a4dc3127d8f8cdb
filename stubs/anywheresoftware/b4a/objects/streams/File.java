// Stand-in for the B4A runtime's File: real file operations; the folder getDirAssets() names reads the app's assets.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    /** Opens dir/fileName, or the asset fileName when dir is getDirAssets(). */
    public static InputStream open(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    /**
     * With getDirAssets() this checks a relative path by that name, not the app's assets, unlike
     * B4A, where File.Exists finds asset files.
     */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public static long Size(String dir, String fileName) {
        return new java.io.File(dir, fileName).length();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    /** The names in dir in the order they were written (the media screens reverse it to show the newest first);
     *  an uninitialized list when dir is not a readable folder. */
    public static List ListFiles(String dir) throws IOException {
        // With getDirAssets() this reads a relative folder by that name, not the assets, unlike
        // B4A.
        String[] names = new java.io.File(dir).list();
        List l = new List();
        if (names == null)
            return l;
        // Sorting by modification time, then by name, happens only in this stub; B4A keeps the
        // folder's own listing order.
        java.util.Arrays.sort(names, java.util.Comparator.comparingLong((String n) -> new java.io.File(dir, n).lastModified())
                .thenComparing(n -> n));
        l.Initialize();
        for (String n : names)
            l.Add(n);
        return l;
    }

    public static void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
        InputStream in = open(dir1, fileName1);
        try {
            OutputStream out = new FileOutputStream(new java.io.File(dir2, fileName2));
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; )
                    out.write(buf, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
