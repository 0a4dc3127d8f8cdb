/*
 * Lays out three stacked sections whose vertical geometry comes from the width alone:
 * panel_backhajm spans 0 to 0.67 of the width, panel_backtime 0.67 to 1.34 and panel_backnot 1.34
 * to 1.89, whatever the height. The first two repeat the same label, switch, inner panel, title,
 * seekbar and caption offsets under their own names; the third has only label, switch, inner panel
 * and title. Every inner panel takes its top from label_hajm's bounds, so those must be set first.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lodtnz {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel_backhajm").vw.setTop((int)(0d)

);
// At width 1080 this is 0.67*1080 = 723.6, truncated to 723.
views.get("panel_backhajm").vw.setHeight((int)((0.67*width-0d)

));
views.get("label_hajm").vw.setLeft((int)((0.5*width)

));
views.get("label_hajm").vw.setWidth((int)((1d*width-16d*scale-0.5*width)

));
views.get("label_hajm").vw.setTop((int)((0.03*width)

));
views.get("label_hajm").vw.setHeight((int)((0.15*width-0.03*width)

));
views.get("acswitch_hajm").vw.setLeft((int)((16d)*scale)

);
// The 16*scale terms cancel, so the switch is 0.2 of the width wide from 16*scale, in the same
// 0.03-to-0.15-width band as the label.
views.get("acswitch_hajm").vw.setWidth((int)(16d*scale+0.2*width-16d*scale)

);
views.get("acswitch_hajm").vw.setTop((int)((0.03*width)

));
views.get("acswitch_hajm").vw.setHeight((int)((0.15*width-0.03*width)

));
views.get("panel_matnhajn").vw.setLeft((int)((16d)*scale)

);
views.get("panel_matnhajn").vw.setWidth((int)(1d*width-16d*scale-16d*scale)

);
// Adds label_hajm's truncated top and height plus 0.01 width: at width 1080 that is 32 + 129 +
// 10.8, so top 171, and height 702 - 171.8 truncates to 530.
views.get("panel_matnhajn").vw.setTop((int)((views.get("label_hajm").vw.getTop()+views.get("label_hajm").vw.getHeight()+0.01*width)

));
views.get("panel_matnhajn").vw.setHeight((int)((0.65*width-(views.get("label_hajm").vw.getTop()+views.get("label_hajm").vw.getHeight()+0.01*width)

)));
views.get("label_titrhajm").vw.setLeft((int)((10d)*scale)

);
views.get("label_titrhajm").vw.setWidth((int)(1d*width-42d*scale-10d*scale)

);
views.get("label_titrhajm").vw.setTop((int)((0.03*width)

));
views.get("label_titrhajm").vw.setHeight((int)((0.16*width-0.03*width)

));
views.get("acseekbar_hajm").vw.setLeft((int)((4d)*scale)

);
// Spans from 4*scale to 36*scale short of the right edge, in the band 0.26 to 0.36 of the width,
// directly above the caption at 0.36 to 0.46.
views.get("acseekbar_hajm").vw.setWidth((int)(1d*width-36d*scale-4d*scale)

);
views.get("acseekbar_hajm").vw.setTop((int)((0.26*width)

));
views.get("acseekbar_hajm").vw.setHeight((int)((0.36*width-0.26*width)

));
views.get("label_addhajm").vw.setWidth((int)(0.4*width)

);
// Must follow the width setter because it reads the width back, centring the label on 0.5 width
// minus 16*scale: width 1080, scale 3 gives width 432 and left 540 - 48 - 216 = 276.
views.get("label_addhajm").vw.setLeft((int)(0.5*width-16d*scale-views.get("label_addhajm").vw.getWidth()/2)

);
views.get("label_addhajm").vw.setTop((int)((0.36*width)

));
views.get("label_addhajm").vw.setHeight((int)((0.46*width-0.36*width)

));
// Fixed 80*scale wide from 20*scale in the band 0.25 to 0.3 of the width; label_b mirrors it from
// 120*scale to 50*scale short of the right edge.
views.get("label_a").vw.setLeft((int)((20d)*scale)

);
views.get("label_a").vw.setWidth((int)(100d*scale-20d*scale)

);
views.get("label_a").vw.setTop((int)((0.25*width)

));
views.get("label_a").vw.setHeight((int)((0.3*width-0.25*width)

));
views.get("label_b").vw.setLeft((int)((1d*width-120d*scale)

));
views.get("label_b").vw.setWidth((int)((1d*width-50d*scale-(1d*width-120d*scale))

));
views.get("label_b").vw.setTop((int)((0.25*width)

));
views.get("label_b").vw.setHeight((int)((0.3*width-0.25*width)

));
// Starts where panel_backhajm ends and is the same 0.67 widths tall.
views.get("panel_backtime").vw.setTop((int)(0.67*width

));
views.get("panel_backtime").vw.setHeight((int)((1.34*width-0.67*width)

));
views.get("label_time").vw.setLeft((int)((0.5*width)

));
views.get("label_time").vw.setWidth((int)((1d*width-16d*scale-0.5*width)

));
views.get("label_time").vw.setTop((int)((0.03*width)

));
views.get("label_time").vw.setHeight((int)((0.15*width-0.03*width)

));
views.get("acswitch_time").vw.setLeft((int)((16d)*scale)

);
views.get("acswitch_time").vw.setWidth((int)(16d*scale+0.2*width-16d*scale)

);
views.get("acswitch_time").vw.setTop((int)((0.03*width)

));
views.get("acswitch_time").vw.setHeight((int)((0.15*width-0.03*width)

));
views.get("panel_matntime").vw.setLeft((int)((16d)*scale)

);
views.get("panel_matntime").vw.setWidth((int)(1d*width-16d*scale-16d*scale)

);
// Reads label_hajm rather than label_time; both use the same formulas so the values match, but
// editing label_hajm's top or height also moves this panel and panel_matnnot.
views.get("panel_matntime").vw.setTop((int)((views.get("label_hajm").vw.getTop()+views.get("label_hajm").vw.getHeight()+0.01*width)

));
views.get("panel_matntime").vw.setHeight((int)((0.65*width-(views.get("label_hajm").vw.getTop()+views.get("label_hajm").vw.getHeight()+0.01*width)

)));
views.get("label_titrtime").vw.setLeft((int)((10d)*scale)

);
views.get("label_titrtime").vw.setWidth((int)(1d*width-42d*scale-10d*scale)

);
views.get("label_titrtime").vw.setTop((int)((0.03*width)

));
views.get("label_titrtime").vw.setHeight((int)((0.16*width-0.03*width)

));
views.get("acseekbar_time").vw.setLeft((int)((4d)*scale)

);
views.get("acseekbar_time").vw.setWidth((int)(1d*width-36d*scale-4d*scale)

);
views.get("acseekbar_time").vw.setTop((int)((0.26*width)

));
views.get("acseekbar_time").vw.setHeight((int)((0.36*width-0.26*width)

));
views.get("label_addtime").vw.setWidth((int)(0.4*width)

);
views.get("label_addtime").vw.setLeft((int)(0.5*width-16d*scale-views.get("label_addtime").vw.getWidth()/2)

);
views.get("label_addtime").vw.setTop((int)((0.36*width)

));
views.get("label_addtime").vw.setHeight((int)((0.46*width-0.36*width)

));
views.get("label_aa").vw.setLeft((int)((20d)*scale)

);
views.get("label_aa").vw.setWidth((int)(100d*scale-20d*scale)

);
views.get("label_aa").vw.setTop((int)((0.25*width)

));
views.get("label_aa").vw.setHeight((int)((0.3*width-0.25*width)

));
views.get("label_bb").vw.setLeft((int)((1d*width-120d*scale)

));
views.get("label_bb").vw.setWidth((int)((1d*width-50d*scale-(1d*width-120d*scale))

));
views.get("label_bb").vw.setTop((int)((0.25*width)

));
views.get("label_bb").vw.setHeight((int)((0.3*width-0.25*width)

));
// The third band runs from 1.34 to 1.89 of the width, 0.55 widths tall.
views.get("panel_backnot").vw.setTop((int)(1.34*width

));
views.get("panel_backnot").vw.setHeight((int)((1.89*width-1.34*width)

));
views.get("label_not").vw.setLeft((int)((0.5*width)

));
views.get("label_not").vw.setWidth((int)((1d*width-16d*scale-0.5*width)

));
views.get("label_not").vw.setTop((int)((0.03*width)

));
views.get("label_not").vw.setHeight((int)((0.15*width-0.03*width)

));
views.get("acswitch_not").vw.setLeft((int)((16d)*scale)

);
views.get("acswitch_not").vw.setWidth((int)(16d*scale+0.2*width-16d*scale)

);
views.get("acswitch_not").vw.setTop((int)((0.03*width)

));
views.get("acswitch_not").vw.setHeight((int)((0.15*width-0.03*width)

));
views.get("panel_matnnot").vw.setLeft((int)((16d)*scale)

);
views.get("panel_matnnot").vw.setWidth((int)(1d*width-16d*scale-16d*scale)

);
views.get("panel_matnnot").vw.setTop((int)((views.get("label_hajm").vw.getTop()+views.get("label_hajm").vw.getHeight()+0.01*width)

));
// Bottom is 0.45 of the width instead of 0.65, so at width 1080 this panel is 314 high against 530
// in the other sections.
views.get("panel_matnnot").vw.setHeight((int)((0.45*width-(views.get("label_hajm").vw.getTop()+views.get("label_hajm").vw.getHeight()+0.01*width)

)));
views.get("label_titrnot").vw.setLeft((int)((10d)*scale)

);
views.get("label_titrnot").vw.setWidth((int)(1d*width-42d*scale-10d*scale)

);
views.get("label_titrnot").vw.setTop((int)((0.03*width)

));
views.get("label_titrnot").vw.setHeight((int)((0.16*width-0.03*width)

));

}
}
