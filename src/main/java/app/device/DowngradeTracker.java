/*
 * Tracks a stepped backoff level for one key and saves each level change through config.kvStore.
 * downgrade moves downgradeIndex one row deeper into downgradeLimits. tryUpgrade counts calls at
 * the current row and steps back one row once that row's count limit or a 30-minute window is
 * reached. Both share count, windowStart, phase and downgradeTime, and both throw
 * NullPointerException when config.baseInfo is null.
 */
package app.device;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.Objects;

public final class DowngradeTracker {
    /**
     * Rows are indexed by downgradeIndex (0 to 4); tryUpgrade reads column 1 as the call-count
     * limit, so row 1 allows five counted calls.
     */
    public static final long[][] downgradeLimits;

    static {
        downgradeLimits =
                new long[][]{
                        {60_000L, 0L, 10L},
                        {2 * 60_000L, 5L, 1L},
                        {4 * 60_000L, 5L, 1L},
                        {8 * 60_000L, 4L, 1L},
                        {16 * 60_000L, 2L, 1L},
                };
    }

    public Config config;
    public String key;
    public long downgradeTime;
    public int phase;
    public int downgradeIndex;
    public int count;
    public long windowStart;

    public final void downgrade() {
        Objects.requireNonNull(config.baseInfo);
        // At row 4 there is no deeper row, so only count is reset and nothing is persisted.
        if (this.downgradeIndex >= DowngradeTracker.downgradeLimits.length - 1) {
            this.count = 0;
            return;
        }
        final long time = System.currentTimeMillis();
        // count restarts at 0, so at row 2 five counted calls pass before the sixth steps back.
        this.downgradeIndex++;
        this.phase = 1;
        this.count = 0;
        this.downgradeTime = time;
        this.windowStart = time;
        final IKVStore kvStore = this.config.kvStore;
        kvStore
                .putLong(androidx.camera.camera2.internal.dkdwsyc_2.dkdwsya(new StringBuilder(), this.key, "downgrade_time"), time)
                .putInt(androidx.camera.core.dkdwsyc_2.dkdwsya(this.key, "downgrade_index"), this.downgradeIndex);
    }

    public final void tryUpgrade() {
        Objects.requireNonNull(config.baseInfo);
        final long time = System.currentTimeMillis();
        // Stay at the current level while under its count limit and within 30 minutes of the last change
        if (this.count >= DowngradeTracker.downgradeLimits[this.downgradeIndex][1]
                || time - this.windowStart > 1_800_000L) {
            // Row 0's limit is 0, so the condition always holds there, and returning keeps count
            // from growing.
            if (this.downgradeIndex <= 0) {
                return;
            }
            final long time2 = System.currentTimeMillis();
            this.downgradeIndex--;
            this.phase = 1;
            // count restarts at 1, so the step-up call counts toward the new row's limit.
            this.count = 1;
            this.downgradeTime = time2;
            this.windowStart = time2;
            final IKVStore kvStore = this.config.kvStore;
            kvStore
                    .putLong(androidx.camera.camera2.internal.dkdwsyc_2.dkdwsya(new StringBuilder(), this.key, "downgrade_time"), time2)
                    .putInt(androidx.camera.core.dkdwsyc_2.dkdwsya(this.key, "downgrade_index"), this.downgradeIndex);
            return;
        }
        this.count++;
    }
}
