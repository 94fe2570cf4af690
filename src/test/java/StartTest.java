/*
 * Checks the launch order: first screen, then splash within five seconds, then menu.
 */
import org.junit.Test;

public class StartTest {

	@Test
	public void firstScreenLeadsToSplashThenMenu() throws Exception {
		Phone.launch();
		Phone.waitFor(StartCanvas.class, 1000);
		Phone.waitFor(SplashCanvas.class, 5000);
		Phone.waitFor(MenuCanvas.class, 5000);
	}
}
