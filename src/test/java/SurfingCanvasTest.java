/*
 * Plays level one through drags, a crash, a forced completion, being covered and shown again, and
 * its back button, checking the moves, the saved results and the screen each leads to.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SurfingCanvasTest {

	/**
	 * Waits for gameThread so the level is running before a test drags or reads its state.
	 */
	private SurfingCanvas play() throws Exception {
		Phone.midlet.showSurfing();
		final SurfingCanvas level = (SurfingCanvas) Phone.shown(Phone.midlet.surfingCanvas);
		Phone.within(2000, () -> level.gameThread != null);
		return level;
	}

	@Test
	public void dragRightJumpsAndDragLeftRolls() throws Exception {
		Phone.start();
		final SurfingCanvas level = play();
		// A drag from x 100 to 130 should move the player right of startX; the reverse drag should
		// show the roll sprite in place of the player.
		level.pointerDragged(100, 200);
		level.pointerDragged(130, 200);
		Phone.within(1000, () -> level.player.getX() > level.startX);

		final SurfingCanvas next = play();
		next.pointerDragged(130, 200);
		next.pointerDragged(100, 200);
		Phone.within(1000, () -> next.playerRoll.isVisible() && !next.player.isVisible());
	}

	@Test
	public void crashCountsCoinsSavesOnlyABetterResultAndReturnsToMenu() throws Exception {
		SabwaySurfing midlet = Phone.start();
		// With zero saved, any result is better, so the crash must save the run's own score and
		// coins.
		midlet.saveScore(0);
		midlet.saveCoins(0);
		final SurfingCanvas level = play();
		Phone.within(3000, () -> GameStats.coins > 0);
		Phone.within(5000, () -> level.gameOver);
		int score = GameStats.score, coins = GameStats.coins;
		Phone.waitFor(MenuCanvas.class, 5000);
		assertEquals(score, Phone.saved(2).value);
		assertEquals(coins, Phone.saved(3).value);

		// With 100000 saved, a worse run must leave both slots as they were.
		midlet.saveScore(100000);
		midlet.saveCoins(100000);
		play();
		Phone.waitFor(MenuCanvas.class, 10000);
		assertEquals(100000, Phone.saved(2).value);
		assertEquals(100000, Phone.saved(3).value);
	}

	@Test
	public void completeAt4000And400SavesAndTapOpensLevelSelectWithCityUnlocked() throws Exception {
		SabwaySurfing midlet = Phone.start();
		final SurfingCanvas level = play();
		// Forcing 400 coins and 4000 points is expected to complete the level and unlock the city,
		// which the tap at (180, 170) then opens.
		GameStats.coins = 400;
		GameStats.score = 4000;
		Phone.within(2000, () -> level.levelComplete);
		assertTrue(Phone.saved(2).value >= 4000);
		assertTrue(Phone.saved(3).value >= 400);
		level.pointerPressed(120, 200);
		final LevelSelectCanvas levels = (LevelSelectCanvas) Phone.shown(midlet.levelSelectCanvas);
		Phone.within(2000, () -> levels.unlockIcon != null);
		levels.paint(Phone.surface());
		levels.pointerPressed(180, 170);
		Phone.waitFor(GameScreen.class, 2000);
	}

	@Test
	public void hiddenThenShownAgainPlaysOn() throws Exception {
		Phone.start();
		final SurfingCanvas level = play();
		Phone.playsOnWhenShownAgain(level, level.gameThread);
	}

	@Test
	public void backButtonOpensLevelSelect() throws Exception {
		Phone.start();
		play().pointerPressed(220, 380);
		Phone.waitFor(LevelSelectCanvas.class, 2000);
	}
}
