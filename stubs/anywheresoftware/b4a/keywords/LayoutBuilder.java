// Stand-in for B4A's runtime LayoutBuilder (served by no registry): the part of the layout loader
// that layout scripts call, scaling the views of an AbsoluteLayout by B4A's autoscale.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	/** A view of the layout as the loader hands it to the script. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Multiplies each view's left, top, width and height by the autoscale of its screen. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			DisplayMetrics dm = view.getResources().getDisplayMetrics();
			double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
			lp.x = (int) (lp.x * scale);
			lp.y = (int) (lp.y * scale);
			lp.width = (int) (lp.width * scale);
			lp.height = (int) (lp.height * scale);
			view.requestLayout();
		}
	}
}
