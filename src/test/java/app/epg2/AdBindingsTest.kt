/*
 * Builds each ad row in code with ids from ViewIds, binds it with AdImuBinding or
 * AdLeaderboardBinding, and loads a placement into the bound banner. A Reports listener records
 * the banner's callbacks. The tests can then check that the binding returned the banner placed in
 * the row, and that a loaded ad or a failure reaches the listener.
 */
package app.epg2

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import app.epg.ViewIds
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import com.smartadserver.android.library.ui.SASBannerView
import com.smartadserver.android.library.util.SASConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdBindingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Keeps the page of each ad loaded, and the failures, reported to the banner's listener. */
    private class Reports : SASBannerView.BannerListener {
        val loadedPages = ArrayList<Long>()
        val failures = ArrayList<Exception?>()
        // Of the listener's callbacks, only a and d record anything, the exception and the loaded
        // ad's placement page id; the others return Unit.
        override fun a(view: SASBannerView, exception: Exception?) { failures += exception }
        override fun b(view: SASBannerView) = Unit
        override fun c(view: SASBannerView) = Unit
        override fun d(view: SASBannerView, ad: SASAdElement) { loadedPages += ad.placement.pageId }
        override fun e(view: SASBannerView) = Unit
        override fun f(view: SASBannerView) = Unit
        override fun g(view: SASBannerView, value: Int) = Unit
        override fun h(view: SASBannerView) = Unit
    }

    /**
     * Each test begins from a reset SDK configuration that is set up again with the same context
     * and number, so no loaded state carries over.
     */
    @Before
    fun setUp() {
        SASConfiguration.z().reset()
        SASConfiguration.z().x(context, 462763)
    }

    @Test
    fun imuBindingHandsOutTheRowsBannerWhichReportsTheAdItLoaded() {
        // The title and the banner carry the ids that the binding uses to look them up.
        val title = TextView(context).apply { id = ViewIds.ad_title }
        val banner = SASBannerView(context).apply { id = ViewIds.ad_view }
        val root = ConstraintLayout(context).apply { addView(title); addView(banner) }

        val binding = AdImuBinding.bind(root)
        val reports = Reports()
        // The listener goes on the banner taken from the binding, so a report shows that the
        // binding returned the banner placed in the row.
        binding.adView.bannerListener = reports
        // The second argument of the placement is the page id that d reads back from the loaded
        // ad, hence the expected 1234.
        binding.adView.i1(SASAdPlacement(462763L, 1234L, 5678L, null))
        // Idling the main looper runs the load's callbacks before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(title, binding.adTitle)
        assertEquals(listOf(1234L), reports.loadedPages)
    }

    @Test
    fun leaderboardBindingHandsOutTheRowsBannerWhichReportsAFailedLoad() {
        // The leaderboard row holds only a banner and no title view.
        val root = FrameLayout(context).apply { addView(SASBannerView(context).apply { id = ViewIds.ad_view }) }

        val binding = AdLeaderboardBinding.bind(root)
        val reports = Reports()
        binding.adView.bannerListener = reports
        // The same placement but with page 0. This load is expected to fail, so exactly one
        // failure is recorded and no loaded page.
        binding.adView.i1(SASAdPlacement(462763L, 0L, 5678L, null))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, reports.failures.size)
        assertEquals(emptyList<Long>(), reports.loadedPages)
    }
}
