package app.task;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for appcompat's cascading menu popup's record of a shown menu (package-private there). */
public class OpenMenuEntry {
    public final MenuBuilder menu;

    public OpenMenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
