package w2;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/**
 * Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner (not served): a(composer) is
 * its current value when none is provided, the ViewModelStoreOwner of the composition's view tree
 * (null when the tree has none).
 */
public final class b_2 {
    private b_2() {
    }

    public static ViewModelStoreOwner a(Composer composer) {
        View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
