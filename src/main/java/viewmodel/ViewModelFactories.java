package viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

/** Binding (README, "Library names"): lifecycle-viewmodel's InitializerViewModelFactory (internal to Kotlin callers). */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory initializerFactory(ViewModelInitializer<?>... initializers) {
        return new InitializerViewModelFactory(initializers);
    }
}
