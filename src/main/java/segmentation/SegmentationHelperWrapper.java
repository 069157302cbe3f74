/*
 * Holds an optional SegmentationHelper and forwards calls to it, doing nothing when the helper
 * class cannot be loaded. The constructor tries to build the helper and keeps null if
 * NoClassDefFoundError is thrown. processFromBitmap, release and setOnSegmentationDone each check
 * that the stored object is a SegmentationHelper before calling the matching method.
 */
package segmentation;

import app.imaging.ImageTask;

import ly.img.android.pesdk.backend.ai.SegmentationHelper;

import kotlin.jvm.functions.Function1;

/**
 * This is a wrapper around the SegmentationHelper.
 * In case a there is no [SegmentationHelper] we have here a safe-guard to not crash.
 */
public final class SegmentationHelperWrapper {
    /**
     * Typed Object and null when construction failed. Every use goes through an instanceof check,
     * which is false for null.
     */
    public final Object helper;

    public SegmentationHelperWrapper() {
        Object helper = null;
        // Only a class missing at run time is absorbed here. Any other error or exception from the
        // constructor propagates to the caller.
        try{
            helper = new SegmentationHelper(false, null, 3, null);
        } catch (NoClassDefFoundError ignore){

        }
        this.helper = helper;
    }

    /**
     * @see SegmentationHelper.lazyProcessFromBitmap
     */
    public final void processFromBitmap(boolean async, ImageTask imageTask) {
        Object obj = this.helper;
        if (obj != null) {
            SegmentationHelper segmentationHelper = (SegmentationHelper) (obj instanceof SegmentationHelper ? obj : null);
            if (segmentationHelper != null) {
                segmentationHelper.lazyProcessFromBitmap(async, imageTask);
            }
        }
    }

    /**
     * @see SegmentationHelper.release
     */
    public final void release(){
        // The call is wrapped so that a NoClassDefFoundError raised while it runs is swallowed and
        // the method returns normally.
        try {
            Object obj = helper;
            SegmentationHelper segmentationHelper = (SegmentationHelper)((obj instanceof SegmentationHelper) ? obj : null);
            if(segmentationHelper != null) segmentationHelper.release();
        }
        catch(NoClassDefFoundError ignore){
        }
    }

    /**
     * @see SegmentationHelper.setOnSegmentationDone
     */
    public final void setOnSegmentationDone(Function1 function1) {
        try {
            Object obj = helper;
            SegmentationHelper segmentationHelper = (SegmentationHelper)((obj instanceof SegmentationHelper) ? obj : null);
            if(segmentationHelper != null) segmentationHelper.setOnSegmentationDone(function1);
        }
        catch(NoClassDefFoundError ignore){
        }
    }

}
