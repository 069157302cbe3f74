/*
 * Static entry points that forward to RoxSaveOperation's acquire or release of low-priority
 * background encoding.
 */
package ly.img.android.pesdk.backend.operator.rox;

public final class RoxSaveOperationPriority {

    public static void incrementForceLowPriority() {
        RoxSaveOperation.acquireLowPriorityBackgroundEncoding();
    }

    public static void decrementForceLowPriority() {
        RoxSaveOperation.releaseLowPriorityBackgroundEncoding();
    }
}
