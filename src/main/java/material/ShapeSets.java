package material;

import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Binding (README, "The Compose binding"): material3's LocalShapes (internal to Kotlin callers) under the asset library's name. */
public final class ShapeSets {
    public static final ProvidableCompositionLocal<Shapes> LOCAL = ShapesKt.getLocalShapes();

    private ShapeSets() {
    }
}
