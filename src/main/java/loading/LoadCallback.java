package loading;

/** Told when a loadable asks to go on loading. */
public interface LoadCallback {
    void onContinueLoading(Loadable loadable);
}
