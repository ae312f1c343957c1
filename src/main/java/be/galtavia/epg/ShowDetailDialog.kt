/*
 * Builds a Material alert dialog with one EPG show's details, taken from the parcelable that
 * newInstance stores under "ShowModelKey". onCreateDialog inflates the binding first, then fills
 * in the title, date and time, duration, tags and description. It hides the illustration, tag row
 * or description when their data is absent, and reveals the deeplink and show-page buttons only
 * when the show has them. Clicks on those buttons go to urlClickListener and
 * showPageClickListener, which callers assign; while they are unset, clicks do nothing. Both
 * helper methods read binding, so they must run after it is inflated.
 */
package be.galtavia.epg

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import be.galtavia.client.entity.ImageCollection
import be.galtavia.usecases.epg.entities.EpgItem
import app.channels.TrackType
import app.epg2.ShowDetailBinding
import app.epg2.TagChipBinding
import app.epg.StringIds
import extensions.toFilterMonthRes
import imageloader.ImageFormat
import imageloader.ImageSize
import images.selectFormat
import images.urlFor
import java.net.URL
import app.tabs.EpgAdapter.EpgViewHolder.ShowViewHolder.ImageConfiguration
import app.listeners.R
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ShowDetailDialog : DialogFragment() {

    internal companion object {
        fun newInstance(show: EpgItem.Show) = ShowDetailDialog().apply {
            arguments = Bundle().apply {
                putParcelable("ShowModelKey", show)
            }
        }
    }

    internal var urlClickListener: ((URL) -> Unit)? = null
    internal var showPageClickListener: ((Long) -> Unit)? = null
    internal lateinit var binding: ShowDetailBinding

    /**
     * Picks the illustration format at small size; with a URL the view is shown and Coil loads
     * into it, and without one the view is hidden.
     */
    private fun loadIllustration(image: ImageCollection) {
        val configuration = ImageConfiguration(
            imageView = binding.illustration,
            format = ImageFormat.ILLUSTRATION,
            size = ImageSize.SMALL
        )

        if (image.selectFormat(configuration.format).urlFor(configuration.size) != null) {
            configuration.imageView.visibility = View.VISIBLE
            val view = configuration.imageView
            val url = image.selectFormat(configuration.format).urlFor(configuration.size)
            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context).data(url).target(view)
            // One placeholder drawable covers loading, a null data value (fallback) and a failed
            // load.
            request.placeholder(R.drawable.image_placeholder)
            request.fallback(R.drawable.image_placeholder)
            request.error(R.drawable.image_placeholder)
            imageLoader.enqueue(request.build())
        } else {
            configuration.imageView.visibility = View.GONE
        }
    }

    /**
     * Adds one chip per track type, labelled with its sub text and attached straight into the
     * container; an empty list hides the container instead. The binding is fresh for each
     * onCreateDialog call, so chips do not pile up.
     */
    private fun showSubtitles(show: List<TrackType>) {
        binding.tagContainer.apply container@ {
            if (show.isEmpty()) {
                visibility = View.GONE
                return@container
            }

            show.forEach { trackType ->
                TagChipBinding.inflate(layoutInflater, this, true).root.text = trackType.sub
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ShowDetailBinding.inflate(layoutInflater)

        // A missing argument throws IllegalArgumentException instead of showing an empty dialog.
        val show = requireArguments().getParcelable<EpgItem.Show>("ShowModelKey")
            ?: throw IllegalArgumentException()

        val showDateTime = show.start

        loadIllustration(show.image)

        binding.titleText.text = show.title

        // Format arguments fill date_time in the order day, month name, year, hour, minute; the
        // month is first turned into a string resource by toFilterMonthRes.
        binding.dateTimeText.text = requireContext().getString(
            StringIds.date_time,
            showDateTime.day,
            requireContext().getString(showDateTime.monthName.toFilterMonthRes()),
            showDateTime.year,
            showDateTime.hour,
            showDateTime.minute
        )

        binding.durationText.text = requireContext().getString(
            StringIds.duration,
            show.durationMinutes
        )

        showSubtitles(show.tags)

        // A null or whitespace-only description hides the text view.
        if (!show.description.isNullOrBlank()) {
            binding.descriptionText.text = show.description
        } else {
            binding.descriptionText.visibility = View.GONE
        }

        // Only this branch makes the button visible; with no deeplink the button keeps the
        // visibility it was inflated with.
        show.auvioDeeplink?.let { deeplink ->
            binding.deeplinkButton.apply {
                visibility = View.VISIBLE
                setOnClickListener { urlClickListener?.invoke(deeplink.url) }
            }
        }

        // dossierId is what showPageClickListener receives as the show's Long id.
        show.dossierId?.let { showId ->
            binding.showPageButton.apply {
                visibility = View.VISIBLE
                setOnClickListener { showPageClickListener?.invoke(showId) }
            }
        }

        // The inflated binding root becomes the dialog's whole content view.
        return MaterialAlertDialogBuilder(requireContext())
            .setCancelable(true)
            .setView(binding.root)
            .create()
    }

}
