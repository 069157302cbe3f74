package ly.img.android.pesdk.utils;

import kotlin.jvm.functions.Function0;

/** The factory of a queue's node pool: each call makes an empty {@link H_2}. */
public final class I_2 implements Function0<H_2> {
    public static final I_2 a = new I_2();

    @Override
    public H_2 invoke() {
        return new H_2();
    }
}
