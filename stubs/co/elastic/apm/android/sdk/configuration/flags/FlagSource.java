// Stand-in for the APM agent's flag value source: answers a flag's raw value by key, or null.
package co.elastic.apm.android.sdk.configuration.flags;

public interface FlagSource {
    String getValue(String key);
}
