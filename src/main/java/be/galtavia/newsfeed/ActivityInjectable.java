package be.galtavia.newsfeed;

/**
 * Implemented by the injection component to inject NewsFeedActivity.
 */
public interface ActivityInjectable {
    /**
     * Called once per activity, from InjectableActivity.injectActivity.
     */
    void injectActivity(NewsFeedActivity uncheckedActivity);
}
