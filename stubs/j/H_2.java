// Stand-in for appcompat's AppCompatDelegateImpl under its obfuscated name (its window and its
// action-menu close are not reachable in the served appcompat): the window that it decorates, and
// closing an action menu, which tells the window's callback that the support action bar's panel
// (108) closed, once per close.
package j;

import android.view.Window;

import app.task.AppMenu;

public class H_2 {
    public Window window;
    private boolean closingActionMenu;

    public H_2(Window window) {
        this.window = window;
    }

    public void closeMenu(AppMenu menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
