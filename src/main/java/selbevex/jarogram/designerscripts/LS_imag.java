/*
 * Lays out named views for one screen from the parent's width and height and a scale factor, on
 * top of the library's proportional scaling. A toolbar height is picked first and read back later:
 * the video panel, the title label, the view below it and the panel_longclick strip all derive
 * from it, and panel_botun derives from the video panel's final height. Because later statements
 * read values written by earlier ones, reordering them changes the result.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_imag {
/**
 * Each key looked up below must be present in views: LinkedHashMap.get returns null for a missing
 * key, and the following .vw access then throws NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
// Runs before the explicit setters, so they replace the scaled values of the properties they
// touch.
LayoutBuilder.scaleAll(views);
		// taller toolbar on large screens
		 if( LayoutBuilder.getScreenSize()>6.5){
// At scale 3 this branch gives 192 and the other 168; every later read of panel_toolbar's height
// sees the chosen value.
views.get("panel_toolbar").vw.setHeight((int)((64d)*scale)

);
}
 else{

views.get("panel_toolbar").vw.setHeight((int)((56d)*scale)

);
}
views.get("panel_video").vw.setTop((int)(views.get("panel_toolbar").vw.getHeight()

));
views.get("panel_video").vw.setHeight((int)((1d*height-(views.get("panel_toolbar").vw.getHeight()

)))

);
// Top is minus the toolbar height and the height works out to plus the toolbar height, so
// panel_longclick sits wholly above y 0, its bottom edge on it, sized like the toolbar.
views.get("panel_longclick").vw.setTop((int)((0d-views.get("panel_toolbar").vw.getHeight()

))

);
views.get("panel_longclick").vw.setHeight((int)((0d-(0d-views.get("panel_toolbar").vw.getHeight()

)))

);
views.get("imageview_back").vw.setLeft((int)((1d*width-41d*scale)

));
// Width is the gap between the right edge minus 16*scale and the left just set: width 1080, scale
// 3 gives left 957 and width 1032 - 957 = 75, a 25*scale square.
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
views.get("imageview_delet").vw.setLeft((int)(0d)

);
views.get("imageview_delet").vw.setWidth((int)(40d*scale-(0d))

);
views.get("imageview_delet").vw.setTop((int)((5d)*scale)

);
views.get("imageview_delet").vw.setHeight((int)((45d*scale-5d*scale)

));
// Overrides the left set above, centring the icon on 0.4 of the width using the width already
// applied and integer halving: width 1080, scale 3 gives icon width 120 and left 432 - 60 = 372.
// Save and sheir use 0.15 and 0.65 the same way.
views.get("imageview_delet").vw.setLeft((int)(0.4*width-views.get("imageview_delet").vw.getWidth()/2)

);
views.get("imageview_sheir").vw.setLeft((int)(0d*scale)

);
views.get("imageview_sheir").vw.setWidth((int)(40d*scale-0d*scale)

);
views.get("imageview_sheir").vw.setTop((int)((5d)*scale)

);
views.get("imageview_sheir").vw.setHeight((int)((45d*scale-5d*scale)

));
views.get("imageview_sheir").vw.setLeft((int)(0.65*width-views.get("imageview_sheir").vw.getWidth()/2)

);
views.get("imageview_save").vw.setLeft((int)(0d)

);
views.get("imageview_save").vw.setWidth((int)(40d*scale-(0d))

);
views.get("imageview_save").vw.setTop((int)((5d)*scale)

);
views.get("imageview_save").vw.setHeight((int)((45d*scale-5d*scale)

));
views.get("imageview_save").vw.setLeft((int)(0.15*width-views.get("imageview_save").vw.getWidth()/2)

);
views.get("imageview_cancel").vw.setLeft((int)((16d)*scale)

);
views.get("imageview_cancel").vw.setWidth((int)(36d*scale-16d*scale)

);
views.get("imageview_cancel").vw.setTop((int)((18d)*scale)

);
views.get("imageview_cancel").vw.setHeight((int)((38d*scale-18d*scale)

));
views.get("imageview_delete").vw.setLeft((int)((66d)*scale)

);
views.get("imageview_delete").vw.setWidth((int)(90d*scale-66d*scale)

);
views.get("imageview_delete").vw.setTop((int)((16d)*scale)

);
views.get("imageview_delete").vw.setHeight((int)((40d*scale-16d*scale)

));
views.get("imageview_savekol").vw.setLeft((int)((120d)*scale)

);
views.get("imageview_savekol").vw.setWidth((int)(144d*scale-120d*scale)

);
views.get("imageview_savekol").vw.setTop((int)((16d)*scale)

);
views.get("imageview_savekol").vw.setHeight((int)((40d*scale-16d*scale)

));
views.get("label_number").vw.setLeft((int)((1d*width-0.35*width)

));
views.get("label_number").vw.setWidth((int)((1d*width-16d*scale-(1d*width-0.35*width))

));
views.get("label_number").vw.setTop((int)(0d)

);
views.get("label_number").vw.setHeight((int)((views.get("panel_longclick").vw.getHeight()-(0d))

));
views.get("imageview_sheirkol").vw.setLeft((int)((174d)*scale)

);
views.get("imageview_sheirkol").vw.setWidth((int)(198d*scale-174d*scale)

);
views.get("imageview_sheirkol").vw.setTop((int)((16d)*scale)

);
views.get("imageview_sheirkol").vw.setHeight((int)((40d*scale-16d*scale)

));
views.get("panel_botun").vw.setLeft((int)(0.1*width)

);
views.get("panel_botun").vw.setWidth((int)(0.9*width-0.1*width)

);
// Places panel_botun from panel_video's height: top is that height minus 66*scale and its height
// is always 50*scale, leaving 16*scale below; video height 1752 at scale 3 gives top 1554, height
// 150.
views.get("panel_botun").vw.setTop((int)(views.get("panel_video").vw.getHeight()-66d*scale

));
views.get("panel_botun").vw.setHeight((int)((views.get("panel_video").vw.getHeight()-16d*scale-(views.get("panel_video").vw.getHeight()-66d*scale)

))

);

}
}
