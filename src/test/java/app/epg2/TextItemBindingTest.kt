/*
 * Checks that LayoutIds.epg_tab_item_text names the epg_tab_item_text layout resource, and that
 * TextItemBinding inflates that layout.
 */
package app.epg2

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.epg.LayoutIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextItemBindingTest {
    @Test
    fun holderIdInflatesTheLayoutItNames() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("epg_tab_item_text", context.resources.getResourceEntryName(LayoutIds.epg_tab_item_text))
        val binding = TextItemBinding.inflate(LayoutInflater.from(context))
        // The text view is the inflated root itself, so the layout consists of that one view.
        assertSame(binding.root, binding.textView)
    }
}
