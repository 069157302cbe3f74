// Stand-in for Flutter's message codec (Flutter's embedding is not served): messages travel as objects here, so a codec converts nothing.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
