// Stand-in for the Flutter engine's PlatformViewRegistry: it holds the factories by view type, and
// the engine (the example, the tests) makes each view through them.
package io.flutter.plugin.platform;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new LinkedHashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    /**
     * Not in Flutter's PlatformViewRegistry, which offers only registration.
     */
    public Map<String, PlatformViewFactory> getFactories() {
        return Collections.unmodifiableMap(factories);
    }
}
