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
		shop.pointerPressed(120, 200);
		Phone.waitFor(MenuCanvas.class, 2000);

		midlet.showShop();
		shop = (ShopCanvas) Phone.waitFor(ShopCanvas.class, 2000);
		shop.keyPressed(shop.getKeyCode(ShopCanvas.FIRE));
		Phone.waitFor(MenuCanvas.class, 2000);

		midlet.showShop();
		shop = (ShopCanvas) Phone.waitFor(ShopCanvas.class, 2000);
		shop.keyPressed(-6);
		Phone.waitFor(MenuCanvas.class, 2000);
	}
}
