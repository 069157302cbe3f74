package ly.img.android.pesdk.utils;

/**
 * A task meant for the main thread.
 */
public abstract class Q_2 implements Runnable {
}
