package app.task;

/** Told when a menu closes and when a sub-menu opens (appcompat's menu presenter callback). */
public interface BufferFactory {
    void onMenuClosed(AppMenu menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(AppMenu subMenu);
}
