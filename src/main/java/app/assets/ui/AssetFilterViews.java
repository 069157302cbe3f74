package app.assets.ui;

import androidx.compose.runtime.Composer;
import app.assets.model.AssetType;
import app.sources.AssetFilter;
import kotlin.jvm.functions.Function2;

/** The asset grid's filter header in compiled form (the composer passed by hand). */
public final class AssetFilterViews {
    private AssetFilterViews() {
    }

    /** The upload source's header (FilterHeader); launchGetContent gets the mime type and the source. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void filterHeader(AssetFilter filter, AssetType type, Function2 launchGetContent, Composer composer, int changed) {
        FilterHeaderKt.FilterHeader(filter, type, launchGetContent, composer, changed);
    }
}
