/*
 * Main menu: plays menu music and shows a centred menu image with an exit button. Taps in stacked
 * horizontal bands open the level picker, sound settings, scores or shop screens, and a tap in the
 * exit area ends the midlet. Construction also reads the saved sound flag and applies it to the
 * midlet before any music starts.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDletStateChangeException;

public class MenuCanvas extends Canvas implements  CommandListener{
	 private SabwaySurfing midlet;
	private Image menuImage;
	public Image exitImage;
	ScoreStore store;
	String soundFlag;
	private Timer timer = new Timer();
	int counter=0;
	int state =0;
	/**
	 * Measured when the canvas is created, before showMenu switches it to full-screen mode.
	 */
	public int screenWidth=getWidth();
	public int screenHeight= getHeight();
	public int padding=20;
	public int topRowY = screenHeight / 5;
	public int columnWidth = screenWidth / 7;
	public int unitHeight = screenHeight / 21;	
	int buttonSpacing=90;
	int step=1;
	int speed=20;
	Command selectCommand = List.SELECT_COMMAND;
	public MenuCanvas(Display display,SabwaySurfing midlet) 
                 {
		store = new ScoreStore(display, midlet);
  		this.midlet = midlet; 
	try{ soundFlag = store.loadSoundSetting();System.out.println("+++++"+soundFlag);
  // Only "1" and "0" change the setting; any other stored text leaves the current value, and a
  // failed load is printed and ignored.
  if(soundFlag.equals("1")){this.midlet.setSoundEnabled(true);}
 if(soundFlag.equals("0")){this.midlet.setSoundEnabled(false);}
	}catch(Exception e){System.out.println("+++++"+e);}} 
   
protected void showNotify() {
	midlet.playSound(5);
	// The menu track starts first; images are loaded only on the first show or after hideNotify
	// has cleared menuImage.
	try{	if(menuImage==null){ 
			midlet.stopSound(1); 
	menuImage = Image.createImage("/menu.jpg"); 
	exitImage=Image.createImage("/exit.png");
}}catch(IOException r){r.printStackTrace();} }
protected void hideNotify() {
	// exitImage is kept; only the large menu image is released.
	midlet.stopSound(5);
	menuImage = null;

} 
   protected void paint(Graphics g) { g.drawImage(menuImage, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER); g.drawImage(exitImage, 201, 363, 0);} 
  
protected void pointerPressed(int x, int y) {
    // The exit area overlaps the bottom of the shop band, so a tap at (200, 350) matches both;
    // this flag keeps that tap from opening the shop before exiting.
    boolean onExit = x >= 170 && x <= 230 && y >= 343 && y <= 400;
    if (x >= 0 && x < 240 && y >= 140 && y <=  202) {
      midlet.showLevelSelect(); 
    }
   if (x >= 0 && x < 240 && y >= 205 && y <=253) {
      midlet.showSoundSettings(); 
	}
    if (x >=0  && x <  240 && y >=  258 && y <= 315) {
      midlet.showScore(); 
	}
    if (x >= 0 && x < 240 && y >= 320 && y <= 377 && !onExit) {
      midlet.showShop(); 
	}
    if(onExit) {
       try{
	midlet.destroyApp(true);
	}catch( MIDletStateChangeException e){
      e.printStackTrace();
    }} 
  }

 

  public void keyPressed(int keyCode) { }

public void commandAction(Command cmd, Displayable dis) {
  
    }

}
