/*
 * Shows one tab in a TabLayout for each ThematicFilter, and keeps each filter as its tab's tag.
 * The listener added in init reports the selected filter and puts an icon on the selected tab
 * only. That icon is a spinner while isSelected is true and a check mark otherwise. populateTabs
 * rebuilds all the tabs and selects the one whose dossierId matches. If the layout has not been
 * measured yet, it waits for the next layout before scrolling to that tab.
 */
package be.galtavia.newsfeed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.theme.DimenRes
import app.theme.DrawableRes
import app.theme.ThemeResources
import be.galtavia.client.entity.settings.ThematicFilter
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.google.android.material.tabs.TabLayout

class ThematicFilterTabs(
    private val tabLayout: TabLayout,
    onTabSelected: (item: ThematicFilter) -> Unit
) {

    /**
     * Outer edges get the full margin and inner edges get half. With 16px, the first tab starts
     * 16px in, and two neighbouring tabs sit 8+8=16px apart.
     */
    private val tabMargin = tabLayout.resources.getDimensionPixelSize(DimenRes.margin_horizontal)
    private val checkIcon: Drawable? = AppCompatResources.getDrawable(tabLayout.context, DrawableRes.ic_baseline_check_circle_18)
    private val loadingDrawable = IndeterminateDrawable.createCircularDrawable(
        tabLayout.context,
        CircularProgressIndicatorSpec(
            tabLayout.context, null, 0,
            ThemeResources.Widget_RTBF_CircularProgressIndicator_Filter
        )
    )

    // When true, the selected tab shows a progress indicator instead of the check icon.
    var isSelected: Boolean = false
        set(value) {
            field = value
            // When no tab is selected, selectedTabPosition is -1 and getTabAt returns null, so no
            // icon changes.
            val tab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
            tab?.setIcon(if (value) loadingDrawable else checkIcon)
        }

    init {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.tag as ThematicFilter).let {
                    tab.setIcon(if (isSelected) loadingDrawable else checkIcon)
                    onTabSelected(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clearing the icon keeps the icon on the selected tab only.
                tab.setIcon(null)
            }

            // Tapping the current tab again does nothing, so the callback does not run twice.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun populateTabs(thematics: List<ThematicFilter>, dossierId: Long) {
        tabLayout.removeAllTabs()
        val lastIndex = thematics.lastIndex
        thematics.forEachIndexed { index, thematic ->

            val tab = tabLayout
                .newTab()
                .setCustomView(LayoutIds.news_feed_filter_item)
                .setText(thematic.name)
                .setTag(thematic)
            tab.customView?.let {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                // The same half-and-full rule is applied per side. With a single tab, index 0 is
                // also lastIndex, so both sides get the full margin.
                layoutParams.marginStart = if (index == 0) tabMargin else tabMargin / 2
                layoutParams.marginEnd = if (index == lastIndex) tabMargin else tabMargin / 2
                it.layoutParams = layoutParams
            }
            // The tab is added unselected; selection is handled below.
            tabLayout.addTab(tab, false)

            if (thematic.dossierId == dossierId) {
                // This is read before selectTab, so it is true only for the first matching tab. If
                // a later filter has the same dossierId, the selection moves to it, but the scroll
                // stays on the first.
                val shouldSelectTab = tabLayout.selectedTabPosition < 0
                // selectTab runs the listener in init, so onTabSelected fires for this filter
                // while the tabs are being populated.
                tabLayout.selectTab(tab, false)
                if (shouldSelectTab) {
                    // Scrolling only works once the tab layout has been measured.
                    if (tabLayout.isLaidOut && !tabLayout.isLayoutRequested) {
                        tabLayout.setScrollPosition(index, 0f, false, false)
                    } else {
                        tabLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // The listener removes itself, so it scrolls once, to the index
                                // captured in this loop pass.
                                view.removeOnLayoutChangeListener(this)
                                tabLayout.setScrollPosition(index, 0f, false, false)
                            }
                        })
                    }
                }
            }
        }
    }
}
