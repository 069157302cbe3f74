// Stand-in for Firebase analytics' connector registrar (Firebase measurement is not served): its
// component factory gives the app's one connector, a plain one that keeps the app's context.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    private static Connector connector;

    private AnalyticsConnectorRegistrar() {
    }

    public static synchronized Object _lambda$getComponents$0(ComponentContainer container) {
        if (connector == null) {
            connector = new Connector(container.get(Context.class));
        }
        return connector;
    }

    /** The connector: the app's context. */
    public static final class Connector {
        public final Context context;

        Connector(Context context) {
            this.context = context;
        }
    }
}
