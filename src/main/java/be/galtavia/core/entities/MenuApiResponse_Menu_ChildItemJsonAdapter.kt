/*
 * Converts between JSON and MenuApiResponse.Menu.ChildItem, one menu entry. Reading matches each
 * key against OPTIONS and sends its value to a dedicated adapter for logo, background, link, child
 * items or excluded platform strings; unknown keys are skipped. Only link and childList are
 * required, and both are checked for presence after the loop. Writing emits all five keys in a
 * fixed order through the same adapters.
 */
package be.galtavia.core.entities

import be.galtavia.client.entity.metadata.LinkApiResponse
import be.galtavia.core.entities.MenuApiResponse.Menu.ChildItem
import be.galtavia.core.entities.MenuApiResponse.Menu.ChildItem.Background
import be.galtavia.core.entities.MenuApiResponse.Menu.ChildItem.Logo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuApiResponse_Menu_ChildItemJsonAdapter(moshi: Moshi) : JsonAdapter<MenuApiResponse.Menu.ChildItem>() {
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("logo", "background", "link", "childList", "excludePlatform")
    private val logoAdapter: JsonAdapter<Logo?> = moshi.adapter(Logo::class.java, emptySet(), "logo")
    private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java, emptySet(), "background")
    private val linkAdapter: JsonAdapter<LinkApiResponse> = moshi.adapter(LinkApiResponse::class.java, emptySet(), "link")
    /**
     * Because the element type is ChildItem itself, entries nest into a tree of any depth, and
     * since childList is required, every leaf must still carry an array such as [].
     */
    private val childListAdapter: JsonAdapter<List<MenuApiResponse.Menu.ChildItem>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, MenuApiResponse.Menu.ChildItem::class.java), emptySet(), "childList")
    private val excludePlatformAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "excludePlatform")

    override fun fromJson(reader: JsonReader): MenuApiResponse.Menu.ChildItem {
        reader.beginObject()
        var logo: Logo? = null
        var background: Background? = null
        var link: LinkApiResponse? = null
        var childList: List<MenuApiResponse.Menu.ChildItem>? = null
        var excludePlatform: List<String>? = null
        while (reader.hasNext()) {
            // The branch numbers follow the order of names in OPTIONS, so reordering that list
            // changes which variable receives each value.
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // logo, background and excludePlatform are optional: a JSON null or an absent key
                // leaves them null without error.
                0 -> logo = logoAdapter.fromJson(reader)
                1 -> background = backgroundAdapter.fromJson(reader)
                // link and childList reject an explicit null here, and if they are absent they
                // fail after the loop as missing properties.
                2 -> link = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                3 -> childList = childListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("childList", "childList", reader)
                4 -> excludePlatform = excludePlatformAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        // For example, {"link":{…},"childList":[],"extra":1} yields a ChildItem whose logo,
        // background and excludePlatform are null, with "extra" skipped.
        return MenuApiResponse.Menu.ChildItem(
            logo = logo,
            background = background,
            link = link ?: throw Util.missingProperty("link", "link", reader),
            childList = childList ?: throw Util.missingProperty("childList", "childList", reader),
            excludePlatform = excludePlatform
        )
    }

    override fun toString(): String {
        // The capacity of 52 equals the built length: 21 + 30 + 1.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("MenuApiResponse.Menu.ChildItem").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: ChildItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        logoAdapter.toJson(writer, value?.logo)
        writer.name("background")
        backgroundAdapter.toJson(writer, value?.background)
        writer.name("link")
        linkAdapter.toJson(writer, value?.link)
        writer.name("childList")
        childListAdapter.toJson(writer, value?.childList)
        writer.name("excludePlatform")
        excludePlatformAdapter.toJson(writer, value?.excludePlatform)
        writer.endObject()
    }
}
