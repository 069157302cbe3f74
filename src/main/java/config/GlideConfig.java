/*
 * Once, at class load, registers a C0_2 wrapping z.a_2(2) on D0_2.c's a field, together with the
 * source from e_2.s().
 */
package config;

import F.C0_2;
import F.D0_2;
import F.G0_2;

import com.bumptech.glide.e_2;

public abstract class GlideConfig {
    public static volatile G0_2 sharedConfig;

    static {
        D0_2 instance = D0_2.c;
        H.a_2 source = e_2.s();
        z.a_2 argument = new z.a_2(2);
        instance.getClass();
        C0_2 wrapper = new C0_2(argument);
        instance.a.i(wrapper, source);
    }
}
