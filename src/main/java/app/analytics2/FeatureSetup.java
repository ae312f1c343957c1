package app.analytics2;

import ak.k_2;

import jk.v_2;

import vj.b_2;

public final class FeatureSetup {

    public static final void initialize() {
        // Returns immediately when ok.a_2.d reports this class. The same class is passed to
        // ok.a_2.b on failure.
        if (ok.a_2.d(FeatureSetup.class)) {
            return;
        }

        try {
            v_2 appSettingsUtility = v_2.a;
            // All work waits for the app settings callback. onError does nothing, so on failure
            // none of the six features below is started.
            v_2.d(new v_2.b_2() {
                                @Override
                                public void a(jk.r_2 appSettings) {
                                    jk.n_2 featureManager = jk.n_2.a;
                                    // Each feature is checked independently, and its initializer
                                    // runs only when its own callback receives true. One disabled
                                    // feature does not stop the others.
                                    jk.n_2.a(jk.n_2.b_2.AAM, enabled -> {
                                        if (enabled) {
                                            b_2.b();
                                        }
                                    });
                                    jk.n_2.a(jk.n_2.b_2.RestrictiveDataFiltering, enabled -> {
                                        if (enabled) {
                                            fk.a_2.a();
                                        }
                                    });
                                    jk.n_2.a(jk.n_2.b_2.PrivacyProtection, enabled -> {
                                        if (enabled) {
                                            dk.f_2.f();
                                        }
                                    });
                                    jk.n_2.a(jk.n_2.b_2.EventDeactivation, enabled -> {
                                        if (enabled) {
                                            zj.a_2.a();
                                        }
                                    });
                                    jk.n_2.a(jk.n_2.b_2.IapLogging, enabled -> {
                                        if (enabled) {
                                            k_2.a();
                                        }
                                    });
                                    jk.n_2.a(jk.n_2.b_2.CloudBridge, enabled -> {
                                        if (enabled) {
                                            wj.d_2.b();
                                        }
                                    });
                                }

                                @Override
                                public void onError() {

                                }
                            });
        } catch (Throwable e) {
            // Any Throwable, errors included, is handed to ok.a_2.b instead of reaching the
            // caller.
            ok.a_2.b(e, FeatureSetup.class);
        }
    }
    public static final FeatureSetup instance = new FeatureSetup();
}
