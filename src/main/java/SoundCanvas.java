/*
 * Sound on/off screen that shows two toggle images. A tap in the upper or lower band reveals the
 * pressed version of that image. A timer task then applies the choice, saves it as "1" or "0" and
 * returns to the main menu. The tap handler and the timer task share the two pressed flags, and
 * the upper choice wins if both are set.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SoundCanvas extends Canvas {
 Timer timer=new Timer();
  
  Image backgroundImage;
  /**
   * Pressed versions of the on and off images, hidden until tapped; index 0 is on and index 1 is
   * off.
   */
  Sprite toggleSprites[]=new Sprite[2];
  Sprite onSprite;
  Sprite offSprite;
  SabwaySurfing midlet;
  boolean soundOnPressed;
  boolean soundOffPressed;
  ScoreStore store;
  public SoundCanvas(Display display,SabwaySurfing midlet) 
                 {
	this.midlet = midlet; store = new ScoreStore(display, this.midlet);
   
  }

 protected void hideNotify() {
    backgroundImage = null;
    offSprite=null;onSprite=null;toggleSprites[0]=null;toggleSprites[1]=null;
  }
  
  protected void showNotify() {
    super.showNotify();
    try {
      if (backgroundImage == null) {
        backgroundImage = Image.createImage("/play page.jpg");
       
      }
      // The pressed sprites are built only when missing, while the plain on/off sprites below are
      // rebuilt on every show.
      if(toggleSprites[0] == null){
	toggleSprites[0] = new Sprite(Image.createImage("/on_2.png"));toggleSprites[0].setPosition(130, 139);
	toggleSprites[0].setVisible(false);
      }
      if(toggleSprites[1]==null){
	toggleSprites[1] = new Sprite(Image.createImage("/off_2.png"));toggleSprites[1].setPosition(130, 204);
	toggleSprites[1].setVisible(false);
      }
      
      
onSprite = new Sprite(Image.createImage("/on.png"));
offSprite = new Sprite(Image.createImage("/off.png"));
offSprite.setPosition(130, 204);onSprite.setPosition(130, 139);

    } catch (IOException ex) {
      ex.printStackTrace();
    }
   
    
  }

  protected void pointerPressed(int x, int y) {
    System.out.println(x+","+y);
    // Upper band: a tap at (150, 160) shows the pressed on image and schedules the task 2 ms
    // later.
    if (x >= 86 && x <= 240 && y >= 130 && y <= 190) {
       
      toggleSprites[0].setVisible(true);
      timer.schedule(new PendingTask(), 2L);
      soundOnPressed = true;
    }
      try{
    // Lower band; the two bands do not overlap, so one tap sets at most one flag.
    if (x >= 90 && x <= 240 && y >= 195 && y <= 265) {
       
      toggleSprites[1].setVisible(true);
     
      timer.schedule(new PendingTask(), 2L);
      soundOffPressed = true;
    }

    
  }catch(Exception e){}
}
// Applies the chosen setting once the pressed sprite has been shown.
private class PendingTask extends TimerTask {
    public void run() {
      if (soundOnPressed) {
        turnSoundOn();
      } else if (soundOffPressed) {
        turnSoundOff();
      }
    }
  }

  private void turnSoundOn() {
  // After the cancel this canvas can schedule no more tasks; the menu it opens next builds a new
  // canvas anyway.
  timer.cancel();
    midlet.setSoundEnabled(true);
    // The stored text uses the same values, "1" and "0", that the MenuCanvas and SabwaySurfing
    // constructors test after loadSoundSetting.
    store.saveValue("sound","1",1);
    repaint();
   
    midlet.showMenu();
    
  }

  private void turnSoundOff() {
    timer.cancel();
    midlet.setSoundEnabled(false);
    store.saveValue("sound","0",1);
    repaint();
   
    midlet.showMenu();
    
}

  // Called by the top-level PendingTask to apply the chosen setting.
  static void invokeTurnSoundOn(SoundCanvas canvas) {
    canvas.turnSoundOn();
  }

  /**
   * Same pattern for the off choice.
   */
  static void invokeTurnSoundOff(SoundCanvas canvas) {
    canvas.turnSoundOff();
  }

 
   protected void paint(Graphics g) {
    g.drawImage(backgroundImage, 0, 0,0);
     
     
    

    onSprite.paint(g);
    offSprite.paint(g);
    // Drawn after the plain sprites, so a visible pressed image covers the plain one at the same
    // position.
    toggleSprites[0].paint(g);
    toggleSprites[1].paint(g);
  // Requesting a repaint from inside paint keeps the canvas redrawing for as long as it is shown.
  repaint();  
  }

}
