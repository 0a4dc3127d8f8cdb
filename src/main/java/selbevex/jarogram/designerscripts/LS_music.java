/*
 * Lays out a toolbar-headed screen with a playback strip from width, height and scale. The toolbar
 * height chosen by screen size feeds the title label, the view below it and panel_play, whose
 * 30*scale strip is placed so its bottom matches the toolbar height. The play icon, name label and
 * time label share a band from 2*scale to 28*scale, with a smaller cancel icon from 7 to 23.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_music {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		// taller toolbar on large screens
		 if( LayoutBuilder.getScreenSize()>6.5){
// At scale 3 this gives 192 against 168 on the other branch; panel_toolbar's height is read back
// below, so these setters must come first.
views.get("panel_toolbar").vw.setHeight((int)((64d)*scale)

);
}
 else{

views.get("panel_toolbar").vw.setHeight((int)((56d)*scale)

);
}
views.get("imageview_back").vw.setLeft((int)((1d*width-41d*scale)

));
views.get("imageview_back").vw.setWidth((int)((1d*width-16d*scale-(1d*width-41d*scale))

));
views.get("imageview_back").vw.setTop((int)((16d)*scale)

);
views.get("imageview_back").vw.setHeight((int)((41d*scale-16d*scale)

));
views.get("imageview_set").vw.setLeft((int)((16d)*scale)

);
views.get("imageview_set").vw.setWidth((int)(41d*scale-16d*scale)

);
views.get("imageview_set").vw.setTop((int)((16d)*scale)

);
views.get("imageview_set").vw.setHeight((int)((41d*scale-16d*scale)

));
views.get("label_titr").vw.setLeft((int)((1d*width-346d*scale)

));
views.get("label_titr").vw.setWidth((int)((1d*width-51d*scale-(1d*width-346d*scale))

));
views.get("label_titr").vw.setTop((int)(0d)

);
views.get("label_titr").vw.setHeight((int)((views.get("panel_toolbar").vw.getHeight()-(0d))

));
views.get("mellalix_layoutview1").vw.setLeft((int)(0d)

);
views.get("mellalix_layoutview1").vw.setWidth((int)((1d*width-0d)

));
views.get("mellalix_layoutview1").vw.setTop((int)((views.get("label_titr").vw.getTop()+views.get("label_titr").vw.getHeight()

))

);
views.get("mellalix_layoutview1").vw.setHeight((int)((1d*height-(views.get("label_titr").vw.getTop()+views.get("label_titr").vw.getHeight()

)))

);
// Top is the toolbar height minus 30*scale and the height reduces to 30*scale, so the strip ends
// at the toolbar height: toolbar 168, scale 3 gives top 78, height 90.
views.get("panel_play").vw.setTop((int)(views.get("panel_toolbar").vw.getHeight()-30d*scale

));
views.get("panel_play").vw.setHeight((int)((views.get("panel_toolbar").vw.getHeight()-(views.get("panel_toolbar").vw.getHeight()-30d*scale)

))

);
views.get("imageview_play").vw.setLeft((int)((4d)*scale)

);
views.get("imageview_play").vw.setWidth((int)(30d*scale-4d*scale)

);
views.get("imageview_play").vw.setTop((int)((2d)*scale)

);
views.get("imageview_play").vw.setHeight((int)((28d*scale-2d*scale)

));
views.get("label_namnusic").vw.setLeft((int)((32d)*scale)

);
// Runs from 32*scale to 0.7 of the width, and label_time from 0.71 of the width to 32*scale short
// of the right edge; width 1080, scale 3 gives 96 to 756 and 766 to 984, width 217 after
// truncation.
views.get("label_namnusic").vw.setWidth((int)(0.7*width-32d*scale)

);
views.get("label_namnusic").vw.setTop((int)((2d)*scale)

);
views.get("label_namnusic").vw.setHeight((int)((28d*scale-2d*scale)

));
views.get("label_time").vw.setLeft((int)(0.71*width)

);
views.get("label_time").vw.setWidth((int)(1d*width-32d*scale-0.71*width)

);
views.get("label_time").vw.setTop((int)((2d)*scale)

);
views.get("label_time").vw.setHeight((int)((28d*scale-2d*scale)

));
// A 16*scale square ending 8*scale before the right edge, inside the 32*scale margin label_time
// leaves.
views.get("imageview_cancell").vw.setLeft((int)(1d*width-24d*scale)

);
views.get("imageview_cancell").vw.setWidth((int)(1d*width-8d*scale-(1d*width-24d*scale))

);
views.get("imageview_cancell").vw.setTop((int)((7d)*scale)

);
views.get("imageview_cancell").vw.setHeight((int)((23d*scale-7d*scale)

));

}
}
