/*
 * Puts a new AdapterClickCallback on the reader as its processor, then runs compose between the
 * listener's start and complete calls.
 */
package media

import app.media.AdapterClickCallback
import app.media.MediaFileReader

/**
 * Runs one burn-in of [reader] on the reader's executor: start, the run, then complete; a
 * failure goes to MediaFileReader.fail. The executor is shut down after a finished run.
 */
class MediaTask(private val reader: MediaFileReader) : Runnable {

    override fun run() {
        val processor = AdapterClickCallback()
        reader.processor = processor
        try {
            reader.listener?.onStart()
            processor.compose(reader)
        } catch (e: Exception) {
            MediaFileReader.fail(reader, e)
            // Returning here skips onComplete and the shutdown below.
            return
        }
        // A cancelled run skips onComplete but still shuts the executor down.
        if (!processor.cancelled) {
            reader.listener?.onComplete()
        }
        reader.executor?.shutdown()
    }
}
