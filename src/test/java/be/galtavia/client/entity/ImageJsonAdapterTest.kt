/*
 * Checks that Moshi reads Image from the short keys xs, s, m, l and xl in that order and skips
 * unknown keys such as "other". Sizes missing from the JSON come out null. With serializeNulls,
 * all five keys are written back in that order, nulls included.
 */
package be.galtavia.client.entity

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(Image::class.java)

    @Test
    fun readsSizesByTheirShortKeysAndWritesThemBack() {
        val all = adapter.fromJson("""{"xs":"a","s":"b","m":"c","l":"d","xl":"e","other":1}""")!!
        assertEquals(Image("a", "b", "c", "d", "e"), all)
        val some = adapter.fromJson("""{"m":"c"}""")!!
        assertEquals(Image(mediumUrl = "c"), some)
        assertEquals("""{"xs":null,"s":null,"m":"c","l":null,"xl":null}""", adapter.serializeNulls().toJson(some))
    }
}
