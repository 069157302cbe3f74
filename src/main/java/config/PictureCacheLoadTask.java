package config;

/** A load task that a load-task provider hands out. */
public class PictureCacheLoadTask {
}
