package hh;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/** Retrofit's CallAdapter.Factory under its compiled name: a factory that hands on to Retrofit's own. */
public class i_2 extends CallAdapter.Factory {
    private final CallAdapter.Factory factory;

    public i_2(CallAdapter.Factory factory) {
        this.factory = factory;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
