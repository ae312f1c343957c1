/*
 * Turns a Gigya API response into a session-token response by reading its id_token field.
 */
package be.galtavia.useraccount.entities.getsessiontoken;

import app.session.UserNotLoggedInException;

import com.gigya.android.sdk.api.GigyaApiResponse;

public final class GetSessionTokenRepoResponseMappersKt {

    public static final GetSessionTokenRepoResponse toGetSessionTokenRepoResponse(
            GigyaApiResponse gigyaApiResponse
    ) throws UserNotLoggedInException {

        String idToken = gigyaApiResponse.getField("id_token", String.class);

        // A null id_token is treated as no signed-in user, so callers get UserNotLoggedInException
        // instead of a response holding a null token.
        if (idToken == null) {
            throw new UserNotLoggedInException();
        }

        return new GetSessionTokenRepoResponse(idToken);
    }

}
