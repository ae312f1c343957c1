/*
 * Builds tab views for channels: a text tab showing the label when the channel has no logo,
 * otherwise an image tab whose logo loads through Coil. Selection is handed to the supplied
 * listener via `TabController`.
 */
package app.tabs

import android.view.LayoutInflater
import android.view.View
import app.channels.ChannelModel
import app.epg2.ImageItemBinding
import app.epg2.TextItemBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.tabs.TabLayout

class ImageTabAdapter(
  tabLayout: TabLayout,
  onItemClickListener: (item: ChannelModel) -> Unit
) : TabController<ChannelModel>(
  tabLayout = tabLayout,
  onTabSelected = onItemClickListener
) {

  override fun createTabView(layoutInflater: LayoutInflater, item: ChannelModel): View {
    // Both a null and an empty logo fall back to the text layout.
    if (item.logo.isNullOrEmpty()) {
      val binding = TextItemBinding.inflate(layoutInflater)
      with(binding) {
        textView.text = item.label
        return root
      }
    } else {
      val binding = ImageItemBinding.inflate(layoutInflater)
      with(binding) {
        with(imageView) {
          // The request is queued asynchronously, so the tab view is returned before the image
          // arrives and the image fills in later.
          context.imageLoader.enqueue(
            ImageRequest.Builder(context)
              .data(item.logo)
              .target(this)
              .build()
          )
        }
        // Returned right away, while the image request may still be in progress.
        return root
      }
    }
  }
}
