package app.ui.timer;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import recording.RecordingMode;

/** Runs the timer menu item's composable with the composer that the compiled-form caller hands in. */
public final class TimerMenuItemCalls {
    private TimerMenuItemCalls() {
    }

    public static void content(RecordingMode item, boolean enabled, Function0 onClick, Function0 onCancel, Function1 action,
            Composer composer, int changed) {
        TimerMenuItemKt.TimerMenuItemContent(item, enabled, onClick, onCancel, action, composer, 0);
    }

    /** One option of the timer's menu (CommonComposables.timerMenuItem's content). */
    public static void option(RecordingMode mode, RecordingMode selected, Function1 onClick, Composer composer) {
        TimerMenuItemKt.TimerOption(mode, selected, onClick, composer, 0);
    }
}
