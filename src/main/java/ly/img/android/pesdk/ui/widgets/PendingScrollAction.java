package ly.img.android.pesdk.ui.widgets;

/**
 * A scroll request that a list could not run yet (nothing laid out): its layout manager keeps it
 * and replays it once the next layout has completed.
 */
public interface PendingScrollAction {
}
