/*
 * Checks which level a tap on the level select starts, and that the city's level two stays locked
 * below 4000 points or below 400 coins.
 */
import org.junit.Test;

public class LevelSelectCanvasTest {

	// Opens the level select with the given saved high score and coins, and taps (x, y).
	private void tap(int score, int coins, int x, int y) throws Exception {
		Phone.midlet.saveScore(score);
		Phone.midlet.saveCoins(coins);
		Phone.midlet.showLevelSelect();
		final LevelSelectCanvas levels = (LevelSelectCanvas) Phone.shown(Phone.midlet.levelSelectCanvas);
		Phone.within(2000, () -> levels.unlockIcon != null);
		levels.paint(Phone.surface());
		levels.pointerPressed(x, y);
	}

	@Test
	public void cityStartsLevelTwoOnlyFrom4000PointsAnd400Coins() throws Exception {
		Phone.start();
		tap(3999, 400, 180, 170);
		// A tap on a locked level must leave the level select shown; the sleep gives a wrong
		// switch time to happen before the check.
		Thread.sleep(300);
		Phone.shown(Phone.midlet.levelSelectCanvas);
		tap(4000, 399, 180, 170);
		Thread.sleep(300);
		Phone.shown(Phone.midlet.levelSelectCanvas);
		tap(4000, 400, 180, 170);
		Phone.waitFor(GameScreen.class, 2000);
	}

	@Test
	public void jungleStartsLevelOneAndBackReturnsToMenu() throws Exception {
		Phone.start();
		tap(0, 0, 180, 100);
		Phone.waitFor(SurfingCanvas.class, 2000);
		// The tap at (20, 385) is on the back button.
		tap(0, 0, 20, 385);
		Phone.waitFor(MenuCanvas.class, 2000);
	}
}
