package content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.camera.ui.ContentLambda;
import app.camera.ui.RecorderLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recording.RecordingInProgressState;
import recording.RecordingStatus;
import recording.StoppingState;

import surface.ResultKt;

/**
 * The camera's record button face in compiled form (the composer passed by hand): a ring in the
 * border colour around the background, and inside it a surface (surface.ResultKt.SurfaceContent)
 * that holds the recorder's mark (RecorderLocal). The surface is a large circle in the foreground
 * colour while idle, a small rounded square in the accent colour while recording, and disabled
 * while the recorder starts or closes. Restarted by app.camera.ui.ContentLambda.
 */
public final class LazyKt {
    private LazyKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Content(Modifier modifier, long backgroundColor, RecordingStatus status, float width, float height,
            long foregroundColor, long accentColor, long borderColor, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(1652303921);
        boolean recording = status instanceof RecordingInProgressState;
        float scale = recording ? 0.45f : 0.75f;
        float markWidth = width * scale;
        float markHeight = height * scale;
        Function2 mark = (Function2) (c, f) -> {
            ResultKt.SurfaceContent(Modifier.Companion, !(status instanceof StoppingState), recording ? accentColor : foregroundColor,
                    markWidth, markHeight, recording ? markWidth / 6f : markWidth / 2f, (Function2) RecorderLocal.value,
                    (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
        RecordButtonKt.RecordButtonRing(modifier, backgroundColor, borderColor, width, height, mark, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ContentLambda(modifier, backgroundColor, status, width, height, foregroundColor,
                    accentColor, borderColor, changed, defaults));
        }
    }
}
