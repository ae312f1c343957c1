/*
 * Names the icons the UI can draw and binds each to a drawable id from DrawableResources, read
 * when the enum initializes. getValue returns that id for resource lookup, and getEntries lists
 * the constants in declaration order.
 */
package app.layout2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconType {
Android(DrawableResources.ic_android),
AccessTime(DrawableResources.ic_access_time),
ArrowBack(DrawableResources.ic_arrow_back),
ArrowDown(DrawableResources.ic_arrow_down),
ArrowUp(DrawableResources.ic_arrow_up),
Close(DrawableResources.ic_close),
FontSize(DrawableResources.ic_font_size),
Heart(DrawableResources.ic_heart),
/**
 * Home and Menu use the ic_nav_ drawables. Video uses ic_icon_video, while NavVideo uses
 * ic_nav_video.
 */
Home(DrawableResources.ic_nav_home),
Menu(DrawableResources.ic_nav_menu),
Micro(DrawableResources.ic_micro),
MultiTrackAudio(DrawableResources.ic_icon_multitrack_audio),
MyChoice(DrawableResources.ic_my_choice),
NavVideo(DrawableResources.ic_nav_video),
PlayCircleOutline(DrawableResources.ic_play_circle),
Search(DrawableResources.ic_search),
Share(DrawableResources.ic_share),
UserOff(DrawableResources.ic_user_off),
UserOn(DrawableResources.ic_user_on),
Video(DrawableResources.ic_icon_video),
Weather(DrawableResources.ic_weather),
Error(DrawableResources.ic_error);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private IconType(int value) {
        this.value = value;
    }

    public static EnumEntries<IconType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
