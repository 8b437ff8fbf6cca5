package bat.com.policelight2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	MainActivity activity;
	MyView view;
	Bitmap bitmap;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = activity.view;
		bitmap = Bitmap.createBitmap(view.getmScreenW(), view.getmScreenH(), Bitmap.Config.ARGB_8888);
	}

	void frame() {
		view.draw(new Canvas(bitmap));
	}

	int pixel(int x, int y) {
		return bitmap.getPixel(x, y);
	}

	@Test
	public void splashAlternatesTheCarsThenTouchStartsPatternZero() {
		int w = view.getmScreenW(), h = view.getmScreenH();
		frame();
		assertEquals(Color.rgb(255, 128, 0), pixel(w / 2, h / 2));
		assertEquals(Color.WHITE, pixel(30, h / 5));
		assertEquals(Color.YELLOW, pixel(w / 2, h / 2 + 100));
		frame();
		assertEquals(Color.rgb(0, 192, 0), pixel(w / 2, h / 2));

		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(view.ismSpalshScreen());
		frame();
		assertEquals(Color.BLACK, pixel(w / 2, h / 4));
		assertEquals(Color.BLACK, pixel(w / 2, h / 2));
		frame();
		assertEquals(Color.BLUE, pixel(w / 2, h / 4));
		assertEquals(Color.BLACK, pixel(w / 2, 3 * h / 4));
	}
}
