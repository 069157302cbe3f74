package insets;

import android.view.Window;

import assets.AssetType;

/** androidx.core's window insets controller for API 20 on: the window and its keyboard controller. */
public class InsetsControllerApi20 {
    public final Window window;
    public final AssetType keyboardController;

    public InsetsControllerApi20(Window window, AssetType keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }
}
