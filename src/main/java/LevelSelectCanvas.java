/*
 * Shows the level picker. It loads its artwork each time it becomes visible, draws the level icons
 * over a background, and maps taps on fixed screen rectangles to screens of the midlet. Stored
 * score and coin totals are read once, at construction, from the midlet's two store slots. paint
 * compares them with the unlock thresholds and records the result in unlocked, which the tap
 * handler checks before opening the second level.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class LevelSelectCanvas extends Canvas {

  Image background;
  Sprite jungleIcon;
  Sprite cityIcon;
  Sprite valleyIcon;
  Sprite desertIcon;
  Sprite unlockIcon;
  Sprite lockedIcon;
  Sprite spareIcon;
  Sprite backButton;
  SabwaySurfing midlet;
  ScoreEntry scoreData;
  ScoreEntry coinData;
  ScoreStore store;
  int totalScore;
  int totalCoins;
  /**
   * Set only by paint, so a tap on the second level has effect only after a paint has run with
   * both thresholds met.
   */
  boolean unlocked;

  public LevelSelectCanvas(Display display, SabwaySurfing midlet) {
    
    this.midlet = midlet; store = new ScoreStore(display, this.midlet);
    scoreData = store.getEntry(midlet.scoreSlot);
    coinData = store.getEntry(midlet.coinSlot);
    totalScore = scoreData.value;
    totalCoins = coinData.value;
    
  }
  /**
   * Drops every image reference while the screen is hidden; showNotify loads them again before the
   * next paint.
   */
  protected void hideNotify() {
     super.hideNotify();
    background = null;
    jungleIcon = null;
    cityIcon = null;
    valleyIcon = null;
    desertIcon = null;
    backButton = null;
    unlockIcon = null;
    lockedIcon = null;
    spareIcon = null;
  }

  protected void pointerPressed(int x, int y) {
     super.pointerPressed(x, y);
    
     // Example: a tap at (150, 100) falls in the first band and opens the surfing level; the else
     // branch is tested only when this one fails.
     if (x >= 100 && x <= 240 && y >= 50 && y <= 138) {
      midlet.showSurfing();
    }
    else
    if (x >= 100 && x <= 240 && y >= 140 && y <= 212 && unlocked) {
      
      midlet.showCity();
    }
    // Checked independently of the level bands; the back area is the bottom-left corner, near
    // where backButton is drawn at (0, 360).
    if (x >= 0 && x <= 60 && y >= 370 && y <= 400) {
      
      midlet.showMenu();
    }
    

}

  protected void showNotify() {
    super.showNotify();
    try {
      
      background = Image.createImage("/play page.jpg");
      jungleIcon = new Sprite(Image.createImage("/jungle_icon.png"));
      cityIcon = new Sprite(Image.createImage("/city_icon.png"));
      valleyIcon = new Sprite(Image.createImage("/vallley_icon.png"));
      desertIcon = new Sprite(Image.createImage("/desert_icon.png"));
      unlockIcon = new Sprite(Image.createImage("/iconunlock2.png"));
      backButton = new Sprite(Image.createImage("/back-b.png"));
      backButton.setPosition(0, 360);
      
      
     
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    jungleIcon.setPosition(150, 80);
    cityIcon.setPosition(150, 150);
    valleyIcon.setPosition(150, 230);
    desertIcon.setPosition(150, 300);
    unlockIcon.setPosition(150, 150);
    
   
  }

  protected void paint(Graphics g) {
    g.drawImage(background, 0, 0,0);
     jungleIcon.paint(g);
     cityIcon.paint(g);
     valleyIcon.paint(g);
     desertIcon.paint(g);
   // Both totals must be reached: 4000 points with 399 coins keeps the unlock icon hidden and the
   // level locked.
   if (totalScore>=4000 && totalCoins>=400) {
      unlockIcon.paint(g);
      unlocked = true;}
     backButton.paint(g);
  }

}
