/*
 * Checks that SoundManager plays sounds by the order in which they were added, and that the looped
 * variant is the one that repeats. Because the pool is private, the test reads it by reflection
 * and counts the playbacks its shadow records for each resource.
 */
package bat.com.policelight2021;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
	@Test
	public void playsTheSoundAtTheLoadIndexLoopedWhereAsked() throws Exception {
		SoundManager manager = new SoundManager(RuntimeEnvironment.getApplication());
		manager.addSound(R.raw.siren1);
		manager.addSound(R.raw.siren3);
		// siren3 was added second, so index 1 selects it.
		manager.playLoopedSound(1);
		manager.playSound(0);

		Field field = SoundManager.class.getDeclaredField("mSoundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(manager));
		List<ShadowSoundPool.Playback> looped = pool.getResourcePlaybacks(R.raw.siren3);
		assertEquals(1, looped.size());
		// A loop count of -1 repeats the sound until it is stopped, while 0 plays it once.
		assertEquals(-1, looped.get(0).loop);
		List<ShadowSoundPool.Playback> once = pool.getResourcePlaybacks(R.raw.siren1);
		assertEquals(1, once.size());
		assertEquals(0, once.get(0).loop);
	}
}
