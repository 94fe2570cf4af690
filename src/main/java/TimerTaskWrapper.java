/*
 * Timer task that, when run, passes its stored canvas to SplashCanvas.finishSplash.
 */
import java.util.TimerTask;

class TimerTaskWrapper extends TimerTask {
   final SplashCanvas owner;

   TimerTaskWrapper(SplashCanvas owner) {
      this.owner = owner;
   }

   public void run() {
      SplashCanvas.finishSplash(this.owner);
   }
}
