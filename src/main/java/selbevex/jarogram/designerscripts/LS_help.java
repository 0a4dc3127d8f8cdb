/*
 * Sizes a toolbar and places a back icon and a title within its height, after scaling every view
 * at rate 0.3. The toolbar height is picked first because the title's height copies it, so that
 * read must stay after the branch.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_help {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale
			) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		{
			if (LayoutBuilder.getScreenSize() > 6.5) {
				views.get("panel_toolbar").vw.setHeight((int)(0) + (int)(64d*scale));
				
			}
			else {
				views.get("panel_toolbar").vw.setHeight((int)(0) + (int)(56d*scale));
				
			}
			// The icon is a 25*scale square whose right edge is 16*scale from the screen's right;
			// the title ends 10*scale to its left.
			views.get("imageview_back").vw.setLeft((int)(0) + (int)(1.0*width-41d*scale));
			views.get("imageview_back").vw.setWidth((int)(1.0*width-16d*scale - (1.0*width-41d*scale)));
			views.get("imageview_back").vw.setTop((int)(0) + (int)(16d*scale));
			views.get("imageview_back").vw.setHeight((int)(41d*scale - 16d*scale));
			views.get("label_titr").vw.setLeft((int)(0) + (int)(1.0*width-346d*scale));
			views.get("label_titr").vw.setWidth((int)(1.0*width-51d*scale - (1.0*width-346d*scale)));
			views.get("label_titr").vw.setTop((int)(0) + (int)(0d*scale));
			views.get("label_titr").vw.setHeight((int)(0d*scale)+ (int)(views.get("panel_toolbar").vw.getHeight()) - (int)(0));
			
		}
    }
}
