package hh;

import java.util.concurrent.Executor;

import retrofit2.RetrofitAccess;

/** Retrofit's DefaultCallAdapterFactory (package-private) under its compiled name: calls, their callbacks on the executor. */
public final class q_2 extends i_2 {
    public q_2(Executor callbackExecutor) {
        super(RetrofitAccess.defaultCallAdapterFactory(callbackExecutor));
    }
}
