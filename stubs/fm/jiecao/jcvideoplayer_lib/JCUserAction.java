// Stand-in for JiaoZiVideoPlayer's (fm.jiecao.jcvideoplayer_lib) JCUserAction: listener of the user actions on a player.
package fm.jiecao.jcvideoplayer_lib;

public interface JCUserAction {
    int ON_CLICK_START_ICON = 0, ON_CLICK_START_ERROR = 1, ON_CLICK_START_AUTO_COMPLETE = 2, ON_CLICK_PAUSE = 3,
            ON_CLICK_RESUME = 4, ON_SEEK_POSITION = 5, ON_AUTO_COMPLETE = 6, ON_QUIT_FULLSCREEN = 8, ON_QUIT_TINYSCREEN = 10;

    void onEvent(int type, String url, int screen, Object... objects);
}
