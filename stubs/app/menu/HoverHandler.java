package app.menu;

import app.task.MenuPopup;

/** Stand-in for appcompat's cascading menu popup's item hover listener (package-private there): its popup. */
public class HoverHandler {
    public final MenuPopup popup;

    public HoverHandler(MenuPopup popup) {
        this.popup = popup;
    }
}
