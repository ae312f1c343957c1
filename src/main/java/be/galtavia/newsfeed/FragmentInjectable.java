package be.galtavia.newsfeed;

/**
 * Implemented by the injection component to inject NewsFeedFragment.
 */
public interface FragmentInjectable {
    /**
     * Called once per fragment, from InjectableFragment.injectFragment.
     */
    void injectFragment(NewsFeedFragment uncheckedPage);
}
