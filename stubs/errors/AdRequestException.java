// Stand-in for the ad SDK's error type (AdRequestException): a plain exception for when the server refused the request.
package errors;

public class AdRequestException extends Exception {
    public AdRequestException(String message) {
        super(message);
    }
}
