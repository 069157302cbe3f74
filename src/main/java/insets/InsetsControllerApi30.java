package insets;

import android.view.Window;

import assets.AssetType;

/** androidx.core's window insets controller for API 30 on: the window and its keyboard controller. */
public class InsetsControllerApi30 {
    public final Window window;
    public final AssetType keyboardController;

    public InsetsControllerApi30(Window window, AssetType keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }
}
