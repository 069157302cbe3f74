package hh;

import retrofit2.RetrofitAccess;

/** Retrofit's CompletableFutureCallAdapterFactory (package-private) under its compiled name: a its instance. */
public final class m_2 {
    public static final i_2 a = new i_2(RetrofitAccess.completableFutureCallAdapterFactory());

    private m_2() {
    }
}
