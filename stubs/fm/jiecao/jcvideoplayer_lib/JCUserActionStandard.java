// Stand-in for JiaoZiVideoPlayer's JCUserActionStandard: adds the actions only JCVideoPlayerStandard reports.
package fm.jiecao.jcvideoplayer_lib;

public interface JCUserActionStandard extends JCUserAction {
    int ON_CLICK_START_THUMB = 101, ON_CLICK_BLANK = 102;
}
