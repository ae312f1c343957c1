/*
 * Shows a RecyclerView list of newsletters, where each row has a toggle button with the label, a
 * description and a link. The adapter keeps a set of subscribed newsletter keys and a
 * switch-enabled flag that every row shares. setSubscriptions and setSwitchEnabled store the new
 * value and then notify every row with a marker payload. The payload bind path then refreshes only
 * the toggle state and does not bind the row again. Toggle changes go up through
 * onSubscriptionChange only when the wrapper reports that listener calls are enabled. Link taps go
 * up through onLinkClick.
 */
package app.newsletters2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.theme.CompoundButtonWrapper
import be.galtavia.client.entity.newsletters.Newsletter

class NewsletterAdapter(
    private val onLinkClick: (Newsletter) -> Unit,
    private val onSubscriptionChange: (Newsletter, Boolean) -> Unit
) : ListAdapter<Newsletter, NewsletterAdapter.NewsletterViewHolder>(
    NEWSLETTER_DIFF_CALLBACK
) {

    /**
     * Subscriptions list
     */
    private var mSubscriptions: Set<String> = emptySet()
    /**
     * Whether the item switches are enabled
     */
    private var mIsSwitchEnabled: Boolean = true

    override fun onBindViewHolder(holder: NewsletterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // A row counts as subscribed when its key is in mSubscriptions, so with an empty set every
        // row shows as unsubscribed.
        holder.setSubscribed(mSubscriptions.contains(item.key))
        holder.setSwitchEnabled(mIsSwitchEnabled)
    }

    override fun onBindViewHolder(
        holder: NewsletterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. A non-empty list comes from this adapter's
        // own notify calls and only updates state. It keeps the listeners that bind attached
        // earlier.
        when {
            payloads.isEmpty() -> {
                onBindViewHolder(holder, position)
            }
            else -> {
                // Notifications can be merged, so one bind may carry both markers. The two checks
                // are independent and may both run.
                if (payloads.contains(SubscriptionsPayload)) {
                    holder.setSubscribed(mSubscriptions.contains(getItem(position).key))
                }
                if (payloads.contains(SwitchPayload)) {
                    holder.setSwitchEnabled(mIsSwitchEnabled)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsletterViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.news_letters_item, parent, false)
        return NewsletterViewHolder(view, onLinkClick, onSubscriptionChange)
    }


    class NewsletterViewHolder(
        itemView: View,
        private val onLinkClick: (Newsletter) -> Unit,
        private val onSubscriptionChange: (Newsletter, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The card view, cast to Checkable, shows the subscription state alongside the toggle.
         */
        private val switch: Checkable = itemView.findViewById<View>(R.id.card_view) as Checkable
        private val toggle: CompoundButtonWrapper =
            CompoundButtonWrapper(itemView.findViewById(R.id.switch_newsletters))
        private val description: TextView = itemView.findViewById(R.id.description_newsletters)
        private val link: TextView = itemView.findViewById(R.id.link_newsletters)

        /**
         * Bind a newsletter to the view holder
         */
        fun bind(newsletter: Newsletter) {
            toggle.setButtonText(newsletter.label)
            description.text = newsletter.description
            link.setOnClickListener { onLinkPressed(newsletter, it) }
            // The listener gets the newsletter for this bind, and rebinding replaces the listener
            // so a recycled row reports its current item.
            toggle.setOnCheckedChangeListener { _, isChecked, listenerCallsEnabled ->
                handleSubscriptionChange(newsletter, isChecked, listenerCallsEnabled)
            }
        }

        fun setSubscribed(isSubscribed: Boolean) {
            // Both the toggle and the card are set from the same flag so they always agree.
            toggle.setCheckedSilently(isSubscribed)
            switch.isChecked = isSubscribed
        }

        fun setSwitchEnabled(isEnabled: Boolean) {
            toggle.setButtonEnabled(isEnabled)
        }

        private fun onLinkPressed(newsletter: Newsletter, view: View) {
            onLinkClick(newsletter)
        }

        private fun handleSubscriptionChange(
            newsletter: Newsletter,
            isSubscribed: Boolean,
            listenerCallsEnabled: Boolean
        ) {
            // When the wrapper reports listener calls disabled, the change is dropped and the
            // callback is not called.
            if (listenerCallsEnabled) {
                onSubscriptionChange(newsletter, isSubscribed)
            }
        }
    }

    /**
     * Set list of subscriptions
     */
    fun setSubscriptions(subscriptions: Set<String>) {
        mSubscriptions = subscriptions
        // Every row is notified even if the set has not changed. For example, rows A, B and C with
        // the set containing only B's key each update their toggle, and only B ends up checked.
        notifyItemRangeChanged(0, itemCount, SubscriptionsPayload)
    }

    /**
     * Enable or disable switches on items
     */
    fun setSwitchEnabled(isSwitchEnabled: Boolean) {
        // An unchanged value returns without notifying, so rows are not refreshed for nothing.
        if (mIsSwitchEnabled != isSwitchEnabled) {
            mIsSwitchEnabled = isSwitchEnabled
            notifyItemRangeChanged(0, itemCount, SwitchPayload)
        }

    }

    companion object {
        /**
         * Refresh switches payload
         */
        private val SwitchPayload = Object()

        /**
         * Refresh subscriptions payload
         */
        private val SubscriptionsPayload = Object()
        /**
         * Comparator for newsletters
         */
        private val NEWSLETTER_DIFF_CALLBACK: DiffUtil.ItemCallback<Newsletter> =
            object : DiffUtil.ItemCallback<Newsletter>() {
                // Contents are compared with ==, so any difference in a newsletter with the same
                // key produces a change update. That update arrives as a full bind with an empty
                // payload.
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: Newsletter,
                    newItem: Newsletter
                ): Boolean = oldItem == newItem

                // Two newsletters count as the same row when their keys match, and the key is also
                // what mSubscriptions stores.
                override fun areItemsTheSame(
                    oldItem: Newsletter,
                    newItem: Newsletter
                ): Boolean = oldItem.key == newItem.key
            }
    }
}
