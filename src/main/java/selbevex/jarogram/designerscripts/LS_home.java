/*
 * Arranges a home screen after scaling every view at rate 0.3. It sets a toolbar and title sized
 * by screen size, a top half and a bottom half split at 0.5*height, centred labels and images, and
 * a grid of two rows and three columns of icons with captions. Positions are mostly fractions of
 * width and height, with 16*scale side margins in the grid. Many statements read the left, width,
 * top or height that earlier ones set: the divider lefts feed the column widths, and the column
 * labels feed the icons and captions. Their order must therefore be kept.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_home {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale
			) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		{
			// Larger screens get a 64*scale toolbar and a title ending 62*scale from the right,
			// others 56*scale and 46*scale; at width 1080 and scale 3 the small case gives a title
			// from 540 that is (int)(1080-138-540) = 402 wide.
			if (LayoutBuilder.getScreenSize() > 6.5) {
				views.get("actoolbarlight1").vw.setHeight((int)(0) + (int)(64d*scale));
				views.get("label_titel").vw.setLeft((int)(0) + (int)(0.5*width));
				views.get("label_titel").vw.setWidth((int)(1.0*width-62d*scale - 0.5*width));
				
			}
			else {
				views.get("actoolbarlight1").vw.setHeight((int)(0) + (int)(56d*scale));
				views.get("label_titel").vw.setLeft((int)(0) + (int)(0.5*width));
				views.get("label_titel").vw.setWidth((int)(1.0*width-46d*scale - 0.5*width));
				
			}
			views.get("label_parmeshn").vw.setLeft((int)(0) + (int)(0.2*width));
			views.get("label_parmeshn").vw.setWidth((int)(0.8*width - 0.2*width));
			views.get("label_parmeshn").vw.setHeight((int)(0) + (int)(0.15*width));
			// Centring subtracts half the height with integer division, dropping a half pixel on
			// odd heights; at width 1080 and height 1920 this label is 162 tall and its top is
			// 960-81 = 879.
			views.get("label_parmeshn").vw.setTop((int)(0.5*height - views.get("label_parmeshn").vw.getHeight()/2));
			// imageview_lod and imageview_jaro get the same box: 0.3 to 0.7 of the width,
			// 0.4*width tall, centred on 0.4*height.
			views.get("imageview_lod").vw.setLeft((int)(0) + (int)(0.3*width));
			views.get("imageview_lod").vw.setWidth((int)(0.7*width - 0.3*width));
			views.get("imageview_lod").vw.setHeight((int)(0) + (int)(0.4*width));
			views.get("imageview_lod").vw.setTop((int)(0.4*height - views.get("imageview_lod").vw.getHeight()/2));
			views.get("imageview_jaro").vw.setLeft((int)(0) + (int)(0.3*width));
			views.get("imageview_jaro").vw.setWidth((int)(0.7*width - 0.3*width));
			views.get("imageview_jaro").vw.setHeight((int)(0) + (int)(0.4*width));
			views.get("imageview_jaro").vw.setTop((int)(0.4*height - views.get("imageview_jaro").vw.getHeight()/2));
			// panel_celen fills the top half; the image and labels after it are placed by width
			// fractions alone, so the image is a 0.34*width square.
			views.get("panel_celen").vw.setTop((int)(0) + (int)(0d*scale));
			views.get("panel_celen").vw.setHeight((int)(0d*scale)+ (int)(0.5*height) - (int)(0));
			views.get("imageview_celer").vw.setLeft((int)(0) + (int)(0.33*width));
			views.get("imageview_celer").vw.setWidth((int)(0.67*width - 0.33*width));
			views.get("imageview_celer").vw.setTop((int)(0) + (int)(0.15*width));
			views.get("imageview_celer").vw.setHeight((int)(0.49*width - 0.15*width));
			views.get("label_ram").vw.setLeft((int)(0) + (int)(0.07*width));
			views.get("label_ram").vw.setWidth((int)(0.93*width - 0.07*width));
			views.get("label_ram").vw.setTop((int)(0) + (int)(0.68*width));
			views.get("label_ram").vw.setHeight((int)(0.78*width - 0.68*width));
			views.get("label_ramkol").vw.setLeft((int)(0) + (int)(0.33*width));
			views.get("label_ramkol").vw.setWidth((int)(0.67*width - 0.33*width));
			views.get("label_ramkol").vw.setTop((int)(0) + (int)(0.55*width));
			views.get("label_ramkol").vw.setHeight((int)(0.67*width - 0.55*width));
			views.get("label_titel").vw.setTop((int)(0) + (int)(0d*scale));
			views.get("label_titel").vw.setHeight((int)(0d*scale)+ (int)(views.get("actoolbarlight1").vw.getHeight()) - (int)(0));
			// panel_blue starts at 0.5*height, where panel_celen ends, and runs to the bottom.
			views.get("panel_blue").vw.setTop((int)(0.5*height));
			views.get("panel_blue").vw.setHeight((int)(1.0*height - 0.5*height));
			views.get("panel_time").vw.setLeft((int)(0) + (int)(0.1*width));
			views.get("panel_time").vw.setWidth((int)(0.9*width - 0.1*width));
			views.get("panel_time").vw.setHeight((int)(0) + (int)(0.12*width));
			// panel_time is centred on the 0.5*height line; at width 1080 its height is (int)129.6
			// = 129, half of that in int division is 64, so at height 1920 its top is 896.
			views.get("panel_time").vw.setTop((int)(0.5*height - views.get("panel_time").vw.getHeight()/2));
			// label_time ends at 0.68*width and the time icon spans 0.7 to 0.78*width as a
			// 0.08*width square, both short of 0.8*width, the width given to panel_time.
			views.get("label_time").vw.setLeft((int)(0) + (int)(0d*scale));
			views.get("label_time").vw.setWidth((int)(0d*scale)+ (int)(0.68*width) - (int)(0));
			views.get("label_time").vw.setTop((int)(0) + (int)(0d*scale));
			views.get("label_time").vw.setHeight((int)(0d*scale)+ (int)(0.12*width) - (int)(0));
			views.get("imageview_time").vw.setLeft((int)(0) + (int)(0.7*width));
			views.get("imageview_time").vw.setWidth((int)(0.78*width - 0.7*width));
			views.get("imageview_time").vw.setTop((int)(0) + (int)(0.02*width));
			views.get("imageview_time").vw.setHeight((int)(0.1*width - 0.02*width));
			// Row one of the grid spans 0.04 to 0.19 of the height and row two 0.22 to 0.36;
			// katea1 and katea3 share the first column line, katea2 and katea4 the second.
			views.get("label_katea1").vw.setTop((int)(0) + (int)(0.04*height));
			views.get("label_katea1").vw.setHeight((int)(0.19*height - 0.04*height));
			// Column lines sit at one-third and two-thirds of the width inside 16*scale margins.
			// At width 1080 and scale 3 the first is (1080-96)/3+48 = 376. The four dividers are
			// centered on their lines using widths these lines never set.
			views.get("label_katea1").vw.setLeft((int)((1.0*width-32d*scale)/3+16d*scale - views.get("label_katea1").vw.getWidth()/2));
			views.get("label_katea2").vw.setTop((int)(0) + (int)(0.04*height));
			views.get("label_katea2").vw.setHeight((int)(0.19*height - 0.04*height));
			views.get("label_katea2").vw.setLeft((int)((1.0*width-32d*scale)/3*2+16d*scale - views.get("label_katea2").vw.getWidth()/2));
			views.get("label_katea3").vw.setTop((int)(0) + (int)(0.22*height));
			views.get("label_katea3").vw.setHeight((int)(0.36*height - 0.22*height));
			views.get("label_katea3").vw.setLeft((int)((1.0*width-32d*scale)/3+16d*scale - views.get("label_katea3").vw.getWidth()/2));
			views.get("label_katea4").vw.setTop((int)(0) + (int)(0.22*height));
			views.get("label_katea4").vw.setHeight((int)(0.36*height - 0.22*height));
			views.get("label_katea4").vw.setLeft((int)((1.0*width-32d*scale)/3*2+16d*scale - views.get("label_katea4").vw.getWidth()/2));
			views.get("label_khat1").vw.setLeft((int)(0) + (int)(16d*scale));
			// The three column labels are split by the katea1 and katea2 left edges with a
			// 0.02*height gap on each side. They must follow the katea lines above. At height 1920
			// the gap is 38.4, so with a 3 pixel wide katea1 at 375 khat1 is (int)(375-38.4-48) = 288
			// wide.
			views.get("label_khat1").vw.setWidth((int)(views.get("label_katea1").vw.getLeft()-0.02*height - 16d*scale));
			// The column labels are centred on 0.2*height using their own heights, which these
			// lines never set.
			views.get("label_khat1").vw.setTop((int)(0.2*height - views.get("label_khat1").vw.getHeight()/2));
			// With 3 pixel wide dividers, height 1920, width 1080 and scale 3, katea2 sits at 703,
			// so kate2 starts at 413 and is (int)(703-38.4-413.4) = 251 wide, and kate3 starts at
			// 741 and is (int)(1032-741.4) = 290 wide.
			views.get("label_kate2").vw.setLeft((int)(0) + (int)(views.get("label_katea1").vw.getLeft()+0.02*height));
			views.get("label_kate2").vw.setWidth((int)(views.get("label_katea2").vw.getLeft()-0.02*height - (views.get("label_katea1").vw.getLeft()+0.02*height)));
			views.get("label_kate2").vw.setTop((int)(0.2*height - views.get("label_kate2").vw.getHeight()/2));
			views.get("label_kate3").vw.setLeft((int)(0) + (int)(views.get("label_katea2").vw.getLeft()+0.02*height));
			views.get("label_kate3").vw.setWidth((int)(1.0*width-16d*scale - (views.get("label_katea2").vw.getLeft()+0.02*height)));
			views.get("label_kate3").vw.setTop((int)(0.2*height - views.get("label_kate3").vw.getHeight()/2));
			views.get("imageview_muisc").vw.setHeight((int)(0) + (int)(0.12*width));
			views.get("imageview_muisc").vw.setWidth((int)(0) + (int)(0.12*width));
			// Halving the khat1 width may leave a fraction. For 288: 144+48-64 = 128.
			views.get("imageview_muisc").vw.setLeft((int)(views.get("label_khat1").vw.getWidth()/2d+16d*scale - views.get("imageview_muisc").vw.getWidth()/2));
			// Each icon is centred one third of the way down its row's divider; with katea1 288
			// tall, height 1920 and a 129 pixel icon the top is (int)(96+76.8-64) = 108.
			views.get("imageview_muisc").vw.setTop((int)(views.get("label_katea1").vw.getHeight()/3d+0.04*height - views.get("imageview_muisc").vw.getHeight()/2));
			views.get("label_music").vw.setLeft((int)(0) + (int)(16d*scale));
			views.get("label_music").vw.setWidth((int)(views.get("label_katea1").vw.getLeft()-0.02*height - 16d*scale));
			// Each caption starts 0.01*height under its icon and ends at its row's bottom line;
			// with the icon top 108 and height 129 at height 1920 this gives a top of (int)256.2 =
			// 256 and a height of (int)(364.8-256.2) = 108, and the height goes negative wherever
			// that start passes the bottom line.
			views.get("label_music").vw.setTop((int)(views.get("imageview_muisc").vw.getTop()+views.get("imageview_muisc").vw.getHeight()+0.01*height));
			views.get("label_music").vw.setHeight((int)(0.19*height - (views.get("imageview_muisc").vw.getTop()+views.get("imageview_muisc").vw.getHeight()+0.01*height)));
			views.get("imageview_vosi").vw.setHeight((int)(0) + (int)(0.12*width));
			views.get("imageview_vosi").vw.setWidth((int)(0) + (int)(0.12*width));
			// The middle icons centre on 0.5*width rather than on kate2's centre, which the 251
			// wide kate2 above puts near 538.
			views.get("imageview_vosi").vw.setLeft((int)(0.5*width - views.get("imageview_vosi").vw.getWidth()/2));
			views.get("imageview_vosi").vw.setTop((int)(views.get("label_katea1").vw.getHeight()/3d+0.04*height - views.get("imageview_vosi").vw.getHeight()/2));
			views.get("label_vosi").vw.setLeft((int)(0) + (int)(views.get("label_kate2").vw.getLeft()));
			// Caption width is kate2's right edge minus its left, so it equals kate2's width;
			// these int getters need no cast.
			views.get("label_vosi").vw.setWidth(views.get("label_kate2").vw.getLeft()+views.get("label_kate2").vw.getWidth() - views.get("label_kate2").vw.getLeft());
			views.get("label_vosi").vw.setTop((int)(views.get("imageview_vosi").vw.getTop()+views.get("imageview_vosi").vw.getHeight()+0.01*height));
			views.get("label_vosi").vw.setHeight((int)(0.19*height - (views.get("imageview_vosi").vw.getTop()+views.get("imageview_vosi").vw.getHeight()+0.01*height)));
			views.get("imageview_pic").vw.setHeight((int)(0) + (int)(0.12*width));
			views.get("imageview_pic").vw.setWidth((int)(0) + (int)(0.12*width));
			// Right-column icons centre on kate3 through its width/2d, which keeps the half pixel
			// until the final cast.
			views.get("imageview_pic").vw.setLeft((int)(views.get("label_kate3").vw.getLeft()+views.get("label_kate3").vw.getWidth()/2d - views.get("imageview_pic").vw.getWidth()/2));
			views.get("imageview_pic").vw.setTop((int)(views.get("label_katea1").vw.getHeight()/3d+0.04*height - views.get("imageview_pic").vw.getHeight()/2));
			views.get("label_pic").vw.setLeft((int)(0) + (int)(views.get("label_kate3").vw.getLeft()));
			views.get("label_pic").vw.setWidth(views.get("label_kate3").vw.getLeft()+views.get("label_kate3").vw.getWidth() - views.get("label_kate3").vw.getLeft());
			views.get("label_pic").vw.setTop((int)(views.get("imageview_pic").vw.getTop()+views.get("imageview_pic").vw.getHeight()+0.01*height));
			views.get("label_pic").vw.setHeight((int)(0.19*height - (views.get("imageview_pic").vw.getTop()+views.get("imageview_pic").vw.getHeight()+0.01*height)));
			views.get("imageview_file").vw.setHeight((int)(0) + (int)(0.12*width));
			views.get("imageview_file").vw.setWidth((int)(0) + (int)(0.12*width));
			views.get("imageview_file").vw.setLeft((int)(views.get("label_khat1").vw.getWidth()/2d+16d*scale - views.get("imageview_file").vw.getWidth()/2));
			// Row-two icons centre one third down katea3 from 0.22*height, except the video icon,
			// which uses katea4's height.
			views.get("imageview_file").vw.setTop((int)(views.get("label_katea3").vw.getHeight()/3d+0.22*height - views.get("imageview_file").vw.getHeight()/2));
			views.get("label_file").vw.setLeft((int)(0) + (int)(16d*scale));
			views.get("label_file").vw.setWidth((int)(views.get("label_katea1").vw.getLeft()-0.02*height - 16d*scale));
			views.get("label_file").vw.setTop((int)(views.get("imageview_file").vw.getTop()+views.get("imageview_file").vw.getHeight()+0.01*height));
			// Row-two captions run down to 0.38*height, below the 0.36*height end of the row-two
			// dividers.
			views.get("label_file").vw.setHeight((int)(0.38*height - (views.get("imageview_file").vw.getTop()+views.get("imageview_file").vw.getHeight()+0.01*height)));
			views.get("imageview_gif").vw.setHeight((int)(0) + (int)(0.12*width));
			views.get("imageview_gif").vw.setWidth((int)(0) + (int)(0.12*width));
			views.get("imageview_gif").vw.setLeft((int)(0.5*width - views.get("imageview_gif").vw.getWidth()/2));
			views.get("imageview_gif").vw.setTop((int)(views.get("label_katea3").vw.getHeight()/3d+0.22*height - views.get("imageview_gif").vw.getHeight()/2));
			views.get("label_gif").vw.setLeft((int)(0) + (int)(views.get("label_kate2").vw.getLeft()));
			views.get("label_gif").vw.setWidth(views.get("label_kate2").vw.getLeft()+views.get("label_kate2").vw.getWidth() - views.get("label_kate2").vw.getLeft());
			views.get("label_gif").vw.setTop((int)(views.get("imageview_gif").vw.getTop()+views.get("imageview_gif").vw.getHeight()+0.01*height));
			views.get("label_gif").vw.setHeight((int)(0.38*height - (views.get("imageview_gif").vw.getTop()+views.get("imageview_gif").vw.getHeight()+0.01*height)));
			views.get("imageview_video").vw.setHeight((int)(0) + (int)(0.12*width));
			views.get("imageview_video").vw.setWidth((int)(0) + (int)(0.12*width));
			views.get("imageview_video").vw.setLeft((int)(views.get("label_kate3").vw.getLeft()+views.get("label_kate3").vw.getWidth()/2d - views.get("imageview_video").vw.getWidth()/2));
			views.get("imageview_video").vw.setTop((int)(views.get("label_katea4").vw.getHeight()/3d+0.22*height - views.get("imageview_video").vw.getHeight()/2));
			views.get("label_video").vw.setLeft((int)(0) + (int)(views.get("label_kate3").vw.getLeft()));
			views.get("label_video").vw.setWidth(views.get("label_kate3").vw.getLeft()+views.get("label_kate3").vw.getWidth() - views.get("label_kate3").vw.getLeft());
			views.get("label_video").vw.setTop((int)(views.get("imageview_video").vw.getTop()+views.get("imageview_video").vw.getHeight()+0.01*height));
			views.get("label_video").vw.setHeight((int)(0.38*height - (views.get("imageview_video").vw.getTop()+views.get("imageview_video").vw.getHeight()+0.01*height)));
			
		}
    }
}
