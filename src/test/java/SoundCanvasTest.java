/*
 * Checks that sound off is saved to slot 1, applied, and kept across a restart, that sound on
 * opens a player again, and that each power-up sound gets a new player.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class SoundCanvasTest {

	private SoundCanvas soundScreen() throws Exception {
		Phone.midlet.showSoundSettings();
		return (SoundCanvas) Phone.waitFor(SoundCanvas.class, 2000);
	}

	/**
	 * Reads a private player field of the MIDlet by reflection, so the tests can see whether a
	 * player was opened.
	 */
	private Object player(SabwaySurfing midlet, String name) throws Exception {
		Field player = SabwaySurfing.class.getDeclaredField(name);
		player.setAccessible(true);
		return player.get(midlet);
	}

	@Test
	public void offIsSavedAppliedAndHoldsAfterRestartThenOnAgain() throws Exception {
		Phone.start();
		// A tap at y 230 turns sound off and one at y 160 turns it on; either returns to the menu.
		soundScreen().pointerPressed(150, 230);
		Phone.waitFor(MenuCanvas.class, 2000);
		assertEquals("0", new ScoreStore(null, Phone.midlet).loadSoundSetting());
		assertFalse(SabwaySurfing.soundEnabled);

		// a new process starts with the class's default, sound on; the menu reads the saved slot back
		SabwaySurfing.soundEnabled = true;
		SabwaySurfing midlet = Phone.restart();
		// Checked before the menu appears, so the saved setting must be applied as the MIDlet
		// starts.
		assertFalse("applied as the MIDlet starts", SabwaySurfing.soundEnabled);
		Phone.waitFor(MenuCanvas.class, 10000);
		assertFalse(SabwaySurfing.soundEnabled);
		// Sound 2 is expected to use jumpSound, which stays null while sound is off.
		midlet.playSound(2);
		assertNull("no player opened with sound off", player(midlet, "jumpSound"));

		soundScreen().pointerPressed(150, 160);
		Phone.waitFor(MenuCanvas.class, 2000);
		assertEquals("1", new ScoreStore(null, midlet).loadSoundSetting());
		assertTrue(SabwaySurfing.soundEnabled);
		midlet.playSound(2);
		assertNotNull(player(midlet, "jumpSound"));
	}

	@Test
	public void powerUpSoundPlaysEachTime() throws Exception {
		SabwaySurfing midlet = Phone.start();
		SabwaySurfing.soundEnabled = true;
		midlet.playSound(7);
		Object first = player(midlet, "incrSound");
		assertNotNull(first);
		midlet.playSound(7);
		assertNotSame("a new player for the second power-up", first, player(midlet, "incrSound"));
	}
}
