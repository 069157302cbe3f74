/*
 * Binds a paged list of GIF data items into preview item views by loading each item's preview GIF
 * URL into the holder's image view through Glide. onCreateViewHolder inflates the item layout and
 * wraps it in a GifViewHolder. onBindViewHolder picks a request manager scoped to whatever hosts
 * the view: the application context off the main thread, otherwise the nearest scene fragment,
 * platform fragment or activity. It then builds a Drawable request, adjusts it to the image view's
 * scale type and starts it into an ImageTarget. The retriever's view-to-fragment maps are shared
 * scratch state and are cleared before and after each lookup.
 */
package giphy;

import imaging.ItemAdapter;
import listeners.GraphCallback;
import diff.DataDiffCallback;
import ly.img.android.pesdk.ui.R;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.RecyclerView;

import collection.CompactMap;

import com.bumptech.glide.Glide;

import java.util.List;

import ly.img.android.pesdk.giphy.data.Data;
import ly.img.android.pesdk.giphy.data.Images;
import ly.img.android.pesdk.giphy.data.PreviewGif;

import manager.FrameWaiter;
import manager.LifecycleRetriever;
import manager.RequestManager;
import manager.RequestManagerRetriever;

import request.BaseOptions;
import request.RequestBuilder;

import scene.EditorScope;
import scene.SceneActivity;
import scene.SceneContext;

import target.ImageTarget;

import transform.CenterCrop;
import transform.CenterInside;
import transform.FitCenter;
import transform.ScaleStrategy;

import util.CallbackExecutors;
import util.Threads;

public final class GifPreviewAdapter extends ItemAdapter {
    /**
     * One diff callback instance is shared by every adapter and handed to the superclass to
     * compare list items.
     */
    public static final DataDiffCallback DIFF_CALLBACK = new DataDiffCallback();
    /**
     * Neither this listener nor spacing is read by the methods shown here; the view holder
     * receives this adapter and can reach them.
     */
    public final GraphCallback stickerSelectedListener;
    public final float spacing;

    public GifPreviewAdapter(GraphCallback stickerSelectedListener, float spacing) {
        super(DIFF_CALLBACK);
        this.stickerSelectedListener = stickerSelectedListener;
        this.spacing = spacing;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        GifViewHolder holder = (GifViewHolder)viewHolder;

        Data data = (Data)this.getItem(n);

        View itemView = holder.itemView;

        // Stays null when the item, its images or its preview GIF entry is missing, so load
        // receives a null URL in that case.
        String previewGifUrl = null;
        if (data != null) {
            Images images = data.getImages();
            if (images != null) {
                PreviewGif previewGif = images.getPreviewGif();
                if (previewGif != null) {
                    previewGifUrl = previewGif.getUrl();
                }
            }
        }

        // Wraps the Glide instance's retriever for the item's context; the branches below choose
        // which lifecycle the request manager follows, so the load is tied to the host that owns
        // the view.
        RequestManagerRetriever retriever = RequestManagerRetriever.of(Glide.get(itemView.getContext()).getRequestManagerRetriever());
        RequestManager requestManager;
        // Off the main thread no fragment or activity lifecycle is used, and the request manager
        // is bound to the application context.
        if (Threads.isOnBackgroundThread()) {
            requestManager = retriever.forContext(itemView.getContext().getApplicationContext());
        } else {
            if (itemView.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            // findActivity resolves the item context to an Activity; when none is found, the final
            // else branch falls back to the application context.
            Activity activity = RequestManagerRetriever.findActivity(itemView.getContext());
            if (activity != null) {
                boolean isSceneActivity = activity instanceof SceneActivity;
                FrameWaiter frameWaiter = retriever.frameWaiter;
                if (isSceneActivity) {
                    SceneActivity sceneActivity = (SceneActivity) activity;
                    // Scratch map owned by the retriever; it is cleared before being filled so
                    // entries from an earlier bind can't match, and cleared again after the walk
                    // so it holds no views between binds.
                    CompactMap viewToSceneFragment = retriever.tempViewToSceneFragment;
                    viewToSceneFragment.clear();
                    RequestManagerRetriever.findAllSceneFragmentsWithViews(
                            (List) sceneActivity.controller.getFragmentManager().store.getFragments(), viewToSceneFragment);
                    View content = sceneActivity.findViewById(android.R.id.content);
                    SceneContext sceneFragment = null;
                    // Walk up from the item view to find the fragment that hosts it
                    for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                        sceneFragment = (SceneContext) viewToSceneFragment.getOrDefault(itemView, null);
                        // The walk stops at the first ancestor registered as a fragment view, or
                        // when the parent is no longer a View; reaching the content view ends it
                        // with no fragment found.
                        if (sceneFragment != null || !(itemView.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewToSceneFragment.clear();
                    if (sceneFragment != null) {
                        // A scene fragment with no context is detached or destroyed, so the load
                        // is refused with an exception instead of silently binding to a dead
                        // lifecycle.
                        if (sceneFragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        // Checked again in the fragment branch; off the main thread the fragment's
                        // application context is used instead of its lifecycle.
                        if (Threads.isOnBackgroundThread()) {
                            requestManager = retriever.forContext(sceneFragment.getContext().getApplicationContext());
                        } else {
                            // When the fragment has an activity, the frame waiter is registered
                            // before the lifecycle-bound manager is created.
                            if (sceneFragment.getActivity() != null) {
                                sceneFragment.getActivity();
                                frameWaiter.register();
                            }
                            EditorScope childFragmentManager = sceneFragment.getChildFragmentManager();
                            Context context = sceneFragment.getContext();
                            Glide glide = Glide.get(context.getApplicationContext());
                            LifecycleRetriever lifecycleRetriever = retriever.lifecycleRetriever;
                            y_2 lifecycle = sceneFragment.lifecycle;
                            View fragmentView;
                            boolean visible;
                            // The fragment counts as visible only when it is added, not hidden,
                            // has a view attached to a window (non-null token) and that view is
                            // VISIBLE (0); this flag goes to getOrCreate with the fragment's
                            // lifecycle and child fragment manager.
                            if (sceneFragment.isAdded() && !sceneFragment.isHidden() && (fragmentView = sceneFragment.view) != null
                                    && fragmentView.getWindowToken() != null && sceneFragment.view.getVisibility() == 0) {
                                visible = true;
                            } else {
                                visible = false;
                            }
                            requestManager = lifecycleRetriever.getOrCreate(context, glide, lifecycle, childFragmentManager, visible);
                        }
                    } else {
                        // No scene fragment contains the view, so the request manager follows the
                        // scene activity itself.
                        requestManager = retriever.forSceneActivity(sceneActivity);
                    }
                } else {
                    // Same ancestor walk for a plain Activity, matched against platform fragments
                    // collected from its fragment manager.
                    CompactMap viewToFragment = retriever.tempViewToFragment;
                    viewToFragment.clear();
                    retriever.findAllFragmentsWithViews(activity.getFragmentManager(), viewToFragment);
                    View content = activity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                        fragment = (Fragment) viewToFragment.getOrDefault(itemView, null);
                        if (fragment != null || !(itemView.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewToFragment.clear();
                    if (fragment == null) {
                        requestManager = retriever.forActivity(activity);
                    } else {
                        // A platform fragment without an activity is rejected with
                        // IllegalArgumentException, unlike the NullPointerException used for scene
                        // fragments.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!Threads.isOnBackgroundThread()) {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity();
                                frameWaiter.register();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            // Uses Fragment.isVisible for the visibility flag instead of the
                            // explicit checks made for scene fragments.
                            requestManager = retriever.forFragment(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.forContext(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = retriever.forContext(itemView.getContext().getApplicationContext());
            }
        }

        // Requests a Drawable for the preview URL from the chosen manager, with Integer.MIN_VALUE
        // as both override dimensions.
        RequestBuilder requestBuilder =
                (RequestBuilder) new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                        .load(previewGifUrl).override(Integer.MIN_VALUE, Integer.MIN_VALUE);

        // The rest of the bind touches the image view, so it must run on the main thread.
        Threads.assertMainThread();

        ImageView target = holder.imageView;
        d0_2.q(target);

        BaseOptions options;
        // Scale-type transforms are added only when option bit 2048 is not already set on the
        // builder, transformation is allowed and the view has a scale type; each case applies its
        // transform to a clone of the builder.
        if (!BaseOptions.isSet(requestBuilder.fields, 2048) && requestBuilder.transformationAllowed && target.getScaleType() != null) {
            switch (target.getScaleType()) {
                case CENTER_CROP:
                    options = requestBuilder.clone().optionalTransform(ScaleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                // CENTER_INSIDE, the FIT_* types and FIT_XY mark the options as scale-only, while
                // CENTER_CROP does not.
                case CENTER_INSIDE:
                    options = requestBuilder.clone().optionalTransform(ScaleStrategy.CENTER_INSIDE, new CenterInside());
                    options.scaleOnly = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = requestBuilder.clone().optionalTransform(ScaleStrategy.FIT_CENTER, new FitCenter());
                    options.scaleOnly = true;
                    break;
                // FIT_XY reuses the CENTER_INSIDE strategy and transform.
                case FIT_XY:
                    options = requestBuilder.clone().optionalTransform(ScaleStrategy.CENTER_INSIDE, new CenterInside());
                    options.scaleOnly = true;
                    break;
                // Other scale types, such as CENTER or MATRIX, keep the builder's options
                // unchanged.
                default:
                    options = requestBuilder;
                    break;
            }
        } else {
            options = requestBuilder;
        }

        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = requestBuilder.transcodeClass;
        ImageTarget viewTarget;
        // The target mode follows the transcode class: 0 for Bitmap and 1 for any Drawable type.
        // This builder was created with Drawable.class, so mode 1 is chosen here.
        if (bitmapClass.equals(transcodeClass)) {
            viewTarget = new ImageTarget(target, 0);
        } else {
            // Any transcode class that is neither Bitmap nor a Drawable type cannot be shown in an
            // ImageView target and is rejected.
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            viewTarget = new ImageTarget(target, 1);
        }

        // Starts the load into the target using the scale-adjusted options and the direct callback
        // executor.
        requestBuilder.into(viewTarget, null, options, CallbackExecutors.DIRECT);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        LayoutInflater layoutInflater = LayoutInflater.from(recyclerView.getContext());

        // Inflated with attachToRoot false because the RecyclerView attaches item views itself;
        // the holder receives both this adapter and the view.
        View view = layoutInflater.inflate(R.layout.glued_giphy_preview_item, recyclerView, false);
        return new GifViewHolder(this, view);
    }

}
