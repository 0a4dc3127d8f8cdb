/*
 * Lays out a screen with a toolbar whose height depends on screen size, a back icon and title
 * inside it, and a scroll view filling the rest of the height.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_tnz {
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
		 // The toolbar height must be set before the lines below read it back through getHeight:
		 // 64*scale above screen size 6.5, else 56*scale.
		 LayoutBuilder.scaleAll(views);
		 //panel_toolbar
		 if (LayoutBuilder.getScreenSize()>6.5) { views.get("panel_toolbar").vw.setHeight((int)(64 * scale)); }
		 else { views.get("panel_toolbar").vw.setHeight((int)(56 * scale)); }

		 //imageview_back
		 views.get("imageview_back").vw.setLeft((int)(1*width - (41*scale)));
		 // A 25*scale square sits 16*scale from the top and from the right edge: its width is
		 // w-16s-(w-41s)=25s.
		 views.get("imageview_back").vw.setWidth((int)(1*width - (16*scale) - (1*width - (41*scale))));
		 views.get("imageview_back").vw.setTop((int)(16*scale));
		 views.get("imageview_back").vw.setHeight((int)(41*scale - (16*scale)));

		 //label_titr
		 views.get("label_titr").vw.setLeft((int)(1*width - (346*scale)));
		 views.get("label_titr").vw.setWidth((int)(1*width - (51*scale) - (1*width - (346*scale))));
		 views.get("label_titr").vw.setTop((int)(0d));
		 views.get("label_titr").vw.setHeight((int)(views.get("panel_toolbar").vw.getHeight() - (0d)));

		 //scrollview1
		 views.get("scrollview1").vw.setTop((int)(views.get("panel_toolbar").vw.getHeight()));
		 // Height 800 and a 112 toolbar give top 112 and height 688.
		 views.get("scrollview1").vw.setHeight((int)(1*height - (views.get("panel_toolbar").vw.getHeight())));
	}
}
