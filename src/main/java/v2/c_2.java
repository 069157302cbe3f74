package v2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

/**
 * Binding (README, "Library names"): lifecycle-viewmodel's InitializerViewModelFactory under the
 * obfuscated name c_2 (Kotlin-internal, so Kotlin callers reach it through this class): a view model
 * is made by the initializer given for its class.
 */
public final class c_2 implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory factory;

    public c_2(ViewModelInitializer<?>... initializers) {
        factory = new InitializerViewModelFactory(initializers);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }
}
