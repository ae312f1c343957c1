/*
 * Callbacks to close and to report loading, success or error states.
 */
package onboarding;

public interface ViewCallbacks {
    void close();
    void onLoading();
    void onSuccess();
    void onError();

}
