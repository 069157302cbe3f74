package component;

import androidx.activity.OnBackPressedCallback;

/**
 * Binding (README, "The Compose binding": {@code component.BackCallback}): AndroidX's back callback
 * for Java subclasses, its handler under the name that they override ({@code handleBack}).
 */
public abstract class BackCallback extends OnBackPressedCallback {
    public BackCallback(boolean enabled) {
        super(enabled);
    }

    public abstract void handleBack();

    @Override
    public final void handleOnBackPressed() {
        handleBack();
    }
}
