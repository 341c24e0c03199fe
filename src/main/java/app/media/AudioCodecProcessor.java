/*
 * Moves PCM audio from the decoder's output buffers through a resampler into the encoder's input
 * buffers. drainOutputBuffer copies each decoded buffer into the resampler. On index -1 or a null
 * buffer it instead pads with silence, drains the resampler and sets flushPending. flushRemainder
 * then takes up to a requested number of resampled frames and passes them to queueInput, which
 * fills an encoder input buffer and stamps it from the running sample count.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class AudioCodecProcessor extends AudioCodecBase {

    public final void drainOutputBuffer(int index) {
        if (this.outputFormat == null) {
            throw new RuntimeException("Buffer received before format!");
        }
        ByteBuffer encodedData;
        if (index == -1) {
            encodedData = null;
        } else {
            encodedData = this.decoder.getOutputBuffer(index);
        }
         if (encodedData == null) {
            // No output buffer: pad the resampler with silence and flush what it still holds
            GridLineToggleListener gridLineToggleListener = this.resampler;
            int inputPos = gridLineToggleListener.inputPos;
            float tempo = gridLineToggleListener.tempo / 1.0f;
            float pitch = 1.0f * gridLineToggleListener.pitch;
            // Caps output at the frames the real input should yield: input frames divided by
            // tempo, plus carry, divided by pitch, then rounded. For example inputPos 1000, tempo
            // 2, carry 0 and pitch 1 allow 500 more frames.
            int maxOutputPos = gridLineToggleListener.outputPos + ((int) (((inputPos / tempo + gridLineToggleListener.carry) / pitch) + 0.5f));
            int needed = (gridLineToggleListener.halfWindow * 2) + inputPos;
            // Grows by needed plus half the old capacity so the halfWindow*2 frames of padding fit
            // behind the pending input.
            if (inputPos + needed > gridLineToggleListener.capacity) {
                int oldCapacity = gridLineToggleListener.capacity;
                gridLineToggleListener.capacity = oldCapacity + needed + (oldCapacity >> 1);
                gridLineToggleListener.buffer = gridLineToggleListener.resize(gridLineToggleListener.buffer, gridLineToggleListener.capacity);
            }
            for (int i = 0; i < gridLineToggleListener.halfWindow * 2 * gridLineToggleListener.channels; i++) {
                gridLineToggleListener.buffer[(gridLineToggleListener.inputPos * gridLineToggleListener.channels) + i] = 0;
            }
            gridLineToggleListener.inputPos += gridLineToggleListener.halfWindow * 2;
            gridLineToggleListener.process(null, 0);
            // The padding is silence, so any output it adds beyond the cap is dropped.
            if (gridLineToggleListener.outputPos > maxOutputPos) {
                gridLineToggleListener.outputPos = maxOutputPos;
            }
            gridLineToggleListener.inputPos = 0;
            gridLineToggleListener.pending = 0;
            gridLineToggleListener.carry = 0.0f;


             this.flushPending = true;
            return;
        }
        ShortBuffer shortBuffer = encodedData.asShortBuffer();
        short[] pcm = new short[shortBuffer.capacity()];
        shortBuffer.get(pcm);
        ((Buffer) shortBuffer).rewind();
        this.resampler.process(pcm, pcm.length / this.channelCount);
        this.outputIndex = index;
         this.flushPending = false;
        // Released without rendering only after the samples were copied out, because MediaCodec
        // may reuse the buffer once it is returned.
        this.decoder.releaseOutputBuffer(index, false);
    }
    public final void queueInput(short[] data, int index) {
        ShortBuffer shortBuffer = this.encoder.getInputBuffer(index).asShortBuffer();
        ((Buffer) shortBuffer).clear();
        if (data == null) {
            // A null array queues an empty buffer with flag 4, MediaCodec's end-of-stream flag.
            this.encoder.queueInputBuffer(index, 0, 0, 0L, 4);
            return;
        }
        shortBuffer.put(data);
        this.totalSamples += data.length;
        // Microsecond timestamp of the end of this buffer, since totalSamples already includes it:
        // 88200 interleaved samples at 44100 Hz stereo give 1,000,000.
        long currPts = (long) (((this.totalSamples * 1.0f) * 1000000.0f) / ((this.sampleRate * 1.0f) * this.channelCount));
        this.encoder.queueInputBuffer(index, 0, data.length * 2, currPts, 0);
    }
    public final void flushRemainder(int remain, int index) {
        // Zero-filled, so when the resampler holds no output a silent buffer of remain samples is
        // still queued.
        short[] data = new short[remain];
        GridLineToggleListener gridLineToggleListener = this.resampler;
        int frameCount = remain / this.channelCount;
        // copyAmount becomes the smaller of frameCount and outputPos, and leftover the frames
        // still held: 4096 stereo samples are 2048 frames, so outputPos 3000 sends 2048 and keeps
        // 952.
        if (gridLineToggleListener.outputPos != 0) {
            int copyAmount = frameCount;
            int leftover;
            if (gridLineToggleListener.outputPos > copyAmount) {
                leftover = gridLineToggleListener.outputPos - copyAmount;
            } else {
                leftover = 0;
                copyAmount = gridLineToggleListener.outputPos;
            }
            gridLineToggleListener.moveSamples(data, gridLineToggleListener.scratch, 0, 0, copyAmount);
            short[] sArr = gridLineToggleListener.scratch;
            gridLineToggleListener.moveSamples(sArr, sArr, 0, copyAmount, leftover);
              gridLineToggleListener.outputPos = leftover;
        }
        queueInput(data, index);
    }
    public AudioCodecProcessor(MediaCodec mediaCodec, MediaCodec mediaCodec2, MediaFormat mediaFormat) {
        super(mediaCodec, mediaCodec2, mediaFormat);

    }

    /**
     * Not set by the constructor, so it must be assigned before drainOutputBuffer or
     * flushRemainder is called.
     */
    public GridLineToggleListener resampler;

    public float playbackRate;

    public int pendingCount;
    public boolean flushPending;
    public boolean endOfInput;
    public long totalSamples;
    public int outputIndex;
    public boolean stopped;
}
