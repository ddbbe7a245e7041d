/*
 * Parses a JSON array string into an ArrayList of Creator, first reading a JsonArray and then
 * binding each element in order with the shared Gson.
 */
package app.converter

import com.google.gson.JsonArray
import com.vellenor.data.local.entity.Creator
import app.gson.GsonHolder

object CreatorListParser {
    fun parseCreators(value: String): ArrayList<Creator> {
        val creatorsArray = GsonHolder.gson.fromJson(value, JsonArray::class.java)
        val creators = ArrayList<Creator>(creatorsArray.size())

        for (creatorData in creatorsArray) {
            creators.add(GsonHolder.gson.fromJson(creatorData, Creator::class.java))
        }

        return creators
    }
}
