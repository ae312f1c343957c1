/*
 * Supplies a SettingsRemoteService built from an ApiClient by delegating to
 * SettingsModule.Companion.
 */
package app.settings3;

import api2.ApiClient;

import be.galtavia.settings.datasources.remote.SettingsRemoteService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SettingsRemoteModule implements Factory {
	/**
	 * checkNotNullFromProvides throws if the companion returns null, so callers never receive
	 * null.
	 */
	public static be.galtavia.settings.datasources.remote.SettingsRemoteService provideSettingsRemoteService(ApiClient apiClient) {
		// Delegates to the companion provider, passing the value through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideSettingsRemoteService(apiClient));
	}
}
