// Stand-in for the ad SDK's error type (AdParseException): a plain exception for when the response could not be parsed.
package errors;

public class AdParseException extends Exception {
    public AdParseException(String message) {
        super(message);
    }
}
