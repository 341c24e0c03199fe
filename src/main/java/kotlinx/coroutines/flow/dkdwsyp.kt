/*
 * Each collect call emits START once and returns, so collection then completes.
 */
package kotlinx.coroutines.flow

/**
 * Emits a single START: the eager sharing command flow.
 */
class dkdwsyp : Flow<SharingCommand> {
    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        collector.emit(SharingCommand.START)
    }
}
