import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * The game's record store. The slot a caller passes is the record id:
 * 1 = sound setting ("1" on, "0" off), 2 = high score, 3 = coins.
 * Each record holds a label and a value, as "label:value".
 */
public class ScoreStore {

	static final String STORE_NAME = "SabwaySurfing";

	public ScoreStore(Display display, MIDlet midlet) {
	}

	// Opens the store, filling the three slots with their defaults when it is new.
	private RecordStore open() throws Exception {
		RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
		while (rs.getNextRecordID() <= 3) {
			byte[] data = (rs.getNextRecordID() == 1 ? "sound:1" : "dana:0").getBytes();
			rs.addRecord(data, 0, data.length);
		}
		return rs;
	}

	private String read(int slot) {
		try {
			RecordStore rs = open();
			String record = new String(rs.getRecord(slot));
			rs.closeRecordStore();
			return record;
		} catch (Exception e) {
			System.out.println("store " + e);
			return ":0";
		}
	}

	public String loadSoundSetting() {
		String record = read(1);
		return record.substring(record.indexOf(':') + 1);
	}

	public void saveValue(String label, String value, int slot) {
		try {
			RecordStore rs = open();
			byte[] data = (label + ":" + value).getBytes();
			rs.setRecord(slot, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("store " + e);
		}
	}

	public ScoreEntry getEntry(int slot) {
		String record = read(slot);
		int colon = record.indexOf(':');
		ScoreEntry entry = new ScoreEntry();
		entry.label = record.substring(0, colon);
		entry.value = Integer.parseInt(record.substring(colon + 1));
		return entry;
	}
}
