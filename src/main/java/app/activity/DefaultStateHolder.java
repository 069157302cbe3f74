/*
 * Composition local for the default state, compared by structural equality, with
 * AssetType.defaultStateFactory supplying the value when no provider sets one.
 */
package app.activity;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DefaultStateHolder {
    public static final ProvidableCompositionLocal defaultState = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), AssetType.defaultStateFactory);
}
