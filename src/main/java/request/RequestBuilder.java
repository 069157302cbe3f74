package request;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.concurrent.Executor;

import manager.RequestManager;
import target.ImageTarget;

/** Glide's RequestBuilder under the name that the giphy grid builds its loads with. */
public class RequestBuilder extends BaseOptions {
    public final Class transcodeClass;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this(requestManager.manager.as(transcodeClass), transcodeClass);
    }

    private RequestBuilder(com.bumptech.glide.RequestBuilder<?> builder, Class transcodeClass) {
        super(builder);
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder load(String url) {
        update(((com.bumptech.glide.RequestBuilder<?>) options).load(url));
        return this;
    }

    @Override
    public RequestBuilder clone() {
        RequestBuilder copy = new RequestBuilder(((com.bumptech.glide.RequestBuilder<?>) options).clone(), transcodeClass);
        copy.scaleOnly = scaleOnly;
        return copy;
    }

    /** Starts the load of the given options into the target; the listener and executor are Glide's defaults. */
    public ImageTarget into(ImageTarget target, Object listener, BaseOptions options, Executor executor) {
        ((com.bumptech.glide.RequestBuilder) options.options).into(target.target);
        return target;
    }
}
