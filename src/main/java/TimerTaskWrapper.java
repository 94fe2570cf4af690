import java.util.TimerTask;

class TimerTaskWrapper extends TimerTask {
   final SplashCanvas owner;

   private TimerTaskWrapper(SplashCanvas owner) {
      this.owner = owner;
   }

   public void run() {
      SplashCanvas.finishSplash(this.owner);
   }

   // access constructor; the second argument is unused
   TimerTaskWrapper(SplashCanvas owner, TimerTaskWrapper unused) {
      this(owner);
   }
}
