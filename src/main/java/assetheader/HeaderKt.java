package assetheader;

import androidx.compose.runtime.Composer;

import compat.ComposeCalls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import picker.AssetPickerUiState;

/** The asset library's header (search and close, the search text while searching), called with the composer passed by hand. */
public final class HeaderKt {
    private HeaderKt() {
    }

    public static void Header(AssetPickerUiState uiState, Function1 onEvent, Function0 onClose, Function0 onSearchFocus,
            Composer composer, int changed) {
        ComposeCalls.header(uiState, onEvent, onClose, onSearchFocus, composer);
    }
}
