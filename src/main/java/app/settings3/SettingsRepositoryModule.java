package app.settings3;

import app.network.api.ApiRequests;
import rd.SettingsRepository;

import be.galtavia.settings.datasources.remote.SettingsRemoteService;

import qx.f_2;
import qx.g_2;

public final class SettingsRepositoryModule implements g_2 {
	public static rd.SettingsRepository provideSettingsRepository(ApiRequests apiRequests, SettingsRemoteService service) {
		// Delegates to the companion provider; the value passes through f_2.d before being
		// returned.
		return f_2.d(SettingsModule.Companion.provideSettingsRepository(apiRequests, service));
	}
}
