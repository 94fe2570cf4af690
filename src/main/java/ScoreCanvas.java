/*
 * Shows the saved high score and coin total over a background image, reading both from a
 * ScoreStore each time it paints. The image is loaded in showNotify and dropped in hideNotify, so
 * paint expects showNotify to have run first. A touch inside a fixed 240 by 400 area, the FIRE
 * game action or key code -6 each return to the menu through the game object.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/** 
 * This class displays the score screen for the game.
 * 
 */
public class ScoreCanvas extends GameCanvas implements CommandListener  {

	Image blankImage;
	Image backImage;


	SabwaySurfing  game;
	String statusText = "nothing";
	ScoreStore scores;
	int highScore = 0;
	int coins;
	Display display ;
	Font font;

	public ScoreCanvas(Display display, SabwaySurfing game) { 
		
		// Passing false keeps game-key presses flowing to keyPressed instead of suppressing them.
		super(false);
		
        System.out.println("in Score class");    
        

		this.game = game;  
		this.display = display;
		scores = new ScoreStore(display, game);


		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

	}   

	public void showNotify() {
		
		try {
			blankImage = Image.createImage("/blank.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void hideNotify() { 
		game.menuCanvas = null;
		// Images are released while hidden; showNotify loads the background again next time.
		blankImage = null;
		backImage = null;

	}


	public void pointerPressed(int x, int y) 
	{     
		if (x >= 0 && x <= 240 && y >= 0 && y <= 400)
		{  
			game.showMenu();        
		}
	} 

	public void keyPressed(int keyCode)
	{   
		// Both switches run for every key, so a press can match either check.
		switch(getGameAction(keyCode))
		{ 
			case  FIRE :
				game.showMenu();        


				break;      

			default:               

				break;         
		}   

		switch (keyCode) 
		{           
			case -6 : 
				// left soft key
				game.showMenu();                  
				break; 

			default:              
				break;           
		}

	}

	public void commandAction(Command com, Displayable s) 
	{
		

	}

	public void paint(Graphics g)
	{ 
		g.drawImage( blankImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER|Graphics.VCENTER);    


		// Slot numbers come from the game, so the values shown follow the slots it currently
		// holds.
		ScoreEntry scoreEntry = scores.getEntry(game.scoreSlot);
		ScoreEntry coinEntry = scores.getEntry(game.coinSlot);

		highScore =  scoreEntry.value;
		coins =  coinEntry.value;

		g.setColor(255, 255, 255) ;
		g.setFont( font) ;
		g.drawString("High Score : " + highScore, 50, 190, Graphics.LEFT | Graphics.TOP );     
		g.drawString("Coins :" + coins, 70, 240, Graphics.LEFT | Graphics.TOP );

	}


}
