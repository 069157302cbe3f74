package M5;

import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for CameraX's Logger (camera-core is not served): m logs a debug message, n an error, w
 * tells whether debug messages of a tag are logged. As in CameraX, the minimum level is DEBUG unless it is raised.
 * Also stand-in for lifecycle-viewmodel-compose's viewModel (not served), the same compiled class in
 * the files: J gives the owner's view model of a class, made by the factory (the owner's default one
 * when none is given) with the extras, and kept in the owner's store.
 */
public final class o_2 {
    public static int minLogLevel = Log.DEBUG;

    private o_2() {
    }

    public static boolean w(String tag) {
        return minLogLevel <= Log.DEBUG || Log.isLoggable(tag, Log.DEBUG);
    }

    public static void m(String tag, String message) {
        if (w(tag)) {
            Log.d(tag, message);
        }
    }

    public static void n(String tag, String message) {
        if (minLogLevel <= Log.ERROR || Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static <T extends ViewModel> T J(Class<T> modelClass, ViewModelStoreOwner owner,
                                            ViewModelProvider.Factory factory, CreationExtras extras,
                                            Composer composer) {
        ViewModelProvider.Factory usedFactory = factory;
        if (usedFactory == null) {
            usedFactory = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                    : new ViewModelProvider.NewInstanceFactory();
        }
        return new ViewModelProvider(owner.getViewModelStore(), usedFactory, extras).get(modelClass);
    }
}
