import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.ViewWrapper;

import atlas.sarresid10001.ir.R;
import atlas.sarresid10001.ir.designerscripts.LS_lay100;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Loads layout lay100 as B4A's layout loader does, on the Android that Robolectric runs, for the
 * device's width and height, and prints where each view was placed.
 */
@RunWith(RobolectricTestRunner.class)
public class Lay100Example {
	@Test
	public void printLay100() throws Exception {
		// The size comes from the device that Robolectric emulates, so the printed positions
		// follow its screen qualifiers.
		DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		ViewGroup root = load(dm.widthPixels, dm.heightPixels);
		System.out.println("lay100 on " + dm.widthPixels + " x " + dm.heightPixels + ": name left top width height");
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			System.out.println(v.getTag() + " " + v.getLeft() + " " + v.getTop() + " " + v.getWidth() + " " + v.getHeight());
		}
	}

	/** Inflates lay100, wraps each view under its name, runs the layout script and lays it out. */
	public static ViewGroup load(int width, int height) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The cast needs lay100's root to be an AbsoluteLayout, because ViewWrapper places each
		// view through AbsoluteLayout.LayoutParams.
		AbsoluteLayout root = (AbsoluteLayout) LayoutInflater.from(context).inflate(R.layout.lay100, null);
		Map<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		for (int i = 0; i < root.getChildCount(); i++) {
			ViewWrapper<View> vw = new ViewWrapper<View>();
			vw.setObject(root.getChildAt(i));
			// Views are keyed by their tag, so each child needs a String tag, and a repeated tag
			// keeps only the last view.
			views.put((String) root.getChildAt(i).getTag(), new ViewWrapperAndAnchor(vw));
		}
		LS_lay100.LS_general(null, root, null, new HashMap<Object, Object>(), views, width, height,
				context.getResources().getDisplayMetrics().density);
		// The measure and layout passes are needed: before them, getLeft, getTop, getWidth and
		// getHeight of every view read 0.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		return root;
	}
}
