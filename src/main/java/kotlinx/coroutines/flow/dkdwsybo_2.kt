package kotlinx.coroutines.flow

/**
 * A state flow of any value type.
 */
typealias dkdwsybo_2 = StateFlow<*>
