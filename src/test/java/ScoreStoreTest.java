/*
 * Checks the defaults a new record store gets, and that a value saved to one slot is read back
 * from that slot only.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreStoreTest {

	@Test
	public void newStoreDefaultsThenSavedValueReadBackFromItsOwnSlot() throws Exception {
		Phone.start();
		ScoreStore store = new ScoreStore(null, Phone.midlet);
		assertEquals("1", store.loadSoundSetting());
		assertEquals(0, store.getEntry(2).value);
		assertEquals(0, store.getEntry(3).value);

		store.saveValue("dana", "4321", 3);
		store.saveValue("sound", "0", 1);
		// A second ScoreStore reads the same values, so they live in the record store and not in
		// the instance.
		ScoreEntry coins = new ScoreStore(null, Phone.midlet).getEntry(3);
		assertEquals("dana", coins.label);
		assertEquals(4321, coins.value);
		assertEquals("0", store.loadSoundSetting());
		assertEquals(0, store.getEntry(2).value);
	}
}
