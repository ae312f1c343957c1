package app.tabs

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout

abstract class TabController<T>(
    val tabLayout: TabLayout,
    var onTabSelected: ((T) -> Unit)?
) {
    private var items: List<T> = emptyList()

    /**
     * Set while a tab is selected from code, so onTabSelected reports only selections made by the
     * user.
     */
    private var suppressCallback = false

    init {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (suppressCallback) return

                // Looks up the item by tab index, which relies on the tabs being built in the same
                // order as `items`.
                onTabSelected?.invoke(items[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    abstract fun createTabView(inflater: LayoutInflater, item: T): View

    fun populateTabs() {
        tabLayout.removeAllTabs()
        val inflater = LayoutInflater.from(tabLayout.context)
        for(item in items) {
            tabLayout.addTab(
                tabLayout.newTab().setCustomView(
                    createTabView(inflater,item)
                ),
                false
            )
        }
    }

    /**
     * Set new items for this TabController
     * @param items The new items
     * @param itemToSelect The item to select. If `null` no tab will be selected
     */
    fun setItems(items: List<T>, itemToSelect: T?) {
        // List equality is structural, so an equal list does not rebuild the tabs.
        if (this.items != items) {
            this.items = items
            populateTabs()
        }
        // A null item leaves the current selection unchanged.
        if (itemToSelect != null) {
            selectItem(itemToSelect)
        }
    }

    /**
     * Select a new item
     * @param item The item to select
     */
    fun selectItem(item: T) {
        suppressCallback = true
        // An item that is not in the list gives -1, getTabAt returns null, and nothing is
        // selected.
        val idx = items.indexOf(item)
        tabLayout.getTabAt(idx)?.select()
        suppressCallback = false
    }

}
