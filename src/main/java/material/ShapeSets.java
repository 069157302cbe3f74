package material;

import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Binding (README, "The Compose binding"): material3's LocalShapes (internal to Kotlin callers) under the asset library's name. */
public final class ShapeSets {
    public static final ProvidableCompositionLocal<Shapes> LOCAL = ShapesKt.getLocalShapes();

    private ShapeSets() {
    }

    /**
     * The theme's shape of a material3 shape token (ShapeKeyTokens numbered from 1, as the compiled
     * callers give it: 5 is CornerFull).
     */
    public static Shape resolve(int token, Composer composer) {
        return ShapesKt.getValue(ShapeKeyTokens.values()[token - 1], composer, 0);
    }
}
