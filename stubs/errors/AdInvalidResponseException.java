// Stand-in for the ad SDK's error type (AdInvalidResponseException): a plain exception for when the response holds no ad the SDK can use.
package errors;

public class AdInvalidResponseException extends Exception {
    public AdInvalidResponseException(String message) {
        super(message);
    }
}
