package manager;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Glide's RequestManager under the name that the giphy grid reads its glide and context from. */
public final class RequestManager {
    public final com.bumptech.glide.RequestManager manager;
    public final Glide glide;
    public final Context context;

    public RequestManager(com.bumptech.glide.RequestManager manager, Context context) {
        this.manager = manager;
        this.glide = Glide.get(context);
        this.context = context;
    }
}
