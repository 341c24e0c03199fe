// Stand-in for ByteDance AppLog's key-value store interface (not served): only the members called.
package com.bytedance.applog.store.kv;

public interface IKVStore {
    IKVStore putLong(String key, long value);

    IKVStore putInt(String key, int value);
}
