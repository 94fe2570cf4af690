// Score and coins of the run in progress; each level resets them when it is created.
public class GameStats {

	public static int score;
	public static int coins;

}
