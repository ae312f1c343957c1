// Stand-in for the Gigya (SAP CDC) Android SDK: an error reported to a callback.
package com.gigya.android.sdk.network;

import com.gigya.android.sdk.api.GigyaApiResponse;

/** errorCode and message of a failed call; data is the whole response as JSON. */
public class GigyaError {
    /** Code the stand-in uses for a call the user cancelled (e.g. a social sign-in screen closed). */
    public static final int OPERATION_CANCELED = 200001;

    private final int errorCode;
    private final String localizedMessage;
    private final String data;

    public GigyaError(int errorCode, String localizedMessage, String data) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.data = data;
    }

    public static GigyaError fromResponse(GigyaApiResponse response) {
        return new GigyaError(response.getErrorCode(), response.getErrorDetails(), response.asJson());
    }

    public static GigyaError operationCanceled() {
        return new GigyaError(OPERATION_CANCELED, "Operation canceled",
                "{\"errorCode\":" + OPERATION_CANCELED + ",\"errorDetails\":\"Operation canceled\"}");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GigyaError{errorCode=" + errorCode + ", message=" + localizedMessage + "}";
    }
}
