/*
 * Runs MainActivity under Robolectric with native graphics and checks what it draws, which chooser
 * it shows and which media players it leaves playing. Each frame call draws the view into one
 * screen-sized bitmap, so timing in these tests is counted in frames rather than in clock time.
 * The tap helper sends a press and a release at (10, 10), openChooser chains tap, frame, tap, and
 * pick builds on openChooser, so the tests that follow depend on this order of calls.
 */
package bat.com.policelight2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	MyView view;
	Bitmap bitmap;
	int w, h;

	@Before
	public void start() {
		// setup() takes the activity through creation and resume, so the view already holds the
		// screen size from the display metrics when it is read below.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.view;
		w = view.getmScreenW();
		h = view.getmScreenH();
		// Sizing the bitmap to the screen keeps pixel reads such as (w / 2, 3 * h / 4) inside it.
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	void frame() {
		view.draw(new Canvas(bitmap));
	}

	int pixel(int x, int y) {
		return bitmap.getPixel(x, y);
	}

	void touch(int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	void tap() {
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		// The click that ACTION_UP queues on a view runs only once the main looper is idled, so
		// the activity's click listener sees the tap before tap returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	AlertDialog openChooser() {
		tap();
		// One drawn frame between the taps lets the view act on display_tap_count = 1 before the
		// second tap checks confirm_dialog.
		frame();
		tap();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Picks a chooser item, then lets more than 10 frames pass so that the next tap starts anew. **/
	void pick(int item) {
		shadowOf(openChooser()).clickOnItem(item);
		// The chooser's own two taps plus these 11 frames put the next tap outside the double-tap
		// window.
		for (int i = 0; i < 11; i++) frame();
	}

	@Test
	public void splashAlternatesTheCarsThenTouchStartsPatternZero() {
		frame();
		assertEquals(Color.rgb(255, 128, 0), pixel(w / 2, h / 2));
		assertEquals(Color.WHITE, pixel(30, h / 5));
		assertEquals(Color.YELLOW, pixel(w / 2, h / 2 + 100));
		frame();
		assertEquals(Color.rgb(0, 192, 0), pixel(w / 2, h / 2));

		// A press alone is enough to leave the splash screen.
		touch(MotionEvent.ACTION_DOWN);
		assertFalse(view.ismSpalshScreen());
		frame();
		assertEquals(Color.BLACK, pixel(w / 2, h / 4));
		assertEquals(Color.BLACK, pixel(w / 2, h / 2));
		frame();
		assertEquals(Color.BLUE, pixel(w / 2, h / 4));
		assertEquals(Color.BLACK, pixel(w / 2, 3 * h / 4));
	}

	@Test
	public void doubleTapOpensChooserAndPickedPatternIsDrawn() {
		AlertDialog chooser = openChooser();
		assertNotNull(chooser);
		// There are 7 patterns, 5 sirens and 1 siren-off item, so 13 rows.
		assertEquals(13, chooser.getListView().getCount());
		shadowOf(chooser).clickOnItem(1);
		frame();
		assertEquals(Color.BLUE, pixel(w / 4, h / 2));
		assertEquals(Color.BLACK, pixel(3 * w / 4, h / 2));
	}

	@Test
	public void singleTapAndSlowSecondTapOpenNoChooser() {
		tap();
		frame();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// This is 11 frames after the first tap, one more than pick waits, so the second tap
		// counts as a new first tap.
		for (int i = 0; i < 10; i++) frame();
		tap();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void randomPatternPicksEachOfTheFirstFour() {
		Set<Integer> picked = new HashSet<>();
		// With 200 draws, all four values are expected to appear and no other value may appear.
		for (int i = 0; i < 200; i++) picked.add(view.randInt());
		assertEquals(Set.of(0, 1, 2, 3), picked);
	}

	@Test
	public void pickedSirenLoopsAloneUntilSirenOffOrDestroy() {
		// Each source gets a 500 ms duration and no preparation delay, so the shadow players can
		// be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Item 8 maps to siren index 8 - 7 = 1, and item 10 maps to 3, whose source is siren4.
		pick(8);
		MediaPlayer first = activity.sounds.mp;
		pick(10);
		MediaPlayer second = activity.sounds.mp;
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(R.raw.siren4, shadowOf(second).getSourceResId());
		assertTrue(second.isPlaying());
		assertTrue(second.isLooping());

		// Item 12 stops the siren without creating a new player.
		pick(12);
		assertFalse(second.isPlaying());

		pick(7);
		MediaPlayer third = activity.sounds.mp;
		assertEquals(R.raw.siren1, shadowOf(third).getSourceResId());
		// Destroying the activity runs onDestroy, which calls destroySounds.
		controller.destroy();
		assertFalse(third.isPlaying());
	}
}
