/*
 * MIDlet entry point that owns the display, a score store and every sound player. Its constructor
 * applies the saved sound flag and shows the start screen. Each show method builds a fresh canvas,
 * switches it to full-screen mode and makes it current, so screens keep no state between visits
 * beyond what the store holds. Canvases call playSound and stopSound with small numbers that each
 * select one player. saveScore and saveCoins write totals to the store slots that the level picker
 * reads back.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class SabwaySurfing extends MIDlet {
 Display display;
 MenuCanvas menuCanvas;
 ShopCanvas shopCanvas;
 GameScreen cityCanvas;
 SoundCanvas soundCanvas;
 ScoreCanvas scoreCanvas;
 StartCanvas startCanvas;
 SurfingCanvas surfingCanvas;
 ScoreStore store;
 /**
  * Store slots for the score and coin totals; the sound screen writes its flag to slot 1.
  */
 int scoreSlot=2;
 int coinSlot=3;
 private Player jumpSound;
 private Player menuMusic;
 private Player coinSound;
 private Player incrSound;
 private Player gameOverSound;
 private Player crashSound;
 public  Player jungleMusic;
 /**
  * Static, so the flag is shared by every instance; only playSound checks it, and stopSound works
  * whatever its value.
  */
 public static boolean soundEnabled = true;
 AboutScreen creditsCanvas;
 LevelSelectCanvas levelSelectCanvas;
 SplashCanvas splashCanvas;
 public SabwaySurfing() {
  display = Display.getDisplay(this);
  store = new ScoreStore(display, this);

  
  // A setting that cannot be read falls into the catch and leaves soundEnabled at its default of
  // true.
  try {  String soundFlag = store.loadSoundSetting();
  if(soundFlag.equals("1")){
    this.setSoundEnabled(true);
  }
 if(soundFlag.equals("0")){
    this.setSoundEnabled(false);
  } }catch(Exception e){System.out.println("intttttttttttttttttttttt");
  }
  

  
  // The start screen is shown here, so startApp has nothing to do.
  showStart();
 }

 public void startApp() {
 
 }

 public void pauseApp() {
 }

 /**
  * notifyDestroyed ends the midlet whatever the value of unconditional; no player is closed first.
  */
 protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
  System.out.println("ddddddddddd");
  notifyDestroyed();
 }

/**
 * Selects a player by number and creates it from a bundled resource on first use. Nothing plays
 * while soundEnabled is false, and any failure to create or start a player is printed and
 * swallowed.
 */
public void playSound(int no){
	try{ 
  if (soundEnabled) { 
    switch (no) {
      case 1:
        if (jungleMusic == null) {
          jungleMusic = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/junglerunn.mp3")), "audio/mp3");
        }
         // A loop count of -1 repeats the track without end; the state check keeps a second call
         // from restarting a track that is already playing.
         if(jungleMusic.getState()!= Player.STARTED) { jungleMusic.setLoopCount(-1); jungleMusic.prefetch(); jungleMusic.realize(); jungleMusic.start();}
        break;

      case 2:
        // No stopSound(2) comes before this, so the jump sound starts only when its player is
        // created; later calls do nothing until stopSound(2) clears the field.
        if (jumpSound == null) {
          jumpSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/jump.mp3")), "audio/mpeg");
          jumpSound.prefetch(); jumpSound.realize(); jumpSound.start();
        }
        
       break;

      case 3:
        // Cases 3 to 7 close and null their player first, so the null check always passes and each
        // call plays the clip again from the beginning on a new player.
        stopSound(3);
        if (gameOverSound == null) {
          gameOverSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/game_over_normalized.mp3")), "audio/mpeg");
          gameOverSound.prefetch(); gameOverSound.realize(); gameOverSound.start();
        }
        break;

      case 4:
        stopSound(4);
        if (crashSound == null) {
          crashSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/crash.mp3")), "audio/mpeg");
          crashSound.prefetch(); crashSound.realize(); crashSound.start();
        }
        
        break;

      case 5:
        stopSound(5);
        if (menuMusic == null) {
          // Menu music loops like the jungle track, but each playSound(5) call restarts it from
          // the beginning.
          menuMusic = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/Menu BG.wav")), "audio/wav");
		 	menuMusic.setLoopCount(-1); menuMusic.prefetch(); menuMusic.realize(); menuMusic.start();
        }
        
        break;

      case 6:
        stopSound(6);
        if (coinSound == null) {
          coinSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/coin collect.wav")), "audio/wav");
          coinSound.prefetch();coinSound.realize();coinSound.start();
        }
        
        break;
 		
      case 7:
        stopSound(7);
        if (incrSound == null) {
          incrSound = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/sound/incr.mp3")), "audio/mpeg");
		 	incrSound.prefetch(); incrSound.realize(); incrSound.start();
        }
        
        break;
 

      default:
        break;
    }
  }
}catch(Exception e){ System.out.println("eeeeee-----"+e);}

}
/**
 * Stops, releases and closes the selected player and clears its field, so the next playSound
 * builds a new one. An unknown number or a player that is already null does nothing, and
 * exceptions are ignored.
 */
public void stopSound(int no) {
    try {
      switch (no) {
        case 1:
          if (jungleMusic != null) {
            // Clearing the field before System.gc lets the memory of the closed player be
            // reclaimed.
            jungleMusic.stop(); jungleMusic.deallocate(); jungleMusic.close(); jungleMusic = null; System.gc();
          }
          break;

        case 2:
          if (jumpSound != null) {
            jumpSound.stop();  jumpSound.deallocate(); jumpSound.close();jumpSound = null;System.gc(); 
          }
          break;

        case 3:
          if (gameOverSound != null) {
            gameOverSound.stop(); gameOverSound.deallocate(); gameOverSound.close(); gameOverSound = null; System.gc();
          }
          break;

        case 4:
          if (crashSound != null) {
            crashSound.stop(); crashSound.deallocate(); crashSound.close(); crashSound = null; System.gc();
          }
          break;

        case 5:
          if (menuMusic != null) {
            menuMusic.stop(); menuMusic.deallocate(); menuMusic.close();menuMusic = null; System.gc();
          }
          break;

        case 6:
          if (coinSound != null) {
            coinSound.stop();coinSound.deallocate();coinSound.close(); coinSound = null; System.gc();
          }
          break;
	case 7:
          if (incrSound != null) {
            incrSound.stop(); incrSound.deallocate(); incrSound.close(); incrSound = null; System.gc();
          }
          break;


        default:
          break;
      }
    } catch (Exception e) { }
  }

  /**
   * Changes only the in-memory flag; saving it is left to the caller, as SoundCanvas does through
   * its store.
   */
  public void setSoundEnabled(boolean enabled) {
    soundEnabled = enabled;
  }
  public void saveScore(int score){
		// The total is stored as decimal text, so 1250 becomes "1250" in slot 2.
		String scr = Integer.toString(score); System.out.println("savescore");
		store.saveValue("dana",scr,scoreSlot);
          System.out.println("savescore1");
	}
 public void saveCoins(int coins){
		String write = Integer.toString(coins); System.out.println("savecoin");
		// Same format as saveScore, written to slot 3.
		store.saveValue("dana",write,coinSlot);
          System.out.println("savecoin1");
	}

  public void showMenu(){
	menuCanvas = new MenuCanvas(display,this);menuCanvas.setFullScreenMode(true);
	display.setCurrent(menuCanvas);
  }
public void showCredits() {
    creditsCanvas = new AboutScreen(display, this);
    creditsCanvas.setFullScreenMode(true);
    display.setCurrent(creditsCanvas);
  }


  public void showCity() {
    cityCanvas = new GameScreen(display, this);
    cityCanvas.setFullScreenMode(true);
    display.setCurrent(cityCanvas);
  }
public void showSoundSettings(){
	soundCanvas = new SoundCanvas(display,this);
	soundCanvas.setFullScreenMode(true);
	display.setCurrent(soundCanvas);
  }
public void showScore(){
	scoreCanvas = new ScoreCanvas(display,this);
	scoreCanvas.setFullScreenMode(true);
	display.setCurrent(scoreCanvas);
  }
public void showSplash(){	
	splashCanvas = new SplashCanvas(display,this);
	splashCanvas.setFullScreenMode(true);
	display.setCurrent(splashCanvas);
  }
private void showStart() {
    startCanvas = new StartCanvas(display,this);
    startCanvas.setFullScreenMode(true);
    display.setCurrent(startCanvas);
  }
public void showShop(){
	shopCanvas = new ShopCanvas(display,this);
	shopCanvas.setFullScreenMode(true);
	display.setCurrent(shopCanvas);
  }
public void showSurfing() {
    surfingCanvas = new SurfingCanvas(display, this);
    surfingCanvas.setFullScreenMode(true);
    display.setCurrent(surfingCanvas);
  }
public void showLevelSelect() {
    levelSelectCanvas = new LevelSelectCanvas(display, this);
    levelSelectCanvas.setFullScreenMode(true);
    display.setCurrent(levelSelectCanvas);
  }

}
