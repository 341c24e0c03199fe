/*
 * Stores a delay, a scheduler and a nested future when built, then on attach passes all three with
 * the completer to one static Futures method and returns what it returns.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A resolver that hands its completer to {@link Futures} together with a scheduler and a delay.
 */
public final class dkdwsya_2 implements CallbackToFutureAdapter.Resolver {
    public final long dkdwsyc;
    public final ScheduledExecutorService dkdwsyb;
    public final dkdwsyct.dkdwsya_2 dkdwsya;

    public dkdwsya_2(
            long delayMillis,
            ScheduledExecutorService scheduler,
            dkdwsyct.dkdwsya_2 nestedFuture) {
        dkdwsya = nestedFuture;
        dkdwsyb = scheduler;
        dkdwsyc = delayMillis;
    }

    @Override
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // Futures receives the nested future first, then the scheduler, the delay and the
        // completer.
        return Futures.dkdwsyd(dkdwsya, dkdwsyb, dkdwsyc, completer);
    }
}
