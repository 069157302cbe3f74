package gallery;

import androidx.compose.runtime.Composer;
import app.editor.PagesGridContentKt;
import kotlin.jvm.functions.Function1;
import media.MediaEntry;
import style.EntryStyle;

/** A media list's entry row (GridItemContent kind 1) in compiled form: the entry's row, a tap handing it to onClick. */
public final class EntryRowKt {
    private EntryRowKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void EntryRow(MediaEntry entry, EntryStyle style, Function1 onClick, Function1 onEntryAction,
            Composer composer, int changed) {
        PagesGridContentKt.MediaEntryRow(entry, onClick, composer, 0);
    }
}
