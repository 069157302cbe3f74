package ly.img.android.pesdk.utils;

public final class FinalizeHandle<T> {
	public T payload;
	public final retry.RetryState cleanerHandle;
	public final kotlin.jvm.functions.Function1 finalizer;

	/**
	 * The default finalizer does nothing.
	 */
	public FinalizeHandle() {
		this(PresetFunctions.noOp);
	}

	public FinalizeHandle(kotlin.jvm.functions.Function1 actionHandler) {
		super();
		this.finalizer = actionHandler;
		retry.RetryState retryState = new retry.RetryState();
		retryState.owner = this;
		this.cleanerHandle = retryState;
	}

	/**
	 * Runs the finalizer only on a non-null payload, then clears it, so a second release does
	 * nothing.
	 */
	public final void release() {
		T obj = this.payload;
		if (obj != null) {
			this.finalizer.invoke(obj);
		}
		this.payload = null;
	}
}
