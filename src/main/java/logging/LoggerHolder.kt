/*
 * Each LogWriter keeps one mutable tag that goes out with every message through android.util.Log:
 * log, appendLog and info at info level, d and debug at debug, and e, error and logError at error.
 * tag, setTag, resolveThreadName and its four aliases all overwrite that tag for every later call
 * on the instance. LoggerHolder and the Logger companion are separate instances, each holding its
 * own tag.
 */
package logging

import android.util.Log

/**
 * One small logger over android.util.Log (LoggerHolder, its Logger, and Logs/XLog for Logger); a tag set with
 * tag()/setTag() is used by the following calls.
 */
open class LogWriter {
    /**
     * Volatile, so a tag set on one thread is seen by log calls on other threads.
     */
    @Volatile
    private var currentTag: String = "WmCam"

    fun tag(name: String): LogWriter {
        currentTag = name
        return this
    }

    fun setTag(name: String) {
        currentTag = name
    }

    /** Sets [name] as tag and returns the calling thread's name, for a "[thread] msg" line. */
    fun resolveThreadName(name: String): String {
        currentTag = name
        return Thread.currentThread().name
    }

    fun applyAndGetThreadName(name: String): String = resolveThreadName(name)

    fun formatTag(name: String): String = resolveThreadName(name)

    fun tagOf(name: String): String = resolveThreadName(name)

    fun resolveTag(name: String): String = resolveThreadName(name)

    fun log(message: String) {
        Log.i(currentTag, message)
    }

    fun appendLog(message: String) = log(message)

    fun info(message: String) = log(message)

    fun d(message: String, t: Throwable? = null) {
        Log.d(currentTag, message, t)
    }

    fun debug(message: String, t: Throwable? = null) = d(message, t)

    fun e(message: String, t: Throwable? = null) {
        Log.e(currentTag, message, t)
    }

    fun error(message: String, t: Throwable? = null) = e(message, t)

    fun logError(message: String, t: Throwable? = null) = e(message, t)
}

object LoggerHolder : LogWriter() {

    open class Logger : LogWriter() {
        /**
         * The companion is itself a Logger, so Logger.log(...) calls straight on it.
         */
        companion object : Logger()
    }

    /** The shared Logger (the same output as LoggerHolder itself). */
    @JvmStatic
    val logger: Logger
        get() = Logger
}

typealias Logger = LoggerHolder.Logger
typealias Logs = LoggerHolder.Logger
typealias XLog = LoggerHolder.Logger
