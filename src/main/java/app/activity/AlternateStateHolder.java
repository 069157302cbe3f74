/*
 * Composition local for the alternate state, compared by structural equality, with
 * AssetType.alternateStateFactory supplying the value when no provider sets one.
 */
package app.activity;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class AlternateStateHolder {
    public static final ProvidableCompositionLocal alternateState = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), AssetType.alternateStateFactory);
}
