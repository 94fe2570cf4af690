import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** 
 * The first screen of the game; after its delay it leads to the splash screen.
 * 
 */
public class StartCanvas extends Canvas {
	
	private Timer delayTimer = new Timer();
	// The first screen's image.
	private Image startImage;

	private SabwaySurfing midlet;
	
	public StartCanvas(Display display, SabwaySurfing midlet) {
		super();
		this.midlet = midlet;
	}
	
	protected void paint(Graphics gc) {
		gc.drawImage(startImage, this.getWidth() / 2, this.getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);
	}
	
	protected void showNotify() {
		try {
			if (startImage == null) {
				startImage = Image.createImage("/start.jpg");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		delayTimer.schedule(new DelayTask(this), 3000L);
	}

	protected void hideNotify() {
		startImage = null;
	}

	// Called by DelayTask once the delay has elapsed.
	static void advance(StartCanvas startCanvas) {
		startCanvas.delayTimer.cancel();
		startCanvas.midlet.showSplash();
	}
}
