/*
 * Converts between JSON and MenuApiResponse.Menu, an object holding five named lists of ChildItem.
 * Reading walks the object once, matches each key against OPTIONS and passes each recognised value
 * to one shared list adapter, which decodes every element as a ChildItem. Keys it does not know
 * are skipped. All five keys are required and none may be null, so the Menu is built only after
 * the loop, once every slot is filled. Writing emits the five keys in a fixed order through the
 * same list adapter.
 */
package be.galtavia.core.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuApiResponse_MenuJsonAdapter(moshi: Moshi) : JsonAdapter<MenuApiResponse.Menu>() {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * stay in step with the branch numbers in fromJson.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("topbar", "toplist", "bottomlist", "grid", "social")
    /**
     * All five keys share one adapter because they share an element type; the last argument only
     * names the property used in error messages.
     */
    private val childListAdapter: JsonAdapter<List<MenuApiResponse.Menu.ChildItem>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, MenuApiResponse.Menu.ChildItem::class.java), emptySet(), "topbar")

    override fun fromJson(reader: JsonReader): MenuApiResponse.Menu {
        reader.beginObject()
        var topBar: List<MenuApiResponse.Menu.ChildItem>? = null
        var topList: List<MenuApiResponse.Menu.ChildItem>? = null
        var bottomList: List<MenuApiResponse.Menu.ChildItem>? = null
        var grid: List<MenuApiResponse.Menu.ChildItem>? = null
        var social: List<MenuApiResponse.Menu.ChildItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any list throws at once, while a repeated key simply
                // overwrites the earlier list.
                0 -> topBar = childListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topbar", "topbar", reader)
                1 -> topList = childListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("toplist", "toplist", reader)
                2 -> bottomList = childListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bottomlist", "bottomlist", reader)
                3 -> grid = childListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("grid", "grid", reader)
                4 -> social = childListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("social", "social", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its slot null and is reported here as a missing
        // property; for example, an object holding only topbar fails on toplist.
        return MenuApiResponse.Menu(
            topbar = topBar ?: throw Util.missingProperty("topbar", "topbar", reader),
            toplist = topList ?: throw Util.missingProperty("toplist", "toplist", reader),
            bottomlist = bottomList ?: throw Util.missingProperty("bottomlist", "bottomlist", reader),
            grid = grid ?: throw Util.missingProperty("grid", "grid", reader),
            social = social ?: throw Util.missingProperty("social", "social", reader)
        )
    }

    override fun toString(): String {
        // The capacity of 42 is the exact length of the result: 21 characters for the prefix, 20
        // for the type name and 1 for the bracket.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("MenuApiResponse.Menu").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: MenuApiResponse.Menu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topbar")
        childListAdapter.toJson(writer, value?.topbar)
        writer.name("toplist")
        childListAdapter.toJson(writer, value?.toplist)
        writer.name("bottomlist")
        childListAdapter.toJson(writer, value?.bottomlist)
        writer.name("grid")
        childListAdapter.toJson(writer, value?.grid)
        writer.name("social")
        childListAdapter.toJson(writer, value?.social)
        writer.endObject()
    }
}
