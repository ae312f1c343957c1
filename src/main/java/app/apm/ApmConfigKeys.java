/*
 * Holds the string keys for service and server settings and the name of a properties file. The
 * fields are public static but not final, so any code can reassign them.
 */
package app.apm;

public class ApmConfigKeys {
    public static String serviceVersion = "service.version";
    public static String serviceName = "service.name";
    public static String serverUrl = "server.url";
    public static String serverSecretToken = "server.secret_token";
    public static String serverApiKey = "server.api_key";
    public static String serviceDeploymentEnvironment = "service.deployment_environment";
    public static String apmPropertiesFile = "co_elastic_apm_android.properties";
}
