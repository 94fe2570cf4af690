/*
 * Drives the second level, opened with a saved score of 4000 and 400 coins, through a crash, a
 * forced completion, and being hidden and shown again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameScreenTest {

	private GameScreen playLevelTwo() throws Exception {
		Phone.midlet.saveScore(4000);
		Phone.midlet.saveCoins(400);
		Phone.midlet.showCity();
		final GameScreen level = (GameScreen) Phone.shown(Phone.midlet.cityCanvas);
		Phone.within(2000, () -> level.gameThread != null);
		return level;
	}

	@Test
	public void crashSavesTheOffsetScoreWhenBetter() throws Exception {
		Phone.start();
		final GameScreen level = playLevelTwo();
		Phone.within(5000, () -> level.gameOver);
		int score = GameStats.score;
		Phone.waitFor(MenuCanvas.class, 5000);
		assertTrue(score > 0);
		// The saved high score is expected to be the run's score plus the 4000 saved before; a run
		// of 250 would save 4250.
		assertEquals(score + 4000, Phone.saved(2).value);
	}

	@Test
	public void completeAt8000And800SavesAndTapOpensLevelSelect() throws Exception {
		Phone.start();
		final GameScreen level = playLevelTwo();
		// Forcing 4000 points and 400 coins is expected to finish the level, so with the 4000 base
		// the saved score reaches at least 8000.
		GameStats.score = 4000;
		GameStats.coins = 400;
		Phone.within(2000, () -> level.levelComplete);
		assertTrue(Phone.saved(2).value >= 8000);
		assertTrue(Phone.saved(3).value >= 800);
		level.pointerPressed(120, 200);
		Phone.waitFor(LevelSelectCanvas.class, 2000);
	}

	@Test
	public void hiddenThenShownAgainPlaysOn() throws Exception {
		Phone.start();
		final GameScreen level = playLevelTwo();
		Phone.playsOnWhenShownAgain(level, level.gameThread);
	}
}
