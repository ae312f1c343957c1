// Stand-in for TelnoTec's in-app messaging configuration module (ConfigurationModule): provides the delegate it is given.
package com.telnotec.sdk.inappmessaging.internal.injection.modules;

import com.telnotec.sdk.inappmessaging.InAppMessaging;

public class ConfigurationModule {

    private final InAppMessaging.InAppMessagingDelegate delegate;

    public ConfigurationModule(InAppMessaging.InAppMessagingDelegate delegate) {
        this.delegate = delegate;
    }

    public InAppMessaging.InAppMessagingDelegate get() {
        return delegate;
    }
}
