/*
 * Horizontal item list built on a RecyclerView. It slows flings, ignores multi-touch, reserves the
 * screen's edge gesture areas for itself, and scrolls to AdapterItem entries of an
 * ItemListAdapter. Its nested LinearLayoutManager keeps a scroll request made before the first
 * layout as an EntityScrollAction and replays it through scrollToEntityInternal in
 * onLayoutCompleted. Position scrolls go through startSmoothScroll, which picks a scroller type
 * and hands it to the layout manager. An EmptyAdapter is installed at construction and installed
 * again on detach.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import re.StateRecyclerView;
import ly.img.android.pesdk.ui.R;

import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.EmptyAdapter;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HorizontalListView extends StateRecyclerView {
    public static final PanelSources Companion = new PanelSources();

    /** The class's companion: it holds no members of its own. */
    public static final class PanelSources {
    }

    /**
     * Shared by every instance: onTouchEvent drops an event whose event time equals this value.
     */
    public static long lastTouchEventTime = -1;
    public final LinearLayoutManager linearLayoutManager;
    /**
     * Two Rects for the left and right edges, reused by onLayout for the gesture exclusion areas
     * instead of being allocated on each layout.
     */
    public final java.util.List<android.graphics.Rect> gestureExclusionRects = CollectionsKt.listOf(
        new android.graphics.Rect[]{
            new android.graphics.Rect(),
            new android.graphics.Rect()
        }
    );

    /**
     * Factor applied to the horizontal fling velocity only; 0.5 halves it.
     */
    public double velocityMultiplier = 0.5;

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // Example: a velocityX of 4000 becomes 2000 while velocityY passes unchanged; the int cast
        // drops any fraction.
        return super.fling((int) (velocityX * velocityMultiplier), velocityY);
    }


    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Set before the layout manager, so the list has an adapter from the start.
        super.setAdapter(new EmptyAdapter());


        boolean animated = false;
        if(attrs != null) {
            TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(
                    attrs,
                    R.styleable.HorizontalListView,
                    defStyleAttr,
                    0
                );
            // Index 0 of the styleable is read as the animated flag, false when unset.
            animated = a.getBoolean(0, false);
            a.recycle();
        }

        // Created vertical and switched to horizontal right after; an initial prefetch count of 0
        // means no items are prefetched when this list is nested in another.
        linearLayoutManager = new LinearLayoutManager(VERTICAL);
        linearLayoutManager.setOrientation(HORIZONTAL);
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(0);

        setLayoutManager(linearLayoutManager);
        setAnimated(animated);
    }


    public final class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

        // Scroll request that is replayed once the first layout has completed
        public PendingScrollAction pendingScrollAction;

        public LinearLayoutManager(int orientation) {
            super(HorizontalListView.this.getContext(), orientation, false);
        }

        @Override
        public final void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            PendingScrollAction pendingScrollAction = this.pendingScrollAction;
            if(pendingScrollAction != null) {
                // The stored action is cast to EntityScrollAction, so only that kind may be stored
                // here; it is cleared after the replay, on the list the action names.
                EntityScrollAction action = (EntityScrollAction) pendingScrollAction;
                boolean keepScrollPosition = action.keepScrollPosition;
                boolean allowFuturePosition = action.allowFuturePosition;
                HorizontalListView listView = action.listView;
                listView.scrollToEntityInternal(action.entity, keepScrollPosition, allowFuturePosition);
                listView.getLinearLayoutManager().pendingScrollAction = null;
            }
        }

    }


    @Override
    public final void smoothScrollToPosition(int position) {
        // Position scrolls use the LinearScrollAction path, because the flag is false.
        startSmoothScroll(position, false);
    }

    public final void scrollToEntity(AdapterItem entity) {
        // Default request: not kept in place and future position allowed, so the list scrolls
        // toward the item after the entity.
        scrollToEntityInternal(entity, false, true);
    }

    /**
     * Only ItemListAdapter lists are handled; other adapters are ignored. When
     * findFirstVisibleItemPosition() is negative, the request is stored and replayed after the
     * next completed layout.
     */
    /** Scrolls to the entity as {@link #scrollToEntityInternal} does, under the panels' name. */
    public final void scrollToEntity(AdapterItem entity, boolean keepScrollPosition, boolean allowFuturePosition) {
        scrollToEntityInternal(entity, keepScrollPosition, allowFuturePosition);
    }

    public final void scrollToEntityInternal(
        AdapterItem entity,
        boolean keepScrollPosition,
        boolean allowFuturePosition
    ) {
        Adapter adapter = getAdapter();
        if(adapter instanceof ItemListAdapter) {
            // A negative first visible position means nothing has been laid out yet, so the
            // request is stored instead.
            if(getLinearLayoutManager().findFirstVisibleItemPosition() >= 0) {
                ItemListAdapter itemListAdapter = (ItemListAdapter) adapter;
                // indexOf gives -1 for an entity that is not in items; the clamped branches below
                // turn that into 0.
                int pos1 = itemListAdapter.items.indexOf(entity);
                if(keepScrollPosition) {
                    // keepScrollPosition targets the entity's own index instead of the next one.
                    startSmoothScroll(pos1, false);
                } else if(allowFuturePosition && getChildCount() > 0) {
                    // The target is clamped to getItemCount() - 1. For example, an entity at index
                    // 4 of 10 targets 5, and the entity at index 9 stays at 9.
                    startSmoothScroll(Math.min(pos1 + 1, itemListAdapter.getItemCount() - 1), false);
                } else {
                    // Reached without allowFuturePosition or without children: the list jumps
                    // without animation, and only when the clamped target lies outside the
                    // completely visible range. With items 2 to 5 fully visible, target 7 is
                    // placed at the start edge and target 4 causes no scroll.
                    pos1 = Math.min(pos1 + 1, itemListAdapter.getItemCount() - 1);
                    int pos0 = getLinearLayoutManager().findFirstCompletelyVisibleItemPosition();
                    int lastPos = getLinearLayoutManager().findLastCompletelyVisibleItemPosition();

                    if(pos0 > pos1 || pos1 > lastPos) {
                        this.getLinearLayoutManager().scrollToPositionWithOffset(pos1, 0);
                    }
                }
            } else {
                getLinearLayoutManager().pendingScrollAction = new EntityScrollAction(
                    this,
                    entity,
                    keepScrollPosition,
                    allowFuturePosition
                );
            }
        }
    }

    public final void startSmoothScroll(int position, boolean smoothScroll) {
        RecyclerView.SmoothScroller scroller;
        if(smoothScroll) {
            // The flag selects the scroller class; the target is set before the scroller is handed
            // to the layout manager, and nothing happens when there is no layout manager.
            scroller = new SmoothScrollAction(getContext());
        } else {
            scroller = new LinearScrollAction(getContext());
        }
        scroller.setTargetPosition(position);

        LayoutManager layoutMgr = getLayoutManager();

        if(layoutMgr != null) {
            layoutMgr.startSmoothScroll(scroller);
        }
    }


    public final RecyclerView.ViewHolder unwrapHolder(
        RecyclerView.ViewHolder receiver
    ) {
        Adapter adapter = getAdapter();

        if(adapter instanceof ItemListAdapter) {
            if(receiver instanceof ItemViewHolder) {
                ItemViewHolder holder = (ItemViewHolder) receiver;
                // Under an ItemListAdapter, an ItemViewHolder yields the holder wrapped for its
                // innerView; any other holder is returned as it is.
                return holder.getWrappedHolder(holder.innerView);
            }
        }
        return receiver;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Only single-pointer events reach RecyclerView's handling; a second finger or a repeat of
        // the stored event time makes the list return false.
        return lastTouchEventTime != e.getEventTime() && e.getPointerCount() == 1 && super.onTouchEvent(
            e
        );
    }


    public final void setAnimated(boolean animated) {
        if(animated) {
            // The list animator is RecyclerView's DefaultItemAnimator (its interpolator is the
            // accelerate-decelerate one), without change animations.
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            // Add, move and remove animations take 300 ms each; change animations are off and have
            // zero duration.
            itemAnimator.setSupportsChangeAnimations(false);
            itemAnimator.setAddDuration(300L);
            itemAnimator.setChangeDuration(0L);
            itemAnimator.setMoveDuration(300L);
            itemAnimator.setRemoveDuration(300L);
            setItemAnimator(itemAnimator);
        } else {
            setItemAnimator(null);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    public void setAdapter(ItemListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public final void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
    }

    public final LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public final double getVelocityMultiplier() {
        return velocityMultiplier;
    }

    public final void setVelocityMultiplier(double velocityMultiplier) {
        this.velocityMultiplier = velocityMultiplier;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // System gesture exclusion is only available from API 29 on
        if(Build.VERSION.SDK_INT >= 29) {
            // The left rect covers the left system gesture inset and the right rect the right one,
            // both over the full height; with insets of 40 on a 1080-wide list they span 0–40 and
            // 1040–1080.
            Insets inset = this.getRootView()
                .getRootWindowInsets()
                .getSystemGestureInsets();
            List<android.graphics.Rect> list = gestureExclusionRects;
            list.get(0)
                .set(0, 0, inset.left, getHeight());
            list.get(1)
                .set(getWidth() - inset.right, 0, getWidth(), getHeight());
            setSystemGestureExclusionRects(list);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // An EmptyAdapter replaces the current adapter, so the previous one is no longer attached
        // to this list.
        super.setAdapter(new EmptyAdapter());
        super.onDetachedFromWindow();
    }
}
