/*
 * Singleton contract whose two overrides, F and i0, both throw IllegalStateException, so calling
 * either one fails; F casts its input to Unit first, so a non-Unit input fails with a
 * ClassCastException before that.
 */
package app.editor;

import android.content.Intent;
import kotlin.Unit;

public final class ThrowingContract extends app.activity.CompiledContract {
    public static final ThrowingContract INSTANCE = new ThrowingContract();

    public Intent F(android.content.Context context, Object obj) {
        Unit unit = (Unit) obj;
        app.util3.N_2.m(context, "context");
        app.util3.N_2.m(unit, "input");
        throw new IllegalStateException("Should never enter".toString());
    }

    public Object i0(Intent intent, int code) {
        throw new IllegalStateException("Should never enter".toString());
    }
}
