package app.asset;

import action.FetchEvent;

import app.assets.model.LibraryCategory;

import app.coroutine2.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Pc.f_2;
import Qc.a_2;
import Rc.i_2;
import S5.l_2;

/**
 * Sends one FetchEvent for the given category to the loader.
 */
public final class FetchLambda extends i_2 implements Function2 {
    public final AssetLoader loader;
    public final LibraryCategory libraryCategory;

    public FetchLambda(AssetLoader loader, LibraryCategory libraryCategory, f_2 completion) {
        super(2, completion);
        this.loader = loader;
        this.libraryCategory = libraryCategory;
    }

    @Override
    public final f_2 create(Object value, f_2 completion) {
        return new FetchLambda(this.loader, this.libraryCategory, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchLambda) create((G_2) p1, (f_2) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        l_2.M0(result);
        // Returns Unit right after sending, without suspending.
        FetchEvent event = new FetchEvent(this.libraryCategory);
        this.loader.send(event);
        return Unit.INSTANCE;
    }
}
