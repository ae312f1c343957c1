/*
 * Binds an Article into a list row, with subclasses supplying the views through getter hooks and
 * bind filling them in. bind wires the click, loads the chosen image with Coil and styles the
 * dossier label by the team-redaction flag. It then sets the title, date and reading time, shows
 * the caption row only when both date and reading time have text, and finally sets type-specific
 * icons and accessibility descriptions. updateCaptionVisibility reads the text that bindUpdateDate
 * and bindReadingTime set, so it must run after them. clearImage cancels any pending Coil request
 * on the image view and empties it.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.theme.R as ThemeR
import be.galtavia.client.entity.article.Article
import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils
import imageloader.ImageFormat
import imageloader.ImageSelector
import imageloader.ImageSize
import imageloader.ImageUrlFormatter

abstract class ArticleViewHolder(itemView: View) : ItemViewHolder(itemView) {

  /**
   * Pairs the target view with the format used to pick an image from the article's collection and
   * the size used to build its URL.
   */
  data class ImageConfiguration(
    val imageView: ImageView,
    val format: ImageFormat,
    val size: ImageSize
  )

  /**
   * The null default leaves click handling unset in bind.
   */
  open fun getClickableView(): View? = null

  /**
   * The null default makes both bind and clearImage skip image handling entirely.
   */
  open fun getImageConfiguration(): ImageConfiguration? = null

  fun clearImage() {
    val targetView = getImageConfiguration()?.imageView ?: return
    // Disposing first keeps an in-flight request from setting its drawable after the view has been
    // emptied.
    CoilUtils.dispose(targetView)
    targetView.setImageDrawable(null)
  }

  open fun getTypeIcon(): ImageView? = null

  abstract fun getDossierView(): TextView

  abstract fun getDateView(): TextView

  abstract fun getReadingTimeView(): TextView

  abstract fun getTitleView(): TextView

  open fun getCaptionView(): View? = null

  fun bind(
    article: Article,
    articleClickAction: (Int, Article) -> Unit
  ) {
    getClickableView()?.setOnClickListener {
      // bindingAdapterPosition is read when the click happens, not at bind time, so it reflects
      // later moves; it is RecyclerView.NO_POSITION (-1) if the item has been removed.
      articleClickAction(bindingAdapterPosition, article)
    }
    getImageConfiguration()?.also { imageConfiguration: ImageConfiguration ->
      val targetImageView = imageConfiguration.imageView

      // Picks an image of the configured format from the article's collection, then turns it into
      // a URL for the configured size.
      val imageUrl = ImageSelector.select(
        article.imageCollection,
        imageConfiguration.format
      ).let {
        ImageUrlFormatter.format(
          it,
          imageConfiguration.size
        )
      }

      val imageLoader = Coil.imageLoader(targetImageView.context)
      val request = ImageRequest.Builder(targetImageView.context)
        .data(imageUrl)
        .target(targetImageView)
      // The same placeholder covers the loading, error and null-data states.
      request.placeholder(ThemeR.drawable.image_placeholder)
      request.error(ThemeR.drawable.image_placeholder)
      request.fallback(ThemeR.drawable.image_placeholder)
      imageLoader.enqueue(request.build())
    }
    getDossierView().apply {
      text = article.dossierLabel
      visibility = View.VISIBLE
      val context = this.context
      // Team-redacted articles get a tag background with padding on all sides; others get a
      // transparent background and vertical padding only. The padding values are raw pixels, since
      // setPadding takes pixels.
      if (article.redactedByTeamRedactionInfo) {
        setBackgroundColor(ContextCompat.getColor(context, ColorIds.tag_info_background))
        setPadding(8, 8, 8, 8)
      } else {
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        setPadding(0, 8, 0, 8)
      }
      // White on the tag background, otherwise the theme heading color (see getTitleColor).
      setTextColor(getTitleColor(context, article))
    }
    getTitleView().text = article.title
    bindUpdateDate(article)
    bindReadingTime(article)
    // Must follow bindUpdateDate and bindReadingTime, because it reads the text they just set.
    updateCaptionVisibility()
    // Each branch sets the type icon, the dossier leading icon, the content description and the
    // reading-time icon. The else branch resets all of them, because the holder may last have
    // shown an audio or video article.
    when (article.type) {
      Article.Type.AUDIO -> {
        getTypeIcon()?.visibility = View.VISIBLE
        getTypeIcon()?.setImageResource(DrawableIds.ic_icon_multitrack_audio_24)
        val icon =
          AppCompatResources.getDrawable(getDossierView().context, DrawableIds.ic_icon_multitrack_audio_16)

        // Tints the icon with the dossier text color so it matches on both backgrounds; SRC_IN
        // keeps the icon's shape and replaces its color.
        icon?.colorFilter = PorterDuffColorFilter(getTitleColor(getDossierView().context, article), PorterDuff.Mode.SRC_IN)

        getDossierView().setCompoundDrawablesRelativeWithIntrinsicBounds(
          icon,
          null,
          null,
          null
        )
        // The description embeds the dossier text, so screen readers announce the article type
        // together with the label.
        getDossierView().contentDescription = getDossierView().resources.getString(
          StringIds.article_type_audio_content_description,
          getDossierView().text
        )
        getReadingTimeView().setCompoundDrawablesRelativeWithIntrinsicBounds(
          ThemeR.drawable.ic_baseline_play_circle_outline_12, 0, 0, 0
        )
      }
      Article.Type.VIDEO -> {
        getTypeIcon()?.visibility = View.VISIBLE
        getTypeIcon()?.setImageResource(DrawableIds.ic_icon_video_white_24)
        val icon = AppCompatResources.getDrawable(
          getDossierView().context,
          DrawableIds.ic_icon_video_white_16
        )

        icon?.colorFilter = PorterDuffColorFilter(getTitleColor(getDossierView().context, article), PorterDuff.Mode.SRC_IN)

        getDossierView().setCompoundDrawablesRelativeWithIntrinsicBounds(
          icon,
          null,
          null,
          null
        )
        getDossierView().contentDescription = getDossierView().resources.getString(
          StringIds.article_type_video_content_description,
          getDossierView().text
        )
        getReadingTimeView().setCompoundDrawablesRelativeWithIntrinsicBounds(
          ThemeR.drawable.ic_baseline_play_circle_outline_12, 0, 0, 0
        )
      }
      else -> {
        getTypeIcon()?.visibility = View.GONE
        // Zero resource ids remove any compound drawable left from an earlier binding.
        getDossierView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        getDossierView().contentDescription = null
        getReadingTimeView().setCompoundDrawablesRelativeWithIntrinsicBounds(
          ThemeR.drawable.ic_baseline_access_time_12, 0, 0, 0
        )
      }
    }
  }

  /**
   * A null majorUpdatedAt sets null text, clearing any earlier date; updateCaptionVisibility then
   * treats the date as missing.
   */
  open fun bindUpdateDate(article: Article) {
    getDateView().run {
      text = article.majorUpdatedAt?.let { RelativeDateFormatter.format(it) }
    }
  }

  /**
   * uiMode is masked with UI_MODE_NIGHT_MASK to pick heading_100 at night and heading_900
   * otherwise. Team-redacted articles get white in either mode.
   */
  open fun getTitleColor(context: Context, article: Article) : Int {
    val resId = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
      ThemeR.color.heading_100
    } else {
      ThemeR.color.heading_900
    }
    return if (article.redactedByTeamRedactionInfo) {
      Color.WHITE
    } else {
      ContextCompat.getColor(context, resId)
    }
  }

  fun bindReadingTime(article: Article) {
    val resources = getReadingTimeView().resources
    // reading time is given in seconds, rounded to the nearest minute
    val readingTimeInMinutes = (article.readingTime + 30) / 60

    getReadingTimeView().run {
      text = when {
        // Example: 3630 s gives (3630 + 30) / 60 = 61 minutes, which is 1 hour 1 minute. 3570 s
        // gives exactly 60 minutes, so minutes is 0 and the hours-only string is used.
        readingTimeInMinutes >= 60 -> {
          val hours = readingTimeInMinutes / 60
          val minutes = readingTimeInMinutes % 60
          if (minutes == 0) {
            resources.getString(StringIds.reading_time_hours, hours)
          } else {
            resources.getString(
              StringIds.reading_time_hours_minutes,
              hours,
              minutes
            )
          }
        }
        readingTimeInMinutes > 0 -> resources.getQuantityString(
          PluralIds.reading_time_minutes,
          readingTimeInMinutes,
          readingTimeInMinutes
        )
        // Under 30 s rounds to 0 minutes, yet any positive time still shows one minute; for
        // example, 20 s gives 50 / 60 = 0, which lands here. Only a zero or negative time gives
        // null text.
        article.readingTime > 0 -> resources.getQuantityString(
          PluralIds.reading_time_minutes,
          1,
          1
        )
        else -> null
      }
    }

    // Wraps the displayed text in a type-specific string; the description stays null when the text
    // is null or empty.
    getReadingTimeView().contentDescription = getReadingTimeView().text?.let {
      if (it.isNotEmpty()) {
        val textRes = when (article.type) {
          Article.Type.AUDIO -> StringIds.article_duration_audio_content_description
          Article.Type.VIDEO -> StringIds.article_duration_video_content_description
          else -> StringIds.article_duration_text_content_description
        }
        getReadingTimeView().resources.getString(
          textRes,
          it
        )
      } else {
        null
      }
    }

    // A null text makes isEmpty() yield null, which falls to else. INVISIBLE, unlike GONE, keeps
    // the view's space in the layout.
    val visibility = when (getReadingTimeView().text?.isEmpty()) {
      false -> View.VISIBLE
      else -> View.INVISIBLE
    }
    getReadingTimeView().visibility = visibility
  }

  fun updateCaptionVisibility() {
    getCaptionView()?.run {
      // The caption shows only when both texts are present, and GONE collapses its space
      // otherwise.
      val hasDate = getDateView().text.isNullOrEmpty().not()
      val hasReadingTime = getReadingTimeView().text.isNullOrEmpty().not()
      val visibility = if (hasDate && hasReadingTime) {
        View.VISIBLE
      } else {
        View.GONE
      }
      setVisibility(visibility)
    }
  }
}
