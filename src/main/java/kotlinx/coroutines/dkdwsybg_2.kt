package kotlinx.coroutines

/**
 * A launched coroutine's Job.
 */
typealias dkdwsybg_2 = Job
