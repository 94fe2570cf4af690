/*
 * Full-screen canvas that holds its image only while visible and returns to the game's menu on a
 * tap in the 240×400 area, the FIRE action or raw key code -6.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutScreen extends Canvas
{

    Image aboutImage;

    SabwaySurfing game;

    Display display;

    public AboutScreen(Display display, SabwaySurfing game)
    {
        super();

        this.game = game;
        this.display = display;



    }

    public void showNotify()
    {
        try
        {
            // Loaded on every show rather than in the constructor, because hideNotify drops the
            // image each time the canvas is hidden.
            aboutImage = Image.createImage("/aboutus_page.jpg");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }

    public void hideNotify()
    {
        aboutImage = null;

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
        switch (this.getGameAction(keyCode))
        {
            case FIRE:
                game.showMenu();
                break;
        }

        switch (keyCode)
        {
            // This switch is separate from the game-action one, so this raw key code returns to
            // the menu even when it maps to no game action.
            case -6:
                game.showMenu();
                break;

        }

    }

    public void paint(Graphics gr)
    {
        gr.drawImage(aboutImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER
                | Graphics.VCENTER);
    }

}
