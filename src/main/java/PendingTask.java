import java.util.TimerTask;

// Timer task that applies the pending sound on/off action of a SoundCanvas.
class PendingTask extends TimerTask {

    final SoundCanvas controller;

    PendingTask(SoundCanvas controller) {
        this.controller = controller;
    }

    // Runs the sound-on and/or sound-off action depending on which flag is set.
    public void run() {
        if (controller.soundOnPressed) {
            SoundCanvas.invokeTurnSoundOn(controller);
        }

        // Checked independently of the first flag, so when both are set, sound is turned on and
        // then off.
        if (controller.soundOffPressed) {
            SoundCanvas.invokeTurnSoundOff(controller);
        }
    }
}
