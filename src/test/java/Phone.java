import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

// Test helper: runs the MIDlet in MicroEmulator in this JVM, without a window.
class Phone {

	static SabwaySurfing midlet;

	// Starts the MIDlet once and waits for the menu it reaches through the first screen and the splash.
	static SabwaySurfing start() throws Exception {
		if (midlet == null) {
			Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "400", "SabwaySurfing" });
			midlet = (SabwaySurfing) MIDletBridge.getCurrentMIDlet();
			waitFor(MenuCanvas.class, 10000);
		}
		return midlet;
	}

	// Starts the MIDlet anew, as the phone does after it was ended; the record store stays.
	static SabwaySurfing restart() throws Exception {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		midlet = (SabwaySurfing) MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	// Waits until the screen shown is of the given class, and returns it.
	static Displayable waitFor(Class<?> screen, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!screen.isInstance(current()) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		if (!screen.isInstance(current())) {
			throw new AssertionError("expected " + screen.getName() + " but " + current() + " is shown");
		}
		return current();
	}
}
