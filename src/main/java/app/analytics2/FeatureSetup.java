/*
 * Turns on optional app-event subsystems once remote app settings are available. initialize asks
 * FetchedAppSettingsManager for the settings through a callback. In the success callback it asks
 * FeatureManager about six features in turn and calls the matching enable method for each one
 * reported as enabled. A failed settings fetch enables nothing. The crash shield can skip the
 * whole call and absorbs any Throwable raised while the request is being registered.
 */
package app.analytics2;

import com.facebook.appevents.iap.InAppPurchaseManager;

import com.facebook.internal.FetchedAppSettingsManager;

import com.facebook.appevents.aam.MetadataIndexer;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class FeatureSetup {

    /**
     * Feature enabling happens inside the settings callback, not in this method's own flow, so
     * callers cannot assume any subsystem is on when this returns.
     */
    public static final void initialize() {
        // Returns immediately when CrashShieldHandler.isObjectCrashing reports this class. The same class is passed to
        // CrashShieldHandler.handleThrowable on failure.
        if (CrashShieldHandler.isObjectCrashing(FeatureSetup.class)) {
            return;
        }

        try {
            FetchedAppSettingsManager appSettingsUtility = FetchedAppSettingsManager.INSTANCE;
            FetchedAppSettingsManager.getAppSettingsAsync(new FetchedAppSettingsManager.FetchedAppSettingsCallback() {
                                // Each checkFeature call has its own callback, so each subsystem
                                // is enabled or left alone on its own and a disabled feature does
                                // not stop the later checks.
                                @Override
                                public void onSuccess(com.facebook.internal.FetchedAppSettings appSettings) {
                                    FeatureManager featureManager = FeatureManager.INSTANCE;
                                    // Only a true flag value acts here; false leaves
                                    // MetadataIndexer as it was rather than disabling it.
                                    FeatureManager.checkFeature(FeatureManager.Feature.AAM, enabled -> {
                                        if (enabled) {
                                            MetadataIndexer.enable();
                                        }
                                    });
                                    FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, enabled -> {
                                        if (enabled) {
                                            com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager.enable();
                                        }
                                    });
                                    // The PrivacyProtection feature gates ModelManager.enable.
                                    FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, enabled -> {
                                        if (enabled) {
                                            com.facebook.appevents.ml.ModelManager.enable();
                                        }
                                    });
                                    FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, enabled -> {
                                        if (enabled) {
                                            com.facebook.appevents.eventdeactivation.EventDeactivationManager.enable();
                                        }
                                    });
                                    // The IapLogging feature turns on automatic in-app purchase
                                    // logging.
                                    FeatureManager.checkFeature(FeatureManager.Feature.IapLogging, enabled -> {
                                        if (enabled) {
                                            InAppPurchaseManager.enableAutoLogging();
                                        }
                                    });
                                    FeatureManager.checkFeature(FeatureManager.Feature.CloudBridge, enabled -> {
                                        if (enabled) {
                                            com.facebook.appevents.cloudbridge.AppEventsCAPIManager.enable();
                                        }
                                    });
                                }

                                // A failed settings fetch enables nothing and reports nothing.
                                @Override
                                public void onError() {

                                }
                            });
        } catch (Throwable e) {
            // Any Throwable, errors included, is handed to CrashShieldHandler.handleThrowable instead of reaching the
            // caller.
            CrashShieldHandler.handleThrowable(e, FeatureSetup.class);
        }
    }
    /**
     * Shared instance; initialize is static and does not use it.
     */
    public static final FeatureSetup instance = new FeatureSetup();
}
