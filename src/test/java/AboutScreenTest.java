import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AboutScreenTest {

	@Test
	public void aboutReturnsToMenuOnTapFireOrLeftSoftKey() throws Exception {
		SabwaySurfing midlet = Phone.start();
		midlet.showCredits();
		AboutScreen about = (AboutScreen) Phone.waitFor(AboutScreen.class, 2000);
		about.pointerPressed(120, 200);
		Phone.waitFor(MenuCanvas.class, 2000);

		midlet.showCredits();
		about = (AboutScreen) Phone.waitFor(AboutScreen.class, 2000);
		about.keyPressed(about.getKeyCode(AboutScreen.FIRE));
		Phone.waitFor(MenuCanvas.class, 2000);

		midlet.showCredits();
		about = (AboutScreen) Phone.waitFor(AboutScreen.class, 2000);
		about.keyPressed(-6);
		assertTrue(Phone.waitFor(MenuCanvas.class, 2000) instanceof MenuCanvas);
	}
}
