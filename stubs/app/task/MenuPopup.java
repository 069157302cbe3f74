package app.task;

/**
 * Stand-in for appcompat's cascading menu popup (package-private there): whether its menus close
 * at once, without their exit animation.
 */
public class MenuPopup {
    public boolean closeImmediately;
}
