/*
 * Lays out one row a quarter of the width tall: panel and cta both cover the whole row, mainimage
 * fills the left 0.4 of the width, title and description stack between 0.4 and 0.89, and icon sits
 * between 0.89 and 0.99.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_magnet1 {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel").vw.setTop((int)(0d)

);
views.get("panel").vw.setHeight((int)((0.25*width-0d)

));
views.get("panel").vw.setLeft((int)(0d)

);
views.get("panel").vw.setWidth((int)(1d*width-0d)

);
views.get("icon").vw.setLeft((int)(0.89*width)

);
views.get("icon").vw.setWidth((int)(0.99*width-0.89*width)

);
views.get("icon").vw.setTop((int)((0.07*width)

));
views.get("icon").vw.setHeight((int)((0.17*width-0.07*width)

));
// A 0.05-width square inset 1*scale from the top and right edges: width 1080, scale 3 gives left
// 1080 - 57 = 1023, width 54, spanning 3 to 57 vertically.
views.get("indicative").vw.setLeft((int)((1d*width-(1d*scale+0.05*width))

));
views.get("indicative").vw.setWidth((int)((1d*width-1d*scale-(1d*width-(1d*scale+0.05*width)))

));
views.get("indicative").vw.setTop((int)((1d*scale)

));
views.get("indicative").vw.setHeight((int)((0.05*width+1d*scale-1d*scale)

));
views.get("title").vw.setLeft((int)(0.4*width)

);
views.get("title").vw.setWidth((int)(0.89*width-0.4*width)

);
views.get("title").vw.setTop((int)(0d)

);
views.get("title").vw.setHeight((int)((0.1*width-0d)

));
views.get("description").vw.setLeft((int)(0.4*width)

);
views.get("description").vw.setWidth((int)(0.89*width-0.4*width)

);
views.get("description").vw.setTop((int)((0.1*width)

));
views.get("description").vw.setHeight((int)((0.25*width-2d*scale-0.1*width)

));
views.get("mainimage").vw.setLeft((int)(1d*scale)

);
views.get("mainimage").vw.setWidth((int)(0.4*width-1d*scale)

);
views.get("mainimage").vw.setTop((int)(1d*scale)

);
// Inset 1*scale top and bottom, so the image is 0.25 width minus 2*scale tall and its right edge
// lands at 0.4 of the width.
views.get("mainimage").vw.setHeight((int)((0.25*width-1d*scale-1d*scale)

));
views.get("cta").vw.setLeft((int)(0d)

);
views.get("cta").vw.setWidth((int)(1d*width-0d)

);
views.get("cta").vw.setTop((int)(0d)

);
views.get("cta").vw.setHeight((int)((0.25*width-0d)

));

}
}
