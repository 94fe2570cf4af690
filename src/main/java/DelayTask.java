import java.util.TimerTask;

class DelayTask extends TimerTask {

  private final StartCanvas startCanvas;

  /**
   * Constructs the task that advances the given first screen when run.
   * 
   * @param startCanvas the first screen.
   */
  DelayTask(StartCanvas startCanvas) {
    super();
    this.startCanvas = startCanvas;
  }

  /**
   * Runs on the timer's background thread, not the display's event thread.
   */
  public void run() {
    StartCanvas.advance(startCanvas);
  }

}
