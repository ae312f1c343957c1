// Stand-in for the ad SDK's error type (AdNoAdException): a plain exception for when no ad to deliver.
package errors;

public class AdNoAdException extends Exception {
    public AdNoAdException(String message) {
        super(message);
    }
}
