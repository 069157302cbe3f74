/*
 * Immutable holder of four dependencies set once in the constructor; ConfigProvider with id 0
 * returns settings, and DependencyProvider returns cacheProvider or fallbackProvider depending on
 * its id.
 */
package providers;

import A8.h_2;

import loader.ImageLoader;

import sources.ResourceSource;

public final class ProviderSet {
	public final h_2       settings;
	public final ImageLoader       dispatcher;
	public final ResourceSource    cacheProvider;
	public final ResourceSource    fallbackProvider;

	public ProviderSet(
			h_2 settings,
			ImageLoader   dispatcher,
			ResourceSource      cacheProvider,
			ResourceSource      fallbackProvider) {
		this.settings = settings;
		this.dispatcher = dispatcher;
		this.cacheProvider = cacheProvider;
		this.fallbackProvider = fallbackProvider;
	}
}
