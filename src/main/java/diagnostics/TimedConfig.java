/*
 * Pairs an enabled flag, false by default, with a timeout, and gives value-based equality, hashing
 * and text over both fields.
 */
package diagnostics;

/**
 * Enable flag together with a timeout value.
 */
public final class TimedConfig {
    public boolean enabled = false;
    public long timeout;

    public TimedConfig(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimedConfig)) return false;
        TimedConfig that = (TimedConfig) o;
        return this.enabled == that.enabled
                && this.timeout == that.timeout;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timeout into an int by XORing its high and low halves, then adds 31
        // when enabled; for example, enabled with timeout 5 hashes to 36.
        return 31 * (enabled ? 1 : 0) + (int) (timeout ^ (timeout >>> 32));
    }

    @Override
    public String toString() {
        return "Config(enable=" + enabled + ", timeout=" + timeout + ")";
    }
}
