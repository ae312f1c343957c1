// Stand-in for the APM agent's service interface (Service): a named part started by the agent.
package co.elastic.apm.android.sdk.internal.services;

public interface Service {
    String name();

    void start();
}
