/*
 * Stacks a screen's views under a toolbar after scaling every view at rate 0.3. The toolbar height
 * is chosen by screen size first. Then panel1 and the panel_add panels each read the top and
 * height of a view set just before them, so the statements must keep their order. A back icon and
 * a title are pinned to the right edge inside the toolbar's height. A name missing from the map
 * makes views.get return null, and the call on it throws NullPointerException.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_add {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale
			) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		{
			// Screens above 6.5 get a 64*scale toolbar and all others get 56*scale, which at scale
			// 3 is 192 or 168 pixels.
			if (LayoutBuilder.getScreenSize() > 6.5) {
				views.get("label_toolbar").vw.setHeight((int)(0) + (int)(64d*scale));
				
			}
			else {
				views.get("label_toolbar").vw.setHeight((int)(0) + (int)(56d*scale));
				
			}
			views.get("label1").vw.setTop((int)(0) + (int)(0d*scale));
			views.get("label1").vw.setHeight((int)(0d*scale)+ (int)(0.3*width) - (int)(0));
			// panel1 starts 10*scale below the toolbar height, and its bottom lands at toolbar
			// height plus 0.3*width; at width 1080, scale 3 and a 168 toolbar it is
			// (int)(168+324-198) = 294 tall.
			views.get("panel1").vw.setTop((int)(views.get("label_toolbar").vw.getHeight()+10d*scale));
			views.get("panel1").vw.setHeight((int)(views.get("label_toolbar").vw.getHeight()+0.3*width - (views.get("label_toolbar").vw.getHeight()+10d*scale)));
			// Each panel_add is 0.15*width tall, written as a bottom minus a top, and starts
			// 10*scale under the one before; with the toolbar top at 0, width 1080, scale 3 and a
			// 168 toolbar, panel_add1 sits at 198 and is 162 tall, so panel_add2 starts at 390.
			views.get("panel_add1").vw.setTop((int)(views.get("label_toolbar").vw.getTop()+views.get("label_toolbar").vw.getHeight()+10d*scale));
			views.get("panel_add1").vw.setHeight((int)(views.get("label_toolbar").vw.getTop()+views.get("label_toolbar").vw.getHeight()+0.15*width+10d*scale - (views.get("label_toolbar").vw.getTop()+views.get("label_toolbar").vw.getHeight()+10d*scale)));
			views.get("panel_add2").vw.setTop((int)(views.get("panel_add1").vw.getTop()+views.get("panel_add1").vw.getHeight()+10d*scale));
			views.get("panel_add2").vw.setHeight((int)(views.get("panel_add1").vw.getTop()+views.get("panel_add1").vw.getHeight()+0.15*width+10d*scale - (views.get("panel_add1").vw.getTop()+views.get("panel_add1").vw.getHeight()+10d*scale)));
			views.get("panel_add3").vw.setTop((int)(views.get("panel_add2").vw.getTop()+views.get("panel_add2").vw.getHeight()+10d*scale));
			views.get("panel_add3").vw.setHeight((int)(views.get("panel_add2").vw.getTop()+views.get("panel_add2").vw.getHeight()+0.15*width+10d*scale - (views.get("panel_add2").vw.getTop()+views.get("panel_add2").vw.getHeight()+10d*scale)));
			views.get("panel_add4").vw.setTop((int)(views.get("panel_add3").vw.getTop()+views.get("panel_add3").vw.getHeight()+10d*scale));
			views.get("panel_add4").vw.setHeight((int)(views.get("panel_add3").vw.getTop()+views.get("panel_add3").vw.getHeight()+0.15*width+10d*scale - (views.get("panel_add3").vw.getTop()+views.get("panel_add3").vw.getHeight()+10d*scale)));
			// panel2 starts at the same top as panel_add5, both 10*scale under panel_add4, and
			// stretches to 5*scale above the bottom of the given height.
			views.get("panel2").vw.setTop((int)(views.get("panel_add4").vw.getTop()+views.get("panel_add4").vw.getHeight()+10d*scale));
			views.get("panel2").vw.setHeight((int)(1.0*height-5d*scale - (views.get("panel_add4").vw.getTop()+views.get("panel_add4").vw.getHeight()+10d*scale)));
			views.get("panel_add5").vw.setTop((int)(views.get("panel_add4").vw.getTop()+views.get("panel_add4").vw.getHeight()+10d*scale));
			views.get("panel_add5").vw.setHeight((int)(views.get("panel_add4").vw.getTop()+views.get("panel_add4").vw.getHeight()+0.15*width+10d*scale - (views.get("panel_add4").vw.getTop()+views.get("panel_add4").vw.getHeight()+10d*scale)));
			views.get("panel_add6").vw.setTop((int)(views.get("panel_add5").vw.getTop()+views.get("panel_add5").vw.getHeight()+10d*scale));
			views.get("panel_add6").vw.setHeight((int)(views.get("panel_add5").vw.getTop()+views.get("panel_add5").vw.getHeight()+0.15*width+10d*scale - (views.get("panel_add5").vw.getTop()+views.get("panel_add5").vw.getHeight()+10d*scale)));
			// The back icon is a 25*scale square, 16*scale from the right edge and 16*scale from
			// the top.
			views.get("imageview_back").vw.setLeft((int)(0) + (int)(1.0*width-41d*scale));
			views.get("imageview_back").vw.setWidth((int)(1.0*width-16d*scale - (1.0*width-41d*scale)));
			views.get("imageview_back").vw.setTop((int)(0) + (int)(16d*scale));
			views.get("imageview_back").vw.setHeight((int)(41d*scale - 16d*scale));
			// The title runs from 346*scale to 51*scale short of the right edge, so it is
			// 295*scale wide and ends 10*scale left of the back icon; its height copies the
			// toolbar's, so it must come after the branch above.
			views.get("label_titr").vw.setLeft((int)(0) + (int)(1.0*width-346d*scale));
			views.get("label_titr").vw.setWidth((int)(1.0*width-51d*scale - (1.0*width-346d*scale)));
			views.get("label_titr").vw.setTop((int)(0) + (int)(0d*scale));
			views.get("label_titr").vw.setHeight((int)(0d*scale)+ (int)(views.get("label_toolbar").vw.getHeight()) - (int)(0));
			
		}
    }
}
