// Stand-in for the ad SDK's configuration validator (FieldReporter): told of invalid fields; the stand-in keeps what it was told.
package config;

import java.util.ArrayList;
import java.util.List;

public class FieldReporter {
    public enum ParameterType {
        GET, POST
    }

    public final List<String> reports = new ArrayList<>();

    public void reportInvalidAdditionalParameters(ParameterType type) {
        reports.add("additionalParameters " + type);
    }

    public void reportInvalidNetworkId() {
        reports.add("networkId");
    }
}
