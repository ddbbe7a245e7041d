/*
 * Exposes the Gson from GsonHolder as a public property, read at construction.
 */
package app.converter

import com.google.gson.Gson
import app.gson.GsonHolder

class GsonContainer {
    val gson: Gson = GsonHolder.gson
}
