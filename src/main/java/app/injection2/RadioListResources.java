/*
 * Integer resource identifiers for the radio list title and buttons, held as mutable statics.
 */
package app.injection2;

public final class RadioListResources {
   public static int radiolist_button_listening = 2131952403;
   public static int radiolist_button_local_station = 2131952404;
   public static int radiolist_title = 2131952405;
}
