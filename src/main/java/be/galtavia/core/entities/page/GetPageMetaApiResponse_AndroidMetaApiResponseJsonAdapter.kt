/*
 * Parses the ANDROID section, made of seven optional nested objects, and passes each one to its
 * own nested adapter. While reading, fromJson clears one bit of mask0 for each of four keys it
 * meets: firebase, smartAds, onePlusX and navigation. When all four were seen, it calls the
 * constructor directly. Otherwise it calls Kotlin's default-argument constructor through
 * reflection, which fills in declared defaults for the parameters whose bits are still set. That
 * constructor is looked up once and cached in constructorRef, and toJson writes all seven keys in
 * a fixed order.
 */
package be.galtavia.core.entities.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [GetPageMetaApiResponse.AndroidMetaApiResponse]. */
class GetPageMetaApiResponse_AndroidMetaApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPageMetaApiResponse.AndroidMetaApiResponse>() {
    companion object {
        private val NAMES = arrayOf("gemius","seo","chartbeat","firebase","smartAds","onePlusX","navigation")
        private val OPTIONS = JsonReader.Options.of(*NAMES)
    }
    private val nullableGemiusAdapter:
            JsonAdapter<GetPageMetaApiResponse.Gemius?> =
        moshi.adapter(GetPageMetaApiResponse.Gemius::class.java, emptySet(), "gemius")

    private val nullableSeoAdapter:
            JsonAdapter<GetPageMetaApiResponse.Seo?> =
        moshi.adapter(GetPageMetaApiResponse.Seo::class.java, emptySet(), "seo")

    private val nullableChartbeatAdapter:
            JsonAdapter<GetPageMetaApiResponse.Chartbeat?> =
        moshi.adapter(GetPageMetaApiResponse.Chartbeat::class.java, emptySet(), "chartbeat")

    private val nullableFirebaseAdapter:
            JsonAdapter<GetPageMetaApiResponse.Firebase?> =
        moshi.adapter(GetPageMetaApiResponse.Firebase::class.java, emptySet(), "firebase")

    private val nullableSmartAdsAdapter:
            JsonAdapter<GetPageMetaApiResponse.SmartAds?> =
        moshi.adapter(GetPageMetaApiResponse.SmartAds::class.java, emptySet(), "smartAds")

    private val nullableOnePlusXAdapter:
            JsonAdapter<GetPageMetaApiResponse.OnePlusX?> =
        moshi.adapter(GetPageMetaApiResponse.OnePlusX::class.java, emptySet(), "onePlusX")

    private val nullableNavigationAdapter:
            JsonAdapter<GetPageMetaApiResponse.Navigation?> =
        moshi.adapter(GetPageMetaApiResponse.Navigation::class.java, emptySet(), "navigation")

    @Volatile
    private var constructorRef:
            Constructor<GetPageMetaApiResponse.AndroidMetaApiResponse>? = null

    override fun fromJson(reader: JsonReader): GetPageMetaApiResponse.AndroidMetaApiResponse {
        var gemius: GetPageMetaApiResponse.Gemius? = null
        var seo: GetPageMetaApiResponse.Seo? = null
        var chartbeat: GetPageMetaApiResponse.Chartbeat? = null
        var firebase: GetPageMetaApiResponse.Firebase? = null
        var smartAds: GetPageMetaApiResponse.SmartAds? = null
        var onePlusX: GetPageMetaApiResponse.OnePlusX? = null
        var navigation: GetPageMetaApiResponse.Navigation? = null
        // Starts with every bit set. Bit n stands for constructor parameter n, and a set bit means
        // the argument was not supplied and its default should be used. Only bits 3 to 6 are ever
        // cleared below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> gemius = nullableGemiusAdapter.fromJson(reader)
                1 -> seo = nullableSeoAdapter.fromJson(reader)
                2 -> chartbeat = nullableChartbeatAdapter.fromJson(reader)
                3 -> {
                    firebase = nullableFirebaseAdapter.fromJson(reader)
                    // Clears bit 3 (0x8). The bit is cleared even when the value is JSON null, so
                    // an explicit null is passed on instead of being replaced by a default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    smartAds = nullableSmartAdsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    onePlusX = nullableOnePlusXAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    navigation = nullableNavigationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff87 is -1 with bits 3 to 6 cleared, which means all four tracked keys appeared.
        // For example, if only firebase was present, mask0 is 0xfffffff7, so this test fails. The
        // reflective path then lets smartAds, onePlusX and navigation take their defaults.
        return if (mask0 == 0xffffff87.toInt()) {
            GetPageMetaApiResponse.AndroidMetaApiResponse(
                gemius = gemius,
                seo = seo,
                chartbeat = chartbeat,
                firebase = firebase,
                smartAds = smartAds,
                onePlusX = onePlusX,
                navigation = navigation
            )
        } else {
            // The parameter list must match the default-argument constructor exactly: the seven
            // property types, then the Int mask, then the marker type. If it does not match,
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("USELESS_CAST")
            val localConstructor = this.constructorRef ?:
                GetPageMetaApiResponse.AndroidMetaApiResponse::class.java.getDeclaredConstructor(GetPageMetaApiResponse.Gemius::class.java,GetPageMetaApiResponse.Seo::class.java,GetPageMetaApiResponse.Chartbeat::class.java,GetPageMetaApiResponse.Firebase::class.java,GetPageMetaApiResponse.SmartAds::class.java,GetPageMetaApiResponse.OnePlusX::class.java,GetPageMetaApiResponse.Navigation::class.java,Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker slot, which exists only to keep this
            // constructor's signature distinct from the plain one.
            @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
            localConstructor.newInstance(
                gemius,
                seo,
                chartbeat,
                firebase,
                smartAds,
                onePlusX,
                navigation,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPageMetaApiResponse.AndroidMetaApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gemius")
        nullableGemiusAdapter.toJson(writer, value.gemius)
        writer.name("seo")
        nullableSeoAdapter.toJson(writer, value.seo)
        writer.name("chartbeat")
        nullableChartbeatAdapter.toJson(writer, value.chartbeat)
        writer.name("firebase")
        nullableFirebaseAdapter.toJson(writer, value.firebase)
        writer.name("smartAds")
        nullableSmartAdsAdapter.toJson(writer, value.smartAds)
        writer.name("onePlusX")
        nullableOnePlusXAdapter.toJson(writer, value.onePlusX)
        writer.name("navigation")
        nullableNavigationAdapter.toJson(writer, value.navigation)
        writer.endObject()
    }

    /**
     * 67 = 21 for the prefix + 45 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("GetPageMetaApiResponse.AndroidMetaApiResponse").append(')')
    }
}
