/*
 * Stores a parent expose's children as one JSON array string and rebuilds Expose objects from it.
 * saveToDatabase serializes each child through ExposeParser and writes a row to the children
 * table. parseChildren reads that column from a cursor row and parses each element back, choosing
 * its RealEstateType first.
 */
package at.is24.mobile.expose.section.children

import android.content.ContentValues
import android.database.Cursor

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.persistence.ExposeParser
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.persistence.ScoutPersistence

import io.reactivex.Completable

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class ChildrenDatabase(
    private val exposeParser: ExposeParser,
    val scoutPersistence: ScoutPersistence,
    private val cuckooClock: CuckooClock,
) {
    /**
     * Reads the cursor's current row: a null or missing children_json_list column throws, and an
     * empty array gives an empty list.
     */
    fun parseChildren(cursor: Cursor): ArrayList<Expose> {
        val childrenJson = cursor.getString(cursor.getColumnIndex("children_json_list"))!!
        val array = JSONArray(childrenJson)
        val list = ArrayList<Expose>()
        for (i in 0 until array.length()) {
            val jsonObject: JSONObject = array.getJSONObject(i)
            val stringType = jsonObject.optString("realEstateType", "")
            // optString yields an empty string when realEstateType is absent, so an object with
            // only searchType takes its type from that field; a name the enum lacks makes valueOf
            // throw.
            val realEstateType =
                if (stringType.isNullOrBlank()) RealEstateType.valueOf(jsonObject.getString("searchType"))
                else RealEstateType.valueOf(stringType)

            val expose = Expose(realEstateType)
            exposeParser.parseAttributesIntoExpose(jsonObject, expose)
            list.add(expose)
        }
        return list
    }

    /**
     * Stores the children of [parentId] as the JSON list that [parseChildren] reads back; runs
     * when the returned Completable is subscribed.
     */
    fun saveToDatabase(parentId: String, children: List<Expose>): Completable = Completable.fromAction {
        val array = JSONArray()
        children.forEach { array.put(exposeParser.serializeExposeToJsonObject(it)) }
        // saved_at and last_access start out equal, both set when the action runs on subscription,
        // not when saveToDatabase is called.
        val now = System.currentTimeMillis()
        val values = ContentValues(4)
        values.put("parent_id", parentId)
        values.put("children_json_list", array.toString())
        values.put("saved_at", now)
        values.put("last_access", now)
        scoutPersistence.replace("children", values)
    }
}
