package centralconfig;

/** Fetches the central configuration; the poll interval it gives, in seconds, is null when none was sent. */
public interface ConfigProvider {
    void fetch();

    Integer getInterval();
}
