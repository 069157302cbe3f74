/*
 * Wraps Glide's RequestManagerRetriever and hands out wrappers that pair a Glide request manager
 * with the context it was asked for. The static of caches one instance, so the frame waiter, the
 * lifecycle cache and the two view maps are shared by all calls with the same Glide retriever. The
 * for methods each ask Glide's retriever for the manager of a context, activity or fragment. The
 * helpers climb ContextWrapper chains to an Activity and walk fragment trees depth-first, mapping
 * each fragment view to its fragment.
 */
package manager;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import collection.CompactMap;
import scene.SceneActivity;
import scene.SceneContext;

/**
 * Glide's RequestManagerRetriever under the name that the giphy grid walks: the request manager of
 * a context, an activity or a fragment, the fragments that own views, and the shared maps and
 * helpers of that walk.
 */
public final class RequestManagerRetriever {
    /**
     * Read and written only inside the synchronized of.
     */
    private static RequestManagerRetriever last;

    public final com.bumptech.glide.manager.RequestManagerRetriever retriever;
    public final FrameWaiter frameWaiter = new FrameWaiter();
    public final LifecycleRetriever lifecycleRetriever = new LifecycleRetriever();
    public final CompactMap tempViewToSceneFragment = new CompactMap();
    public final CompactMap tempViewToFragment = new CompactMap();

    private RequestManagerRetriever(com.bumptech.glide.manager.RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    /** The one lookup of Glide's retriever (Glide holds one). */
    public static synchronized RequestManagerRetriever of(com.bumptech.glide.manager.RequestManagerRetriever retriever) {
        // Compared by identity: a different Glide retriever replaces the cached instance, and with
        // it its maps and lifecycle cache.
        if (last == null || last.retriever != retriever) {
            last = new RequestManagerRetriever(retriever);
        }
        return last;
    }

    /**
     * Unwraps base contexts recursively and returns null once the chain reaches a context that is
     * neither an Activity nor a ContextWrapper.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** Maps each view of the fragments, and of their child fragments, to its fragment. */
    public static void findAllSceneFragmentsWithViews(List fragments, CompactMap result) {
        if (fragments == null) {
            return;
        }
        for (Object item : fragments) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) item;
            // A fragment without a view is skipped together with its children, so a child is
            // mapped only when every ancestor has a view.
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), new SceneContext(fragment));
            findAllSceneFragmentsWithViews(fragment.getChildFragmentManager().getFragments(), result);
        }
    }

    public void findAllFragmentsWithViews(FragmentManager fragmentManager, CompactMap result) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            // The same depth-first walk for platform fragments, which are stored as they are
            // rather than wrapped in a SceneContext.
            if (fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                findAllFragmentsWithViews(fragment.getChildFragmentManager(), result);
            }
        }
    }

    /**
     * Each call builds a new wrapper, whose constructor also looks up Glide from the passed
     * context.
     */
    public RequestManager forContext(Context context) {
        return new RequestManager(retriever.get(context), context);
    }

    public RequestManager forSceneActivity(SceneActivity activity) {
        return new RequestManager(retriever.get((FragmentActivity) activity), activity);
    }

    public RequestManager forActivity(Activity activity) {
        return new RequestManager(retriever.get(activity), activity);
    }

    /**
     * Only the fragment reaches Glide's retriever; the activity becomes the wrapper's context.
     */
    @SuppressWarnings("deprecation")
    public RequestManager forFragment(Activity activity, FragmentManager childFragmentManager, Fragment fragment, boolean visible) {
        return new RequestManager(retriever.get(fragment), activity);
    }
}
