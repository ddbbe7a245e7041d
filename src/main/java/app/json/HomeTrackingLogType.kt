/*
 * Gson TypeToken that captures Map<String, String> for home tracking logs.
 */
package app.json

import com.google.gson.reflect.TypeToken

class HomeTrackingLogType : TypeToken<Map<String, String>>()
