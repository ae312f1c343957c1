/*
 * Gson model of an error response holding a numeric code and a message.
 */
package api2

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = ""
)
