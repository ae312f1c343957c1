/*
 * Fetches central configuration through the provider, copies the interval it returns into the
 * config store, and then hands the store to the periodic-work scheduler as a task. It extends
 * CooldownGate, reports a zero interval and is always enabled, and does its work in performAction.
 */
package app.config;

import app.logging2.LoggerRegistry;
import app.throttle.CooldownGate;
import app.throttle.PeriodicWorkService;
import centralconfig.ConfigProvider;
import configpoll.ConfigStore;
import co.elastic.apm.android.sdk.internal.services.ServiceManager;

public final class CentralConfigInitializer extends CooldownGate {
    public final ConfigProvider configProvider;
    public final ConfigStore configStore;
    public final PeriodicWorkService workScheduler;

    public CentralConfigInitializer(ConfigProvider provider, ConfigStore store, PeriodicWorkService scheduler) {
        this.configProvider = provider;
        this.configStore = store;
        this.workScheduler = scheduler;
    }

    public CentralConfigInitializer(ConfigProvider provider, ConfigStore store) {
        // Without an explicit scheduler, the service registered under "periodic-work" in the
        // Elastic APM ServiceManager is looked up and cast to PeriodicWorkService.
        this(provider, store, (PeriodicWorkService) ServiceManager.get().getService("periodic-work"));
    }

    public ConfigProvider getConfigProvider() {
        return this.configProvider;
    }

    public ConfigStore getConfigStore() {
        return this.configStore;
    }

    @Override
    public long getIntervalMillis() {
        return 0L;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void performAction() {
        // Any Throwable from fetch or getInterval is logged and the store falls back to
        // resetInterval, so a failed fetch leaves the same state as a missing interval.
        try {
            this.configProvider.fetch();
            Integer interval = this.configProvider.getInterval();
            if (interval != null) {
                this.configStore.setInterval(interval.intValue());
            } else {
                this.configStore.resetInterval();
            }
        } catch (Throwable e) {
            LoggerRegistry.getLogger().error("CentralConfigurationInitializer error", e);
            this.configStore.resetInterval();
        }
        // Reached on both the success path and the caught-failure path, so the store is scheduled
        // either way.
        this.workScheduler.addTask(this.configStore);
    }
}
