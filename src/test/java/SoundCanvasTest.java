import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class SoundCanvasTest {

	private SoundCanvas soundScreen() throws Exception {
		Phone.midlet.showSoundSettings();
		return (SoundCanvas) Phone.waitFor(SoundCanvas.class, 2000);
	}

	private Object jumpSound(SabwaySurfing midlet) throws Exception {
		Field player = SabwaySurfing.class.getDeclaredField("jumpSound");
		player.setAccessible(true);
		return player.get(midlet);
	}

	@Test
	public void offIsSavedAppliedAndHoldsAfterRestartThenOnAgain() throws Exception {
		Phone.start();
		soundScreen().pointerPressed(150, 230);
		Phone.waitFor(MenuCanvas.class, 2000);
		assertEquals("0", new ScoreStore(null, Phone.midlet).loadSoundSetting());
		assertFalse(SabwaySurfing.soundEnabled);

		// a new process starts with the class's default, sound on; the menu reads the saved slot back
		SabwaySurfing.soundEnabled = true;
		SabwaySurfing midlet = Phone.restart();
		Phone.waitFor(MenuCanvas.class, 10000);
		assertFalse(SabwaySurfing.soundEnabled);
		midlet.playSound(2);
		assertNull("no player opened with sound off", jumpSound(midlet));

		soundScreen().pointerPressed(150, 160);
		Phone.waitFor(MenuCanvas.class, 2000);
		assertEquals("1", new ScoreStore(null, midlet).loadSoundSetting());
		assertTrue(SabwaySurfing.soundEnabled);
		midlet.playSound(2);
		assertNotNull(jumpSound(midlet));
	}
}
