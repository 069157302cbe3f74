package io.flutter.view;

/** Stand-in for the Flutter host's texture registry (Flutter's embedding is not served). */
public interface o_2 {
}
