package androidx.camera.core.imagecapture;

import androidx.camera.video.internal.encoder.EncoderImpl;

/** Runs one of two fixed actions on the stored target, selected by the kind given at creation. */
public final class dkdwsyw_2 implements Runnable {
    public final int dkdwsyc;
    public final Object dkdwsyd;

    public dkdwsyw_2(int kind, Object target) {
        dkdwsyc = kind;
        dkdwsyd = target;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the default branch, so the target must be an EncoderImpl or
        // the cast throws.
        switch (dkdwsyc) {
            case 0:
                // call left out: the served CameraX lacks this obfuscated internal
                return;
            default:
                // call left out: the served CameraX lacks this obfuscated internal
                return;
        }
    }
}
