/*
 * Loads lay100 through the example's own loader for a 400 by 700 screen and checks where the
 * layout script placed a few of its views.
 */
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Layout lay100 loaded as the example loads it, placed by LS_lay100 for 400 x 700. */
@RunWith(RobolectricTestRunner.class)
public class Lay100Test {
	@Test
	public void scriptPlacesTheViews() throws Exception {
		ViewGroup root = Lay100Example.load(400, 700);
		assertEquals(506, root.getChildCount());
		// This image spans the full 400-pixel width, is 400 pixels tall, and sits 150 pixels down.
		View square = root.findViewWithTag("imageview162");
		assertEquals(0, square.getLeft());
		assertEquals(150, square.getTop());
		assertEquals(400, square.getWidth());
		assertEquals(400, square.getHeight());
		assertEquals(180, root.findViewWithTag("edittext11").getHeight());
		assertEquals(root.findViewWithTag("ba").getTop() + 48, root.findViewWithTag("q1").getTop());
	}
}
