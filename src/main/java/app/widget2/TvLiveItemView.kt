/*
 * Shows one scheduled TV programme as an adapter item: channel, title, illustration, and a status
 * that depends on the current time. TvLiveItemView holds the widget id, the Scheduling and an
 * optional click callback. The adapter creates a TvLiveItemViewHolder, calls bindView, and calls
 * onViewRecycled to clear the image. The holder looks up its views once, gives the scheduled
 * layout a radial gradient, and on each bind sets the visibility of the scheduled layout and
 * progress bar in every branch, so recycled holders do not keep a previous programme's status.
 */
package app.widget2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import be.galtavia.client.entity.media.Scheduling
import com.google.android.material.progressindicator.LinearProgressIndicator
import compat.ColorCompat
import imageloader.ImageSize
import imageloader.ImageUrlFormatter
import imagecleanup.ImageCleaner
import imageloader.ImageLoaderProvider
import imagerequest.LoadRequest
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import com.google.android.material.R.attr as MaterialAttrs
import app.di2.ColorResources
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import app.theme.ColorAttrs
import app.ui2.AdapterItem2
import app.ui2.ItemViewHolder
import app.ui2.getColorFromTheme

internal class TvLiveItemView(
    private val widgetId: String,
    private val scheduling: Scheduling,
    private val schedulingClickAction: ((Scheduling) -> Unit)?,
) : AdapterItem2<TvLiveItemView, TvLiveItemView.TvLiveItemViewHolder> {

    override val itemType: Int
        get() = LayoutIds.widget_component_tv_live_item

    /**
     * Includes the nullable click lambda, compared by identity, alongside the widget id and the
     * scheduling.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvLiveItemView) return false

        if (widgetId != other.widgetId) return false
        if (scheduling != other.scheduling) return false
        if (schedulingClickAction != other.schedulingClickAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widgetId.hashCode()
        result = 31 * result + scheduling.hashCode()
        // A null callback contributes 0 to the hash.
        result = 31 * result + (schedulingClickAction?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the widget id and scheduling id are compared, so a changed title or time under the same
     * id counts as the same contents.
     */
    override fun areContentsSame(other: TvLiveItemView): Boolean {
        return this.widgetId == other.widgetId && this.scheduling.id == other.scheduling.id
    }

    override fun bindView(holder: TvLiveItemViewHolder) {
        holder.bind(
            scheduling = scheduling,
            schedulingClickAction = schedulingClickAction
        )
    }

    override fun createViewHolder(view: View): TvLiveItemViewHolder {
        return TvLiveItemViewHolder(view)
    }

    /**
     * Clears the image so a recycled holder does not show a previous programme's illustration.
     */
    override fun onViewRecycled(holder: TvLiveItemViewHolder) {
        holder.clearIllustration()
    }

    override fun toString(): String {
        return "TvLiveItem(widgetId=$widgetId, scheduling=$scheduling, schedulingClickAction=$schedulingClickAction)"
    }

    class TvLiveItemViewHolder(view: View) : ItemViewHolder(view) {

        private val channelLabel = view.findViewById<TextView>(ViewIds.channel)
        private val programTitle = view.findViewById<TextView>(ViewIds.program)
        private val illustrationView = view.findViewById<ImageView>(ViewIds.illustration)
        private val clickableContainer = view.findViewById<View>(ViewIds.clickable_container)
        private val progressBar = view.findViewById<LinearProgressIndicator>(ViewIds.progress)
        private val scheduledLayout = view.findViewById<View>(ViewIds.scheduled_layout)
        private val scheduledTimeView = view.findViewById<TextView>(ViewIds.scheduled_time)

        /**
         * Built once per holder; the gradient center is given as fractions of the drawable's
         * bounds, and only the default colors of the two color state lists are used.
         */
        private val gradientBackground = GradientDrawable().apply {
            mutate()
            shape = GradientDrawable.RADIAL_GRADIENT
            setGradientCenter(0.5f, 0.3698f)
            colors = intArrayOf(
                ColorCompat.getColorStateList(view.context, ColorResources.epg_foreground_gradient_start).defaultColor,
                ColorCompat.getColorStateList(view.context, ColorResources.epg_foreground_gradient_end).defaultColor,
            )
        }

        init {
            scheduledLayout.background = gradientBackground
        }

        fun bind(scheduling: Scheduling, schedulingClickAction: ((Scheduling) -> Unit)?) {
            // A missing channel sets null text, leaving the label empty.
            channelLabel.text = scheduling.channel?.label
            programTitle.text = scheduling.title

            // A null image or illustration gives a null URL; the request is enqueued either way.
            val illustrationUrl = scheduling.image?.illustration?.let {
                ImageUrlFormatter.format(it, ImageSize.MEDIUM)
            }
            ImageLoaderProvider.get(illustrationView.context).enqueue(
                request = LoadRequest.ImageRequestBuilder(illustrationView.context)
                    .source(illustrationUrl)
                    .into(illustrationView)
                    .build()
            )

            // A null callback sets a null listener.
            clickableContainer.setOnClickListener(schedulingClickAction?.let { action ->
                View.OnClickListener { action(scheduling) }
            })
            // Must come after setOnClickListener, which makes the view clickable; this line then
            // turns clicks off when deepLinkUrl is null or empty, even if a callback exists.
            clickableContainer.isClickable = !scheduling.deepLinkUrl.isNullOrEmpty()

            val scheduledAt = scheduling.scheduledAt
            if (scheduledAt != null) {
                val now = OffsetDateTime.now()
                // Set before the branches, so the progress below is clamped against this
                // programme's duration rather than a max left by an earlier bind.
                progressBar.max = scheduling.durationSeconds

                // Example: a 20:00 start with 3600 seconds gives an end of 21:00; at 21:05 the
                // item shows as ended, at 20:15 as ongoing, at 19:30 as upcoming.
                val end = scheduledAt.plus(scheduling.durationSeconds.toLong(), ChronoUnit.SECONDS)
                // The three checks cover every order of now against start and end; the start and
                // end instants themselves count as ongoing.
                if (now > end) {
                    // passed
                    scheduledLayout.visibility = View.VISIBLE
                    scheduledTimeView.setText(StringIds.tv_live_ended)
                    progressBar.visibility = View.GONE
                } else if (now in scheduledAt..end) {
                    // ongoing
                    scheduledLayout.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE

                    // At 20:15 for a 20:00 start this is 900 seconds, drawn as 900 of 3600.
                    val elapsed = Duration.between(scheduledAt, now).seconds
                    progressBar.progress = elapsed.toInt()
                    progressBar.max = scheduling.durationSeconds

                    progressBar.setTrackColor(itemView.context.getColorFromTheme(MaterialAttrs.colorOnSurface))
                } else if (now < scheduledAt) {
                    // future
                    scheduledLayout.visibility = View.VISIBLE
                    // Formats using scheduledAt's own offset rather than the device zone, giving
                    // for example 20h00.
                    scheduledTimeView.text = timeFormatter.format(scheduledAt)
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = 0
                    progressBar.setTrackColor(itemView.context.getColorFromTheme(ColorAttrs.colorBlueBackground))
                }
            } else {
                scheduledLayout.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        }

        /**
         * Hands the view to ImageCleaner, then removes any drawable still set on it.
         */
        fun clearIllustration() {
            ImageCleaner.clear(illustrationView)
            illustrationView.setImageDrawable(null)
        }
    }

    companion object {
        /**
         * The pattern joins hours and minutes with a literal h, such as 20h00, and is shared by
         * all holders.
         */
        private val timeFormatter = DateTimeFormatter.ofPattern("HH'h'mm")
    }
}
