// Stand-in for Flutter's FlutterMutatorsStack (Flutter's embedding is not served): the stack of
// clips and transforms that a platform view is drawn under, and the kinds of its mutators.
package io.flutter.embedding.engine.mutatorsstack;

import java.util.ArrayList;
import java.util.List;

public class FlutterMutatorsStack {
    /** The kinds of mutator: a clip (rect, rounded rect, path), a transform or an opacity. */
    public enum FlutterMutatorType {
        CLIP_RECT,
        CLIP_RRECT,
        CLIP_PATH,
        TRANSFORM,
        OPACITY
    }

    /** The mutators, outermost first. */
    public final List<Object> mutators = new ArrayList<>();
}
