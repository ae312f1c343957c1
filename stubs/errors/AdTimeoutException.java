// Stand-in for the ad SDK's error type (AdTimeoutException): a plain exception for when the ad call went past its deadline.
package errors;

public class AdTimeoutException extends Exception {
    public AdTimeoutException(String message) {
        super(message);
    }
}
