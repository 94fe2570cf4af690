/*
 * Checks that the credits screen returns to the menu three ways.
 */
import org.junit.Test;

public class AboutScreenTest {

	@Test
	public void aboutReturnsToMenuOnTapFireOrLeftSoftKey() throws Exception {
		Phone.start();
		Phone.returnsToMenu(() -> Phone.midlet.showCredits(), AboutScreen.class);
	}
}
