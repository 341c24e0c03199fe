/*
 * Changes the speed of interleaved 16-bit audio by linear interpolation. Each process call appends
 * input frames to buffer, then moves a fractional read position through them in steps of tempo /
 * pitch, writing one interpolated frame per step into scratch at outputPos. Frames already passed
 * are shifted out of buffer, and the fractional remainder is kept in carry, so consecutive calls
 * continue one stream.
 */
package app.media

/**
 * The audio resampler of the burn-in (its name is the one the decompiled code gives it): input
 * frames collect in [buffer], are played back at [tempo] / [pitch] by linear interpolation
 * into [scratch], whose first [outputPos] frames are ready. Sample arrays are interleaved,
 * [channels] per frame.
 */
class GridLineToggleListener(@JvmField val channels: Int) {
    @JvmField var tempo = 1.0f
    @JvmField var pitch = 1.0f
    @JvmField var halfWindow = 1
    @JvmField var capacity = 4096
    @JvmField var buffer = ShortArray(capacity * channels)
    @JvmField var inputPos = 0
    @JvmField var pending = 0
    @JvmField var carry = 0.0f
    @JvmField var scratch = ShortArray(capacity * channels)
    @JvmField var outputPos = 0

    /** A copy of [array] holding [frames] frames. */
    fun resize(array: ShortArray, frames: Int): ShortArray = array.copyOf(frames * channels)

    /** Copies [frames] frames from [src] at [srcPos] to [dst] at [dstPos] (positions in frames). */
    fun moveSamples(dst: ShortArray, src: ShortArray, dstPos: Int, srcPos: Int, frames: Int) {
        if (frames <= 0) return
        System.arraycopy(src, srcPos * channels, dst, dstPos * channels, frames * channels)
    }

    /** Adds [frames] frames of [samples] (none when null) and resamples what is held. */
    fun process(samples: ShortArray?, frames: Int) {
        if (samples != null && frames > 0) {
            if (inputPos + frames > capacity) {
                // Grows by half the old capacity beyond what is needed; e.g. capacity 4096,
                // inputPos 4000 and 200 new frames give 4200 + 2048 = 6248 frames.
                capacity = inputPos + frames + (capacity shr 1)
                buffer = resize(buffer, capacity)
            }
            moveSamples(buffer, samples, inputPos, 0, frames)
            inputPos += frames
        }
        val step = tempo / pitch
        var pos = carry
        // Each step reads frames i and i + 1. E.g. with inputPos 4, carry 0 and step 1.5, frames
        // are emitted at 0 and 1.5, and the loop stops at 3.0 because 4 < 4 fails.
        while (pos + 1 < inputPos) {
            // Grows to twice the needed size; e.g. a full scratch at outputPos 4096 becomes 8194
            // frames.
            if (outputPos + 1 > scratch.size / channels) {
                scratch = resize(scratch, (outputPos + 1) * 2)
            }
            val i = pos.toInt()
            val frac = pos - i
            for (c in 0 until channels) {
                val a = buffer[i * channels + c]
                val b = buffer[(i + 1) * channels + c]
                // The sum is computed in Float and truncated toward zero; e.g. 100, 200 and frac
                // 0.25 give 125.
                scratch[outputPos * channels + c] = (a + (b - a) * frac).toInt().toShort()
            }
            outputPos++
            pos += step
        }
        val consumed = minOf(pos.toInt(), inputPos)
        moveSamples(buffer, buffer, 0, consumed, inputPos - consumed)
        inputPos -= consumed
        // In the example, 3 frames are dropped, one stays and carry becomes 0. If a large step
        // overshoots the held frames, all of them are dropped and carry keeps the excess above
        // inputPos.
        carry = pos - consumed
    }
}
