/*
 * Checks that the score screen holds the saved high score and coins once painted, and that it
 * returns to the menu three ways.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreCanvasTest {

	@Test
	public void drawsSavedScoreAndCoinsAndReturnsToMenu() throws Exception {
		SabwaySurfing midlet = Phone.start();
		midlet.saveScore(1234);
		midlet.saveCoins(56);
		midlet.showScore();
		ScoreCanvas score = (ScoreCanvas) Phone.waitFor(ScoreCanvas.class, 2000);
		score.paint(Phone.surface());
		assertEquals(1234, score.highScore);
		assertEquals(56, score.coins);
		Phone.returnsToMenu(() -> midlet.showScore(), ScoreCanvas.class);
	}
}
