package insets;

import android.view.Window;

import assets.AssetType;

/** androidx.core's window insets controller for API 26 on: the window and its keyboard controller. */
public class InsetsControllerApi26 {
    public final Window window;
    public final AssetType keyboardController;

    public InsetsControllerApi26(Window window, AssetType keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }
}
