/*
 * Keeps the signed-in user as a JSON string in private shared preferences and publishes whether
 * one is stored through a state flow. setUser writes or removes the entry and then updates the
 * flow, so the flow stays in step only when changes go through setUser.
 */
package at.is24.mobile.user

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

class UserDataRepository(context: Context) {

  private val sharedPreferences: SharedPreferences by lazy {
    context.getSharedPreferences("user_key_preferences", Context.MODE_PRIVATE)
  }

  val userLoginState = MutableStateFlow(isUserLoggedIn())

  fun getUser(): User? {
    return sharedPreferences.getString("UserKey", null)?.let { value ->
      try {
        // A missing userName or ssoId, or malformed stored text, throws JSONException, and the
        // user is then treated as logged out.
        JSONObject(value).run { User(getString("userName"), getString("ssoId")) }
      } catch (jsonException: JSONException) {
        null
      }
    }
  }

  fun isUserLoggedIn(): Boolean {
    return getUser() != null
  }

  fun setUser(user: User?) {
    if (user != null) {
      sharedPreferences.edit().putString("UserKey", try {
        JSONObject().run {
          put("userName", user.userName)
          put("ssoId", user.ssoId)
          toString()
        }
      } catch (jsonException: JSONException) {
        null
      }).apply()
    } else {
      sharedPreferences.edit().remove("UserKey").apply()
    }
    userLoginState.value = (user != null)
  }
}
