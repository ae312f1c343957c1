/*
 * Feeds a RecyclerView with a programme-guide list that mixes show rows and ad banners, with
 * updates diffed through ListAdapter. getItemViewType maps each item to one of three view types,
 * and onCreateViewHolder inflates the matching layout and holder, so the two must agree on the
 * ItemType order. Show holders fill in the start time, live styling, tag chips and an illustration
 * chosen from two image collections, and forward clicks to onShowClickListener. Ad holders hand
 * the item's parameters to a DeferredAdLoader built with the adapter's lifecycle owner and
 * listener. Because holders are recycled, every bind step resets any state a previous item left
 * behind.
 */
package app.tabs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import advertising.AdLoaderListener
import advertising.AdType
import advertising.DeferredAdLoader
import app.channels.TrackType
import app.epg.ViewIds
import app.epg2.AdImuBinding
import app.epg2.AdLeaderboardBinding
import app.epg2.ShowItemBinding
import app.epg2.TagChipBinding
import app.theme.ColorRes
import be.galtavia.client.entity.ImageCollection
import be.galtavia.pratik.RtbfDateTime
import be.galtavia.usecases.epg.entities.EpgItem
import app.ui2.DrawableIds
import app.ui2.StringIds
import coil.Coil
import coil.request.ImageRequest
import com.smartadserver.android.library.ui.SASAdView
import imageloader.ImageFormat
import imageloader.ImageSelector
import imageloader.ImageSize
import imageloader.ImageUrlFormatter

/**
 * The lifecycle owner and ad listener are only passed on into each ad holder's DeferredAdLoader.
 */
class EpgAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val adLoaderListener: AdLoaderListener
) : ListAdapter<EpgItem, EpgAdapter.EpgViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EpgItem>() {
            // Identity is the show id for shows and the ad format id for ads, compared as plain
            // values. Two ads of the same format therefore count as the same item and are updated
            // in place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: EpgItem, newItem: EpgItem): Boolean = when (oldItem) {
                is EpgItem.Show -> oldItem.id
                is EpgItem.Ad -> oldItem.adParams.format.id
            } == when (newItem) {
                is EpgItem.Show -> newItem.id
                is EpgItem.Ad -> newItem.adParams.format.id
            }

            // Contents are compared with equals on the EpgItem values, so any changed field causes
            // the row to be rebound.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: EpgItem, newItem: EpgItem): Boolean = oldItem == newItem
        }
    }

    /**
     * The ordinals of these entries are the RecyclerView view-type ints; getItemViewType and
     * onCreateViewHolder stay consistent only because both go through this enum, so reordering
     * entries changes the mapping for both.
     */
    private enum class ItemType {
        Show,
        AdLeaderboard,
        AdImu
    }

    /**
     * Each show holder reads this at click time, so it can be set or replaced after holders exist;
     * while it is null, taps on show rows do nothing.
     */
    var onShowClickListener: ((EpgItem.Show) -> Unit)? = null

    sealed class EpgViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * One holder class serves both ad formats; its loader is created once per holder and
         * reused for every ad bound to it.
         */
        class AdViewHolder(
            root: View,
            adView: SASAdView,
            adTitle: TextView?,
            lifecycleOwner: LifecycleOwner,
            adLoaderListener: AdLoaderListener
        ) : EpgViewHolder(root) {

            constructor(
                binding: AdImuBinding,
                lifecycleOwner: LifecycleOwner,
                adLoaderListener: AdLoaderListener
            ) : this(
                binding.root,
                binding.adView,
                binding.adTitle,
                lifecycleOwner,
                adLoaderListener
            )

            /**
             * The leaderboard layout has no title view, so the loader receives null for it.
             */
            constructor(
                binding: AdLeaderboardBinding,
                lifecycleOwner: LifecycleOwner,
                adLoaderListener: AdLoaderListener
            ) : this(
                binding.root,
                binding.adView,
                null,
                lifecycleOwner,
                adLoaderListener
            )

            private val adLoader = DeferredAdLoader(
                banner = adView,
                view = adTitle,
                lifecycleOwner = lifecycleOwner,
                callbacks = adLoaderListener
            )

            /**
             * Each bind asks the same loader to load the new item's parameters and passes this
             * holder along.
             */
            fun bind(ad: EpgItem.Ad) {
                adLoader.loadAd(ad.adParams, this)
            }
        }

        class ShowViewHolder(
            private val binding: ShowItemBinding,
            private val onShowClickListener: (EpgItem.Show) -> Unit
        ) : EpgViewHolder(binding.root) {

            data class ImageConfiguration(
                val imageView: ImageView,
                val format: ImageFormat,
                val size: ImageSize
            )

            /**
             * Resolved once per holder; every show's illustration is bound in ILLUSTRATION format
             * at MEDIUM size.
             */
            private val imageConfiguration = ImageConfiguration(
                imageView = itemView.findViewById(ViewIds.illustration),
                format = ImageFormat.ILLUSTRATION,
                size = ImageSize.MEDIUM
            )

            /**
             * All fields are rewritten and the click listener is replaced on every bind, so a
             * recycled row never shows or reports the previous show.
             */
            fun bind(show: EpgItem.Show) {
                bindReadingTime(show.start)
                bindLive(show.isLive)
                bindTags(show.tags)
                bindImage(show.image, show.imageMediaProgram)

                binding.category.text = show.category
                binding.title.text = show.title

                itemView.setOnClickListener {
                    onShowClickListener(show)
                }
            }

            /**
             * Only the hour and minute go into the string resource, so the date part of the start
             * is not shown; a 20:05 start passes 20 and 5.
             */
            private fun bindReadingTime(time: RtbfDateTime) {
                binding.displayDate.text = binding.root.context.getString(
                    StringIds.reading_time_hours_minutes,
                    time.hour,
                    time.minute
                )
            }

            // Prefer an image not served from the static host (the show's, then the programme's);
            // otherwise fall back to the show's static-host image, or hide the view.
            private fun bindImage(image: ImageCollection?, mediaProgram: ImageCollection?) {
                val (imageView, format, size) = imageConfiguration

                var file = ImageUrlFormatter.format(
                    ImageSelector.select(image, format),
                    size
                )

                // First choice is the show's own image, taken when its formatted URL exists and
                // does not begin with the checked prefix.
                val imageToFetch = if (file != null && !file.startsWith("https://ds1.static.media.example")) {
                    ImageSelector.select(image, format)
                } else {
                    file = ImageUrlFormatter.format(
                        ImageSelector.select(mediaProgram, format),
                        size
                    )

                    // Second choice is the programme image under the same test, reached when the
                    // show's URL was null or began with the prefix.
                    if (file != null && !file.startsWith("https://ds1.static.media.example")) {
                        ImageSelector.select(mediaProgram, format)
                    } else {
                        file = ImageUrlFormatter.format(
                            ImageSelector.select(image, format),
                            size
                        )

                        // The last choice re-formats the show's image and accepts it only if it
                        // begins with the prefix; if both collections give a null URL, control
                        // ends in the hide branch.
                        if (file != null && file.startsWith("https://ds1.static.media.example")) {
                            ImageSelector.select(image, format)
                        } else {
                            // Returning here skips loadImage, so the view stays GONE until a later
                            // bind finds an image.
                            imageView.visibility = View.GONE
                            return
                        }
                    }
                }

                // The chosen collection is formatted again at the same size to build the URL
                // handed to Coil.
                loadImage(imageView, ImageUrlFormatter.format(imageToFetch, size))
            }

            private fun loadImage(imageView: ImageView, url: String?) {
                // Visibility is restored here because a recycled holder may have been hidden by an
                // earlier bind that had no image.
                imageView.visibility = View.VISIBLE
                val imageLoader = Coil.imageLoader(imageView.context)
                // The request targets the view directly; enqueue returns at once and the image is
                // set when loading finishes.
                imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .build()
                )
            }

            private fun bindLive(isLive: Boolean) {
                // Both branches set the background, the date colour and the live badge, so a
                // recycled row loses the previous show's live styling.
                if (isLive) {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, ColorRes.yellow_500)
                    )
                    binding.displayDate.setTextColor(
                        itemView.context.resources.getColor(ColorRes.navy_blue_700, null)
                    )
                    binding.displayLive.visibility = View.VISIBLE
                    // The live badge gets a start-side icon with intrinsic bounds; the zeros leave
                    // the other three sides without an icon.
                    binding.displayLive.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableIds.ic_icon_video_white_24,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, ColorRes.background)
                    )
                    binding.displayDate.setTextColor(
                        itemView.context.resources.getColor(ColorRes.text_900, null)
                    )
                    binding.displayLive.visibility = View.GONE
                }
            }

            private fun bindTags(tags: List<TrackType>) {
                binding.tagContainer.apply {
                    // Clears the previous show's chips; without this, chips would pile up on
                    // recycled rows.
                    removeAllViews()
                    val inflater = LayoutInflater.from(itemView.context)
                    for (tag in tags) {
                        // Inflating with attachToParent set to true adds each chip to the
                        // container; an empty tag list leaves the container empty.
                        val tagBinding = TagChipBinding.inflate(
                            inflater,
                            this,
                            true
                        )
                        tagBinding.root.text = tag.sub
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an IMU ad maps to AdImu and returns ordinal 2, while a show returns 0.
        return when (val item = getItem(position)) {
            is EpgItem.Show -> ItemType.Show
            is EpgItem.Ad -> when (item.adParams.format) {
                AdType.LEADERBOARD -> ItemType.AdLeaderboard
                AdType.IMU -> ItemType.AdImu
            }
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgViewHolder {
        // Turns the int back into an ItemType through the enum's values; the only ints that arrive
        // here are ordinals returned by getItemViewType.
        return when (ItemType.values()[viewType]) {
            ItemType.Show -> createShowViewHolder(parent)
            ItemType.AdLeaderboard -> createAdViewHolder(parent, AdType.LEADERBOARD)
            ItemType.AdImu -> createAdViewHolder(parent, AdType.IMU)
        }
    }

    override fun onBindViewHolder(holder: EpgViewHolder, position: Int) {
        // The casts rely on the holder having been created for this position's view type, so a
        // show holder receives a Show and an ad holder receives an Ad.
        when (holder) {
            is EpgViewHolder.ShowViewHolder -> holder.bind(getItem(position) as EpgItem.Show)
            is EpgViewHolder.AdViewHolder -> holder.bind(getItem(position) as EpgItem.Ad)
        }
    }

    private fun createAdViewHolder(parent: ViewGroup, type: AdType): EpgViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (type) {
            AdType.LEADERBOARD -> {
                // Inflated with attachToParent set to false because RecyclerView attaches the row
                // itself.
                val binding = AdLeaderboardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                EpgViewHolder.AdViewHolder(
                    binding,
                    lifecycleOwner,
                    adLoaderListener
                )
            }

            AdType.IMU -> {
                val binding = AdImuBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                EpgViewHolder.AdViewHolder(
                    binding,
                    lifecycleOwner,
                    adLoaderListener
                )
            }
        }
    }

    private fun createShowViewHolder(parent: ViewGroup): EpgViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShowItemBinding.inflate(
            inflater,
            parent,
            false
        )

        // The lambda looks up onShowClickListener on each tap instead of capturing its current
        // value.
        return EpgViewHolder.ShowViewHolder(binding) {
            onShowClickListener?.invoke(it)
        }
    }
}
