package kotlinx.coroutines.flow

/**
 * Marker type carried by the generic flow classes; declares no members.
 */
interface dkdwsyd_2
