package app.settings3;

import api2.ApiClient;

import be.galtavia.settings.datasources.remote.SettingsRemoteService;

import qx.f_2;
import qx.g_2;

public final class SettingsRemoteModule implements g_2 {
	public static be.galtavia.settings.datasources.remote.SettingsRemoteService provideSettingsRemoteService(ApiClient apiClient) {
		// Delegates to the companion provider, passing the value through f_2.d.
		return f_2.d(SettingsModule.Companion.provideSettingsRemoteService(apiClient));
	}
}
