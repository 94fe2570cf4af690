import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

// Test helper: runs the MIDlet in MicroEmulator in this JVM, without a window.
class Phone {

	static SabwaySurfing midlet;

	// Starts the MIDlet as the phone does.
	static SabwaySurfing launch() {
		Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "400", "SabwaySurfing" });
		midlet = (SabwaySurfing) MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	// Starts the MIDlet once and waits for the menu it reaches through the first screen and the splash.
	static SabwaySurfing start() throws Exception {
		if (midlet == null) {
			launch();
			waitFor(MenuCanvas.class, 10000);
		}
		return midlet;
	}

	static ScoreEntry saved(int slot) {
		return new ScoreStore(null, midlet).getEntry(slot);
	}

	// Opens the screen with show, then leaves it by a tap, by FIRE and by the left soft key (-6): each returns to the menu.
	static void returnsToMenu(Runnable show, Class<?> screen) throws Exception {
		DisplayAccess keys = MIDletBridge.getMIDletAccess().getDisplayAccess();
		midlet.showMenu();
		waitFor(MenuCanvas.class, 2000);
		for (int way = 0; way < 3; way++) {
			show.run();
			Canvas canvas = (Canvas) waitFor(screen, 2000);
			if (way == 0) {
				keys.pointerPressed(120, 200);
			} else {
				keys.keyPressed(way == 1 ? canvas.getKeyCode(Canvas.FIRE) : -6);
			}
			waitFor(MenuCanvas.class, 2000);
		}
	}

	// Covers the level with another screen, as an incoming call does, until its game thread has stopped;
	// then shows it again and waits for the score to move on.
	static void playsOnWhenShownAgain(Displayable level, final Thread gameThread) throws Exception {
		Display.getDisplay(midlet).setCurrent(new Form("Call"));
		within(2000, () -> !gameThread.isAlive());
		Display.getDisplay(midlet).setCurrent(level);
		shown(level);
		final int score = GameStats.score;
		within(2000, () -> GameStats.score > score + 5);
	}

	// An off-screen 240x400 surface for a test to paint a screen on, as the phone does.
	static Graphics surface() {
		return Image.createImage(240, 400).getGraphics();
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

	// Waits until the given screen is the one shown, and returns it.
	static Displayable shown(final Displayable screen) throws Exception {
		within(2000, () -> current() == screen);
		return screen;
	}

	// Waits until done holds, failing after the given time.
	static void within(long millis, Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("not in " + millis + " ms; " + current() + " is shown");
			}
			Thread.sleep(10);
		}
	}

	// Waits until the screen shown is of the given class, and returns it.
	static Displayable waitFor(final Class<?> screen, long millis) throws Exception {
		within(millis, () -> screen.isInstance(current()));
		return current();
	}
}
