package kotlinx.coroutines.flow

/**
 * Marker type carried by the tuple flow classes; declares no members.
 */
interface dkdwsyc_2<T>
