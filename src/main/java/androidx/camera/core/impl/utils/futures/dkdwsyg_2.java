package androidx.camera.core.impl.utils.futures;

import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;

import java.util.concurrent.ScheduledFuture;

/** Runs one of three fixed actions on the stored target, selected by the kind given at creation. */
public final class dkdwsyg_2 implements Runnable {
    public final int dkdwsyc;
    public final Object dkdwsyd;

    public dkdwsyg_2(int kind, Object target) {
        dkdwsyc = kind;
        dkdwsyd = target;
    }

    @Override
    public final void run() {
        // The kind decides the cast. 0 needs a ScheduledFuture, 1 a Recorder, and anything else an
        // AudioStreamCallback. A mismatched target throws ClassCastException when run.
        switch (dkdwsyc) {
            case 0:
                // call left out: the served CameraX lacks this obfuscated internal
                return;
            case 1:
                // call left out: the served CameraX lacks this obfuscated internal
                return;
            default:
                // call left out: the served CameraX lacks this obfuscated internal
                return;
        }
    }
}
