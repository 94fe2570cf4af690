import java.util.TimerTask;

class DelayTask extends TimerTask {

  private final GameCanvas2 gameCanvas;

  /**
   * Constructs the task that advances the given game canvas when run.
   * 
   * @param gameCanvas gameCanvas2.
   */
  private DelayTask(GameCanvas2 gameCanvas) {
    super();
    this.gameCanvas = gameCanvas;
  }

  DelayTask(GameCanvas2 gameCanvas, DelayTask unused) {
    this(gameCanvas);
  }
  
  public void run() {
    GameCanvas2.advance(gameCanvas);
  }

}
