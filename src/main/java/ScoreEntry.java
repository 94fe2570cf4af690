/**
 * Pairs a text label with an integer value for one stored entry.
 */
public class ScoreEntry {
	
	public String label;
	public int value;


};
