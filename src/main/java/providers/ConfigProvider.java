/*
 * Provider whose id picks the result: id 0 returns the settings held by the ProviderSet and any
 * other id the RemoteConfigManager instance, each passed through requireNonNullProvides before
 * being returned.
 */
package providers;

import app.util2.CoreUtils;

import inject.Provider2;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class ConfigProvider implements Provider2 {
	public final ProviderSet holder;
	public final int id;

	public ConfigProvider(ProviderSet holder, int id) {
		this.id = id;
		this.holder = holder;
	}

	@Override
	public final Object get() {
		Object  value;
		switch (this.id) {
				case 0:
			value = this.holder.settings;
			CoreUtils.requireNonNullProvides(value);
			break;
			default:
			value = RemoteConfigManager.getInstance();
			CoreUtils.requireNonNullProvides(value);
		}

		return value;
	}
}
