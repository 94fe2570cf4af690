/*
 * Opens the shop by a tap on the menu's fourth row, checks it shows the 321 saved coins, then
 * checks it returns to the menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShopCanvasTest {

	@Test
	public void showsSavedCoinsAndReturnsToMenu() throws Exception {
		SabwaySurfing midlet = Phone.start();
		midlet.saveCoins(321);
		((MenuCanvas) Phone.current()).pointerPressed(120, 350);
		ShopCanvas shop = (ShopCanvas) Phone.waitFor(ShopCanvas.class, 2000);
		shop.paint(Phone.surface());
		assertEquals(321, shop.coins);
		Phone.returnsToMenu(() -> midlet.showShop(), ShopCanvas.class);
	}
}
