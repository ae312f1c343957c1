/*
 * Builds date tab views for `FilterDateModel` items, each showing a day label, day value and month
 * label. Selection goes to the supplied listener via `TabController`.
 */
package app.tabs

import android.view.LayoutInflater
import android.view.View
import app.channels.FilterDateModel
import app.epg2.DateItemBinding
import com.google.android.material.tabs.TabLayout

class TextTabAdapter(
  tabLayout: TabLayout,
  onItemClickListener: (item: FilterDateModel) -> Unit
) : TabController<FilterDateModel>(
  tabLayout = tabLayout,
  onTabSelected = onItemClickListener
) {

  override fun createTabView(layoutInflater: LayoutInflater, item: FilterDateModel): View {
    val binding = DateItemBinding.inflate(layoutInflater)
    with(binding) {
      // `setText` is given the label value directly rather than assigned to `text`.
      semanticText.setText(item.semanticDayLabel)
      // The string template turns `day` into its text form, whatever its type.
      dayText.text = "${item.date.day}"
      monthText.setText(item.monthLabel)
      return root
    }
  }
}
