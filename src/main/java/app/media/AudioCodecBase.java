/*
 * Shared state for audio transcoding: the codec whose output buffers are read, the codec whose
 * input buffers are filled, the target format, and stream parameters that subclasses read.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayDeque;

public abstract class AudioCodecBase {
    public final MediaCodec decoder;
    public final MediaCodec encoder;
    public final MediaFormat format;
    /**
     * Not set here; AudioCodecProcessor.drainOutputBuffer throws until it is assigned.
     */
    public MediaFormat outputFormat;
    public int sampleRate;
    public int channelCount;
    public int scaleNumerator;
    public final StateLock stateLock;

    static public final class StateLock {
    }


    public AudioCodecBase(MediaCodec mediaCodec, MediaCodec mediaCodec2, MediaFormat mediaFormat) {
        new ArrayDeque<>();
        new ArrayDeque<>();
         this.stateLock = new StateLock();
        this.decoder = mediaCodec;
        this.encoder = mediaCodec2;
        this.format = mediaFormat;
    }
}
