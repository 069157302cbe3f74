/*
 * Provider whose id picks the result: id 0 returns the SharedInstance singleton, id 1 the
 * ProviderSet's cacheProvider and any other id its fallbackProvider, each passed through
 * requireNonNullProvides before the single return.
 */
package providers;

import app.util2.CoreUtils;

import config.SharedInstance;

import inject.Provider2;

public final class DependencyProvider     implements Provider2 {
	public final ProviderSet holder;
	public final int id;

	public DependencyProvider(ProviderSet holder, int id) {
		this.id = id;
		this.holder = holder;
	}

	@Override
	public final Object get() {
		Object  value;
		label0:
		switch (this.id) {
				case 0:
					value = SharedInstance.getInstance();
					CoreUtils.requireNonNullProvides(value);
					break;
				case 1:
					// id 1 serves the cache provider, any other id the fallback provider
					switch (this.id) {
						case 1:
					value = this.holder.cacheProvider;
					CoreUtils.requireNonNullProvides(value);
					break label0;
			default:
					value = this.holder.fallbackProvider;
					CoreUtils.requireNonNullProvides(value);
					break label0;
			}
				// Reached for any id other than 0 and 1, e.g. 2 or -1, which resolves to
				// fallbackProvider.
				default:
			switch (this.id) {
				case 1:
					value = this.holder.cacheProvider;
					CoreUtils.requireNonNullProvides(value);
					break;
				default:
					value = this.holder.fallbackProvider;
					CoreUtils.requireNonNullProvides(value);
			}
		}

		return value;
	}
}
