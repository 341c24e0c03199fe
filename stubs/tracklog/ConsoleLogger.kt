// Stand-in for the tracker's console logger (ByteDance AppLog, not served).
package tracklog

class ConsoleLogger private constructor() {
    companion object {
        @JvmStatic
        val instance: ConsoleLogger = ConsoleLogger()
    }
}
