// Stand-in for TelnoTec's user-agent module (UserAgentModule): provides the user agent it is given.
package com.telnotec.sdk.inappmessaging.display.internal.injection.modules;

import com.telnotec.sdk.UserAgentProvider;

public class UserAgentModule {

    private final String userAgent;

    public UserAgentModule(String userAgent) {
        this.userAgent = userAgent;
    }

    public UserAgentProvider providesUserAgentProvider() {
        return () -> userAgent;
    }
}
