/*
 * Fills DRouter's service table when the store loads. load registers five
 * function-to-implementation pairs through putService. putService resolves both class names with
 * find and adds one SERVICE RouterMeta under the function class through MetaLoader.put. One
 * function key can hold several implementations, as the two ActionListener entries show, each with
 * its own priority and cache value.
 */
package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;
import java.util.Set;

/**
 * The service table the DRouter Gradle plugin would generate from the {@code @Service}
 * annotations (Maven has no plugin). DRouter makes each implementation by reflection (no proxy).
 * Classes are found by name, so an entry whose class is not in the build yet is left out.
 */
public class ServiceLoader extends MetaLoader {

    /**
     * The raw Map matches MetaLoader's signature; putService treats it as function class to a set
     * of metas.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(Map data) {
        // @Service(function = [ActionListener::class])
        putService(data, "listener.ActionListener", "locationweather.SdkInitializer", 0, 0);
        // @Service(function = ActionListener::class, priority = 10)
        putService(data, "listener.ActionListener", "app.init.AppInitService", 10, 0);
        // @Service(function = [WeatherProvider::class], cache = 2)
        putService(data, "weather.WeatherProvider", "locationweather.LocationWeatherService", 0, 2);
        // @Service(cache = 2, function = ActivityHandler::class)
        putService(data, "activity.ActivityHandler", "app.contact.ContactDialogLauncher", 0, 2);
        // @Service(cache = 2, function = [DialogHost::class])
        putService(data, "dialog.DialogHost", "app.service.DefaultAppService", 0, 2);
    }

    private void putService(Map<Class<?>, Set<RouterMeta>> data, String function, String implementation,
                            int priority, int cache) {
        Class<?> functionClass = find(function);
        Class<?> implementationClass = find(implementation);
        // Both names must resolve. If either is missing, only this pair is skipped and no
        // exception leaves load, so the later entries still register.
        if (functionClass == null || implementationClass == null) {
            return;
        }
        // Only the implementation class, priority and cache vary per entry; the other arguments
        // are the same null and empty values every time.
        put(functionClass, RouterMeta.build(RouterMeta.SERVICE)
                .assembleService(implementationClass, null, "", null, priority, cache), data);
    }

    /**
     * Class.forName also initializes the class it finds. A ClassNotFoundException becomes null
     * here, which is what putService tests for.
     */
    private static Class<?> find(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
