// Stand-in for Firebase Performance's RemoteConfigManager (Firebase Performance is not served): the
// one instance of the process, which ConfigProvider hands out.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
