package config;

/** A load task that a kind-13 holder is made with and hands out as its load task. */
public class MutableLoadTask extends PictureCacheLoadTask {
}
