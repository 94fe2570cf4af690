import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** 
 * This class displays the splash screen for the game.
 * 
 */
public class SplashCanvas extends Canvas {
	
	private Timer splashTimer = new Timer();
	// The splash screen image.
	private Image splashImage ;	

	private SabwaySurfing game;
	
	public SplashCanvas(Display display, SabwaySurfing game) {
		super();
		this.game=game;
	}
	
	protected void paint(Graphics gc) {
		// Draw the splash screen in the center of the device screen.
		gc.drawImage(splashImage, this.getWidth() / 2, this.getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);
	}
	
	private void endSplash() {
		// Cancelling stops the timer thread and drops any other pending task before leaving the
		// splash.
		splashTimer.cancel();
		game.showMenu();
   }
	
	protected void showNotify() {
		
		// Load the splash screen image, if this has not already been done.
		try {
			// hideNotify clears the image, so it is reloaded each time the splash is shown.
			if (splashImage == null) {
				splashImage = Image.createImage("/splash.jpg");
			}
		} catch (IOException e) {
			e.printStackTrace();			
		}
		
		
		// One task per showing. A Timer rejects schedule() after cancel(), so this must run before
		// endSplash.
		splashTimer.schedule( new TimerTaskWrapper(this), 3000L);
	}

	protected void hideNotify() {
		// Discard the splash screen image.
		splashImage = null;
	}

	// Called by the timer task once the splash delay has elapsed.
	static void finishSplash(SplashCanvas canvas) {
		canvas.endSplash();
	}
}
