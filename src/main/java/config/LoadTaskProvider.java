package config;

/** Hands out its load task. */
public interface LoadTaskProvider {
    PictureCacheLoadTask getLoadTask();
}
