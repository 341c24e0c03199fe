/*
 * Adapts MediaFileReader.ProgressListener for callers that implement only onLength and onFinish.
 * The default overrides pass each time update to onLength and completion to onFinish.
 */
package videoprocessing

import app.media.MediaFileReader

/**
 * Names for the burn-in listener seen from Kotlin; the reader's ProgressListener under its
 * callers' names (time update = length, complete = finish).
 */
object VideoProcessor {

    interface ProcessListener : MediaFileReader.ProgressListener {
        fun onLength(length: Long)

        fun onFinish()

        override fun onTimeUpdate(time: Long) = onLength(time)

        override fun onComplete() = onFinish()
    }
}
