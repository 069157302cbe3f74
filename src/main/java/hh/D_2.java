package hh;

import retrofit2.Converter;
import retrofit2.RetrofitAccess;

/** Retrofit's OptionalConverterFactory (package-private) under its compiled name: a its instance. */
public final class D_2 {
    public static final Converter.Factory a = RetrofitAccess.optionalConverterFactory();

    private D_2() {
    }
}
