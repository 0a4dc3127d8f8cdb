/*
 * Lays out a screen below a size-dependent toolbar: an upper panel ending at 60 percent of the
 * height, with items placed against its bottom, and a lower panel where labels stack one under
 * another. Later placements read heights and tops set earlier, so the order of steps carries the
 * layout.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_weektime {
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.3);
		 LayoutBuilder.scaleAll(views);
		 //panel_toolbar
		 if (LayoutBuilder.getScreenSize()>6.5) { views.get("panel_toolbar").vw.setHeight((int)(64 * scale)); }
		 else { views.get("panel_toolbar").vw.setHeight((int)(56 * scale)); }

		 //imageview_back
		 views.get("imageview_back").vw.setLeft((int)(1*width - (41*scale)));
		 views.get("imageview_back").vw.setWidth((int)(1*width - (16*scale) - (1*width - (41*scale))));
		 views.get("imageview_back").vw.setTop((int)(16*scale));
		 views.get("imageview_back").vw.setHeight((int)(41*scale - (16*scale)));

		 //label_titr
		 views.get("label_titr").vw.setLeft((int)(1*width - (346*scale)));
		 views.get("label_titr").vw.setWidth((int)(1*width - (51*scale) - (1*width - (346*scale))));
		 views.get("label_titr").vw.setTop((int)(0d));
		 views.get("label_titr").vw.setHeight((int)(views.get("panel_toolbar").vw.getHeight() - (0d)));

		 //panel_nmodar
		 views.get("panel_nmodar").vw.setTop((int)(views.get("panel_toolbar").vw.getHeight()));
		 // The upper panel runs from the toolbar's bottom to 0.6*height: height 800, scale 2 and a
		 // small screen give top 112, height 368.
		 views.get("panel_nmodar").vw.setHeight((int)(0.6*height - (views.get("panel_toolbar").vw.getHeight())));

		 //panel_showtime
		 views.get("panel_showtime").vw.setLeft((int)(0.45*width));
		 views.get("panel_showtime").vw.setWidth((int)(0.55*width - (0.45*width)));
		 // The box is placed by the panel's height, not by screen edges, and is 0.1*width tall,
		 // ending 0.1*width above that mark: width 400 and panel height 368 give left 180, width
		 // 40, top 288, height 40.
		 views.get("panel_showtime").vw.setTop((int)(views.get("panel_nmodar").vw.getHeight() - (0.2*width)));
		 views.get("panel_showtime").vw.setHeight((int)(views.get("panel_nmodar").vw.getHeight() - (0.1*width) - (views.get("panel_nmodar").vw.getHeight() - (0.2*width))));

		 //imageview1
		 views.get("imageview1").vw.setLeft((int)(0.01*width));
		 views.get("imageview1").vw.setWidth((int)(0.09*width - (0.01*width)));
		 views.get("imageview1").vw.setTop((int)(0.01*width));
		 views.get("imageview1").vw.setHeight((int)(0.09*width - (0.01*width)));

		 //imageview_khat
		 views.get("imageview_khat").vw.setTop((int)(views.get("panel_nmodar").vw.getHeight() - (0.09*width)));
		 // The bottom strip is 0.09*width, measured from the panel height: with 368 and width 400,
		 // top 332, height 36.
		 views.get("imageview_khat").vw.setHeight((int)(views.get("panel_nmodar").vw.getHeight() - (views.get("panel_nmodar").vw.getHeight() - (0.09*width))));

		 //panel_time
		 views.get("panel_time").vw.setTop((int)(0.6*height));
		 // Height 800 gives top 480 and height 320.
		 views.get("panel_time").vw.setHeight((int)(1*height - (0.6*height)));

		 //label_tarikh
		 views.get("label_tarikh").vw.setTop((int)(0d));
		 views.get("label_tarikh").vw.setHeight((int)(0.15*width - (0d)));

		 //label_khat
		 views.get("label_khat").vw.setTop((int)(views.get("label_tarikh").vw.getTop() + views.get("label_tarikh").vw.getHeight()));

		 //label_emrooz
		 views.get("label_emrooz").vw.setTop((int)(views.get("label_khat").vw.getTop() + views.get("label_khat").vw.getHeight()));
		 // Each label starts at the previous one's bottom, and label_khat keeps its scaled height.
		 // This height formula reduces to 0.15*width: width 400 and khat at 60 with height 10 give
		 // top 70, height 60.
		 views.get("label_emrooz").vw.setHeight((int)(views.get("label_khat").vw.getTop() + views.get("label_khat").vw.getHeight() + (0.15*width) - (views.get("label_khat").vw.getTop() + views.get("label_khat").vw.getHeight())));

		 //label_week
		 views.get("label_week").vw.setTop((int)(views.get("label_emrooz").vw.getTop() + views.get("label_emrooz").vw.getHeight()));
		 views.get("label_week").vw.setHeight((int)(views.get("label_emrooz").vw.getTop() + views.get("label_emrooz").vw.getHeight() + (0.15*width) - (views.get("label_emrooz").vw.getTop() + views.get("label_emrooz").vw.getHeight())));

		 //label_mah
		 views.get("label_mah").vw.setTop((int)(views.get("label_week").vw.getTop() + views.get("label_week").vw.getHeight()));
		 // In that example week sits at 130 and mah at 190. Moving a step above the one it reads
		 // would use stale bounds.
		 views.get("label_mah").vw.setHeight((int)(views.get("label_week").vw.getTop() + views.get("label_week").vw.getHeight() + (0.15*width) - (views.get("label_week").vw.getTop() + views.get("label_week").vw.getHeight())));

		 //imageview_chh
		 views.get("imageview_chh").vw.setTop((int)(0d));
		 // Only vertical bounds are set: top 0 and a height equal to the full width.
		 views.get("imageview_chh").vw.setHeight((int)(1*width - (0d)));
	}
}
