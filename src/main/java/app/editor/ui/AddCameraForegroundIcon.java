package app.editor.ui;

import app.ui.compose.ComposableFunction3;

/**
 * The dock button's default providers (kinds 0-2: its icon, tint and label, which the button
 * draws in its own contents and so gives none of) and its
 * enabled check (kind 3, r_2.h: always).
 */
public final class AddCameraForegroundIcon implements ComposableFunction3<Object, Object, Object, Object> {
    public static final AddCameraForegroundIcon defaultIconProvider = new AddCameraForegroundIcon(0);
    public static final AddCameraForegroundIcon defaultTintProvider = new AddCameraForegroundIcon(1);
    public static final AddCameraForegroundIcon defaultLabelProvider = new AddCameraForegroundIcon(2);
    public static final AddCameraForegroundIcon enabled = new AddCameraForegroundIcon(3);

    private final int kind;

    private AddCameraForegroundIcon(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return kind == 3 ? Boolean.TRUE : null;
    }
}
