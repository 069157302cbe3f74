package app.task;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** appcompat's MenuBuilder under another name: the served menu. */
public class AppMenu extends MenuBuilder {
    public AppMenu(Context context) {
        super(context);
    }
}
