package mutators;

import io.flutter.embedding.engine.mutatorsstack.FlutterMutatorsStack.FlutterMutatorType;

/** The Flutter mutator kinds under the name that Java callers read them by. */
public final class MutatorType {
    public static final FlutterMutatorType CLIP_RECT = FlutterMutatorType.CLIP_RECT;
    public static final FlutterMutatorType CLIP_RRECT = FlutterMutatorType.CLIP_RRECT;
    public static final FlutterMutatorType TRANSFORM = FlutterMutatorType.TRANSFORM;

    private MutatorType() {
    }
}
