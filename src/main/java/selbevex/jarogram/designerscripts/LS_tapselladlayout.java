/*
 * Lays out an ad strip one fifth of the container width tall: a banner in the left 36 percent,
 * title over description between 36 and 84 percent, and a logo at the right. The call-to-action
 * button and the ad panel span the strip.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_tapselladlayout {
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 // Library scaling runs first, so each explicit bound set below overrides it. Every name
		 // must be in the map, since get returns null for a missing key and .vw then throws.
		 LayoutBuilder.setScaleRate(0.3);
		 LayoutBuilder.scaleAll(views);
		if (true) { //lblsponsored
			views.get("lblsponsored").vw.setLeft((int)(0d * scale));
			views.get("lblsponsored").vw.setWidth((int)((1d * scale - (0d * scale))));
			views.get("lblsponsored").vw.setTop((int)(0d * scale));
			views.get("lblsponsored").vw.setHeight((int)((1d * scale - (0d * scale))));
		}
		if (true) { //ivlogo
			// The logo stops 2*scale short of the right edge: width 500 and scale 2 give left 420,
			// width 76, top 10, height 80.
			views.get("ivlogo").vw.setLeft((int)(0.84d * width));
			views.get("ivlogo").vw.setWidth((int)((1d * width - (2d * scale) - (0.84d * width))));
			views.get("ivlogo").vw.setTop((int)(0.02d * width));
			views.get("ivlogo").vw.setHeight((int)((0.18d * width - (0.02d * width))));
		}
		if (true) { //lbltitle
			// Title and description each take 0.1*width of the strip, stacked: width 500 puts both
			// at left 180 with width 240, at tops 0 and 50.
			views.get("lbltitle").vw.setLeft((int)(0.36d * width));
			views.get("lbltitle").vw.setWidth((int)((0.84d * width - (0.36d * width))));
			views.get("lbltitle").vw.setTop((int)(0d * scale));
			views.get("lbltitle").vw.setHeight((int)((0.1d * width - (0d * scale))));
		}
		if (true) { //lbldescription
			views.get("lbldescription").vw.setLeft((int)(0.36d * width));
			views.get("lbldescription").vw.setWidth((int)((0.84d * width - (0.36d * width))));
			views.get("lbldescription").vw.setTop((int)(0.1d * width));
			views.get("lbldescription").vw.setHeight((int)((0.2d * width - (0.1d * width))));
		}
		if (true) { //btncalltoaction
			views.get("btncalltoaction").vw.setLeft((int)(0d * scale));
			views.get("btncalltoaction").vw.setWidth((int)((0.2d * width - (0d * scale))));
			views.get("btncalltoaction").vw.setTop((int)(0d * scale));
			views.get("btncalltoaction").vw.setHeight((int)((0.2d * width - (0d * scale))));
		}
		if (true) { //ivbanner
			// The banner is inset 2*scale on every side but the right: width 500 and scale 2 give
			// height 100-4-4=92.
			views.get("ivbanner").vw.setLeft((int)(2d * scale));
			views.get("ivbanner").vw.setWidth((int)((0.36d * width - (2d * scale))));
			views.get("ivbanner").vw.setTop((int)(2d * scale));
			views.get("ivbanner").vw.setHeight((int)((0.2d * width - (2d * scale))- (2d * scale)));
		}

		 //btncalltoaction
		 views.get("btncalltoaction").vw.setLeft((int)(0d));
		 views.get("btncalltoaction").vw.setWidth((int)(width - (0d)));
		 views.get("btncalltoaction").vw.setTop((int)(0d));
		 views.get("btncalltoaction").vw.setHeight((int)(0.2 * width - (0d)));

		 //adpanel
		 views.get("adpanel").vw.setTop((int)(0*scale));
		 // Only vertical bounds are set here, so left and width stay as scaling left them.
		 views.get("adpanel").vw.setHeight((int)(0.2*width - (0*scale)));
	}
}
