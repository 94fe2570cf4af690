import java.util.TimerTask;

class DelayTask extends TimerTask {

  private final StartCanvas startCanvas;

  /**
   * Constructs the task that advances the given game canvas when run.
   * 
   * @param startCanvas the first screen.
   */
  private DelayTask(StartCanvas startCanvas) {
    super();
    this.startCanvas = startCanvas;
  }

  DelayTask(StartCanvas startCanvas, DelayTask unused) {
    this(startCanvas);
  }
  
  public void run() {
    StartCanvas.advance(startCanvas);
  }

}
