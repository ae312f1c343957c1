// Stand-in for TelnoTec's user-agent provider (com.telnotec.sdk.UserAgentProvider).
package com.telnotec.sdk;

public interface UserAgentProvider {
    String getUserAgent();
}
