// Stand-in for JiaoZiVideoPlayer's R: ids of the player's child views that callers look up with findViewById.
package fm.jiecao.jcvideoplayer_lib;

import android.view.View;

public final class R {
    public static final class id {
        public static final int thumb = View.generateViewId(), layout_bottom = View.generateViewId(),
                bottom_seek_progress = View.generateViewId();
    }
}
