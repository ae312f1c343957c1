/*
 * Callback that receives loaded consent data as a string-keyed map.
 */
package app.consent.callback;

import java.util.Map;

public interface ConsentCallback
{
    void onConsentLoaded(Map<String, Object> consentData);
}
