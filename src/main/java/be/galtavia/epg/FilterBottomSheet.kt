/*
 * Shows a bottom sheet with two button groups, one for the time window and one for the track type,
 * pre-checked from the arguments that newInstance packs with Args.toBundle. onViewCreated reads
 * them back with Args.fromBundle, checks the matching buttons and only then attaches the
 * listeners, so setting the starting selection does not report anything. After that, each newly
 * checked button is mapped back to a ScheduleWindow or TrackType and passed to timeFilterListener
 * or showTypeListener. Callers assign these properties themselves; while one is null, selections
 * in its group are dropped.
 */
package be.galtavia.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.channels.ScheduleWindow
import app.channels.TrackType
import app.epg2.FilterBottomSheetBinding
import app.epg.EpgBottomSheetBase
import app.epg.StringIds
import app.epg.StyleIds
import app.epg.ViewIds

class FilterBottomSheet : EpgBottomSheetBase() {

    internal companion object {
        fun newInstance(
            timeFilter: ScheduleWindow,
            isToday: Boolean,
            filterShowTypeFilter: TrackType
        ) = FilterBottomSheet().apply {
            arguments = Args(
                timeFilter = timeFilter,
                isToday = isToday,
                showTypeFilter = filterShowTypeFilter
            ).toBundle()
        }

    }

    internal var timeFilterListener: ((ScheduleWindow) -> Unit)? = null
    internal var showTypeListener: ((TrackType) -> Unit)? = null

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FilterBottomSheetBinding

    override fun getTheme(): Int = StyleIds.ThemeOverlay_RTBF_EPG_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val timeFilter = Args.fromBundle(requireArguments()).timeFilter
        val args = Args.fromBundle(requireArguments())

        // The same button reads differently when the filtered date is today versus another day.
        binding.filterTime.nowButton.setText(
            if (args.isToday) StringIds.filter_now
            else StringIds.filter_now_other_day
        )

        binding.filterTime.timeGroup.check(when (args.timeFilter) {
            ScheduleWindow.AllDay -> ViewIds.button_filter_all_day
            ScheduleWindow.Now -> ViewIds.button_filter_now
            ScheduleWindow.Evening -> ViewIds.button_filter_evening
        })

        // Subtitle and MultilingualVersion share one button, so a MultilingualVersion argument
        // checks the subtitles button, and picking that button later reports Subtitle.
        binding.filterShowType.showTypeGroup.check(when (args.showTypeFilter) {
            TrackType.All -> ViewIds.button_filter_show_type_all
            TrackType.AudioDescription -> ViewIds.button_filter_show_type_audio_desc
            TrackType.Subtitle, TrackType.MultilingualVersion -> ViewIds.button_filter_show_type_subtitles
        })

        // The group also reports buttons being unchecked; isChecked keeps only the newly checked
        // one. Any id other than now or evening falls back to AllDay.
        binding.filterTime.timeGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) timeFilterListener?.invoke(when (checkedId) {
                ViewIds.button_filter_now -> ScheduleWindow.Now
                ViewIds.button_filter_evening -> ScheduleWindow.Evening
                else -> ScheduleWindow.AllDay
            })
        }
        // Any id other than audio description or subtitles falls back to All.
        binding.filterShowType.showTypeGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) showTypeListener?.invoke(when (checkedId) {
                ViewIds.button_filter_show_type_audio_desc -> TrackType.AudioDescription
                ViewIds.button_filter_show_type_subtitles -> TrackType.Subtitle
                else -> TrackType.All
            })
        }
    }

    /** @param isToday true if the handled filter date is today. */
    internal data class Args(
        val timeFilter: ScheduleWindow,
        val isToday: Boolean,
        val showTypeFilter: TrackType,
    ) {
        internal companion object {
            /**
             * Keys shared by toBundle and fromBundle; both sides must use the same constants for
             * the round trip to work.
             */
            const val TIME_FILTER_KEY = "TimeFilterKey"
            const val IS_TODAY_KEY = "IsTodayKey"
            const val SHOW_TYPE_FILTER_KEY = "ShowTypeFilterKey"

            /**
             * If either enum entry is missing or holds another type, the safe cast gives null and
             * !! throws NullPointerException; a missing boolean reads as false.
             */
            fun fromBundle(arguments: Bundle): Args {
                val timeFilter = (arguments.get(TIME_FILTER_KEY) as? ScheduleWindow)!!

                val isToday = arguments.getBoolean(IS_TODAY_KEY)

                val trackType = (arguments.get(SHOW_TYPE_FILTER_KEY) as? TrackType)!!


                return Args(
                    timeFilter = timeFilter,
                    isToday = isToday,
                    showTypeFilter = trackType
                )
            }
        }

        /**
         * Both enums are stored with putSerializable, which matches the get-and-cast reading in
         * fromBundle.
         */
        fun toBundle() = Bundle().also { bundle ->
            bundle.putSerializable(TIME_FILTER_KEY, timeFilter)
            bundle.putBoolean(IS_TODAY_KEY, isToday)
            bundle.putSerializable(SHOW_TYPE_FILTER_KEY, showTypeFilter)
        }
    }

}
