// Stand-in for the Smart AdServer display SDK: the failure "no ad to deliver" for a placement.
package com.smartadserver.android.library.exception;

public class SASNoAdToDeliverException extends Exception {
    public SASNoAdToDeliverException(String message) {
        super(message);
    }
}
