/*
 * Checks which URIs DeepLinkParser turns into article ids, and which URI gives the radio tab link.
 */
package app.deeplink

import android.net.Uri
import app.link.Link
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    private val parser = DeepLinkParser()

    @Test
    fun articleIdsComeFromPathsAndAppLinks() {
        // The id has to lead the segment after article: 123-un-titre gives 123, while titre-123,
        // another first segment such as dossier, or no segment at all gives null.
        assertEquals(123L, parser.parseArticleId(Uri.parse("https://www.broadcaster.example/article/123-un-titre")))
        assertNull(parser.parseArticleId(Uri.parse("https://www.broadcaster.example/article/titre-123")))
        assertNull(parser.parseArticleId(Uri.parse("https://www.broadcaster.example/dossier/123")))
        assertNull(parser.parseArticleId(Uri.parse("https://www.broadcaster.example/article")))
        // An app link carries the article URL encoded in its target_url query parameter, and
        // parseAppLinkArticleId reads the id from that inner URL.
        val appLink = Uri.parse("https://applinks/?target_url=" + Uri.encode("https://www.broadcaster.example/article/456-x"))
        assertEquals(456L, parser.parseAppLinkArticleId(appLink))
    }

    @Test
    fun radioLivePathGivesTheRadioTab() {
        assertEquals(Link.LinkType.BottomBarRadio, parser.parseRadioLive(Uri.parse("https://www.broadcaster.example/radio-en-direct"))?.type)
        // The radio-en-direct path maps to BottomBarRadio, while a plain radio path gives null.
        assertNull(parser.parseRadioLive(Uri.parse("https://www.broadcaster.example/radio")))
    }
}
