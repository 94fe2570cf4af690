/*
 * Shows the shop screen: a background image loaded each time the canvas is shown and dropped when
 * it is hidden, with the saved coin count read from the record store on each repaint. A tap within
 * the 240x400 area, FIRE or the left soft key returns to the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** 
 * This class displays the shop screen with the coins the player has saved.
 * 
 */
public class ShopCanvas extends Canvas {

	Image shopImage;

	SabwaySurfing game;
	ScoreStore scores;
	int coins;
	Font font;

	public ShopCanvas(Display display, SabwaySurfing game) {
		super();
		this.game = game;
		scores = new ScoreStore(display, game);
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	}

	public void showNotify() {
		try {
			shopImage = Image.createImage("/shop.jpg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void hideNotify() {
		// Drops the image while hidden; showNotify loads it again when the canvas reappears.
		shopImage = null;
	}

	public void pointerPressed(int x, int y) {
		if (x >= 0 && x <= 240 && y >= 0 && y <= 400) {
			game.showMenu();
		}
	}

	public void keyPressed(int keyCode) {
		if (getGameAction(keyCode) == FIRE || keyCode == -6) {
			// FIRE or the left soft key
			game.showMenu();
		}
	}

	public void paint(Graphics g) {
		g.drawImage(shopImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);

		// If the store cannot be read, read returns ":0", so this shows 0 coins.
		coins = scores.getEntry(game.coinSlot).value;

		g.setColor(255, 255, 255);
		g.setFont(font);
		g.drawString("Coins :" + coins, 70, 240, Graphics.LEFT | Graphics.TOP);
	}
}
