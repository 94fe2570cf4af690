/*
 * Taps each menu button at its row (y 170, 230, 290, 350) and checks the screen it opens, then
 * checks that a tap on the exit button ends the MIDlet.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuCanvasTest {

	private void tapMenu(int x, int y, Class<?> screen) throws Exception {
		Phone.midlet.showMenu();
		MenuCanvas menu = (MenuCanvas) Phone.waitFor(MenuCanvas.class, 2000);
		menu.pointerPressed(x, y);
		Phone.waitFor(screen, 2000);
	}

	@Test
	public void eachButtonOpensItsScreenAndExitEndsTheMidlet() throws Exception {
		SabwaySurfing midlet = Phone.start();
		tapMenu(120, 170, LevelSelectCanvas.class);
		tapMenu(120, 230, SoundCanvas.class);
		tapMenu(120, 290, ScoreCanvas.class);
		tapMenu(120, 350, ShopCanvas.class);

		// A MIDlet context that is not null shows the MIDlet still runs before the exit tap.
		assertNotNull(MIDletBridge.getMIDletContext(midlet));
		midlet.showMenu();
		MenuCanvas menu = (MenuCanvas) Phone.waitFor(MenuCanvas.class, 2000);
		// Clearing shopCanvas lets the test see whether the exit tap on the shop's row also opened
		// the shop.
		midlet.shopCanvas = null;
		// the exit button's upper part lies over the shop's row
		menu.pointerPressed(200, 350);
		assertNull("the MIDlet has ended", MIDletBridge.getMIDletContext(midlet));
		assertNull("no shop", midlet.shopCanvas);
	}
}
