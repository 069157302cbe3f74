/*
 * Protobuf lite builder for Location2, created from its default instance by Location2.newBuilder
 * and dynamicMethod.
 */
package app.geo;

import com.google.protobuf.GeneratedMessageLite;

public final class LocationBuilder extends GeneratedMessageLite.Builder {
    public LocationBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
