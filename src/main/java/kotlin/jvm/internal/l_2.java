package kotlin.jvm.internal;

import kotlin.jvm.functions.Function3;

/**
 * Binding (README, "Runtime names"): a compiled three-argument lambda (Kotlin's Lambda of arity 3)
 * whose body is its u, as app.ui.content.ComposeContentLambda declares it: invoke calls u, so the
 * lambda is called as any Function3.
 */
public abstract class l_2<R> extends Lambda<R> implements Function3<Object, Object, Object, R> {
    public l_2(int arity) {
        super(arity);
    }

    public abstract R u(Object p1, Object p2, Object p3);

    @Override
    public R invoke(Object p1, Object p2, Object p3) {
        return u(p1, p2, p3);
    }
}
