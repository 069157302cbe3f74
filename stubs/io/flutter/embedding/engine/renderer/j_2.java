package io.flutter.embedding.engine.renderer;

import io.flutter.view.o_2;

/** Stand-in for the Flutter host's renderer, which serves as its texture registry (Flutter's embedding is not served). */
public class j_2 implements o_2 {
}
