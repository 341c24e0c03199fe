/*
 * Stores a delay, a scheduler, a value and a nested future when built, then on attach forwards all
 * four with the completer to one static Futures method and returns its result.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A resolver that hands its completer to {@link Futures} together with a scheduler, a value and
 * a delay.
 */
public final class dkdwsye_2 implements CallbackToFutureAdapter.Resolver {
    public final long dkdwsyd;
    public final ScheduledExecutorService dkdwsyb;
    public final dkdwsyct.dkdwsya_2 dkdwsya;
    public final Object dkdwsyc;

    public dkdwsye_2(
            long delayMillis,
            ScheduledExecutorService scheduler,
            Object value,
            dkdwsyct.dkdwsya_2 nestedFuture) {
        dkdwsya = nestedFuture;
        dkdwsyb = scheduler;
        dkdwsyc = value;
        dkdwsyd = delayMillis;
    }

    @Override
    public final Object attachCompleter(
            final CallbackToFutureAdapter.Completer completer) {
        // Futures receives nested future, scheduler, value, delay and completer in that order,
        // which is not the constructor's parameter order.
        return Futures.dkdwsyf(dkdwsya, dkdwsyb, dkdwsyc, dkdwsyd, completer);
    }
}
