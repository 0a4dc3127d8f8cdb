// Stand-in for JiaoZiVideoPlayer's JCUtils: turns a folder and file name, or a path, into the path the player opens.
package fm.jiecao.jcvideoplayer_lib;

import java.io.File;
import java.io.IOException;

public class JCUtils {
    public static String getRealPath(String dir, String fileName) throws IOException {
        return new File(dir, fileName).getCanonicalPath();
    }

    /** Urls (scheme://...) are kept as they are. */
    public static String getRealPath(String path) throws IOException {
        return path.contains("://") ? path : new File(path).getCanonicalPath();
    }
}
