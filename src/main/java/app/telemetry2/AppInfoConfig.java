package app.telemetry2;

public final class AppInfoConfig extends ih.a_2 {

    public final wg.a_2 source;
    public final wg.c_2 config;

    public AppInfoConfig(wg.a_2 source, wg.c_2 config) {
        this.source = source;
        this.config = config;
    }

    /**
     * Both getters call source on every read and never cache the result.
     */
    public xg.a_2 getInfo() {
        return source.d();
    }

    public String getName() {
        return source.e();
    }

    public wg.c_2 getConfig() {
        return config;
    }

}
