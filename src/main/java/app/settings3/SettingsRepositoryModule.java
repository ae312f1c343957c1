package app.settings3;

import app.network.api.ApiRequests;
import rd.SettingsRepository;

import be.galtavia.settings.datasources.remote.SettingsRemoteService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SettingsRepositoryModule implements Factory {
	public static rd.SettingsRepository provideSettingsRepository(ApiRequests apiRequests, SettingsRemoteService service) {
		// Delegates to the companion provider; the value passes through Preconditions.checkNotNullFromProvides before being
		// returned.
		return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideSettingsRepository(apiRequests, service));
	}
}
