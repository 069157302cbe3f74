/*
 * Runs one of two actions on a GalleryButton, picked by the action code given at construction.
 * Code 0 calls b() on the button only when the image read permission is held, and any other code
 * calls c() on the button's d field.
 */
package app.ui.gallery;

import app.panel.PermissionUtils;

import android.os.Build;

import app.util3.KotlinRuntime;

import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton;

public final class GalleryButtonAction implements Runnable {

    public final int action;

    public final GalleryButton button;

    public GalleryButtonAction(GalleryButton button, int action) {
        this.action = action;
        this.button = button;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                KotlinRuntime.checkNotNullParameter(button, "this$0");

                // API 33 (TIRAMISU) and up check READ_MEDIA_IMAGES, so SDK 32 falls back to
                // READ_EXTERNAL_STORAGE. Without the permission nothing happens.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? "android.permission.READ_MEDIA_IMAGES"
                        : "android.permission.READ_EXTERNAL_STORAGE";

                if (PermissionUtils.hasPermissions(button.getContext(), new String[]{permission})) {
                    button.b();
                }
                break;
            }
            default: {
                KotlinRuntime.checkNotNullParameter(button, "this$0");
                button.d.c();
                break;
            }
        }
    }
}
