/*
 * Retrofit Call, not a suspend function, that DELETEs v1/users/{userId} and expects a Unit body.
 */
package be.galtavia.client.service.user;

import retrofit2.http.DELETE;

public interface UserService {

    @app.annotation.MethodAnnotation()
    @DELETE(value = "v1/users/{userId}")
    public abstract retrofit2.Call<kotlin.Unit> deleteUser(@retrofit2.http.Path(value = "userId")
    java.lang.String userId);
}
