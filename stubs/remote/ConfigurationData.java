// Stand-in for the ad SDK's remote configuration record (ConfigurationData): a type only, nothing reads its members.
package remote;

public class ConfigurationData {
}
