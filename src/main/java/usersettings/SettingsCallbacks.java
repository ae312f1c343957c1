/*
 * Callbacks for show, hide, loading and error, which the field setters assign into fragments.
 */
package usersettings;

public interface SettingsCallbacks {
    void onShow();

    void onHide();

    void setLoading(boolean isLoading);

    void onError();
}
