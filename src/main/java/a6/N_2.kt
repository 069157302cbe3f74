package a6

import com.facebook.FacebookException
import org.json.JSONObject

/**
 * The callback of a Graph API "me" request as SdkUtils implements it (Facebook's
 * GraphMeRequestWithCacheCallback, its members under their compiled names): i gets the user's
 * data, g the error.
 */
interface N_2 {
    fun i(response: JSONObject?)

    fun g(error: FacebookException)
}
