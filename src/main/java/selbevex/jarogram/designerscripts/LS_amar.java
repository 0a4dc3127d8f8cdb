/*
 * Sets a scale rate of 0.3 and scales the whole map of views, leaving every view's own position
 * and size untouched otherwise.
 */
package selbevex.jarogram.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_amar {

	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale
			) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		{
			
		}
    }
}
