/*
 * load leaves the map untouched, so no interceptor is registered through this table.
 */
package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * The interceptor table the DRouter Gradle plugin would generate; the app declares no
 * {@code @Interceptor}, so it is empty.
 */
public class InterceptorLoader extends MetaLoader {

    @Override
    public void load(Map<?, ?> data) {
    }
}
