/*
 * Holds string resource ids annotated @StringRes, covering article type and duration content
 * descriptions, error and connectivity messages, registration field labels, reading time and retry
 * text. The fields are static but not final, so each value is read when used rather than fixed at
 * the call site.
 */
package app.ui2;

import androidx.annotation.StringRes;

public final class StringIds {
  @StringRes
  public static int article_duration_audio_content_description = 2131951657;

  @StringRes
  public static int article_duration_text_content_description = 2131951658;

  @StringRes
  public static int article_duration_video_content_description = 2131951659;

  @StringRes
  public static int article_type_audio_content_description = 2131951660;

  @StringRes
  public static int article_type_video_content_description = 2131951661;

  @StringRes
  public static int error_contact_us = 2131951964;

  @StringRes
  public static int generic_error = 2131952012;

  @StringRes
  public static int generic_error_title = 2131952013;

  /**
   * Despite the ic_icon prefix, these three ids are string resources, separate from the drawable
   * ids in DrawableIds.
   */
  @StringRes
  public static int ic_icon_multitrack_audio = 2131952036;

  @StringRes
  public static int ic_icon_video_camera_body = 2131952037;

  @StringRes
  public static int ic_icon_video_camera_lens = 2131952038;

  @StringRes
  public static int login_register_first_name = 2131952116;

  @StringRes
  public static int login_register_last_name = 2131952122;

  @StringRes
  public static int login_register_mandatory_fields = 2131952123;

  @StringRes
  public static int login_register_postal_code = 2131952127;

  @StringRes
  public static int not_connected_error_description = 2131952342;

  @StringRes
  public static int not_connected_error_title = 2131952343;

  @StringRes
  public static int paging_append_error = 2131952369;

  /**
   * The hour-based reading times are plain strings, while the minutes-only form is a plural in
   * PluralIds.
   */
  @StringRes
  public static int reading_time_hours = 2131952408;

  @StringRes
  public static int reading_time_hours_minutes = 2131952409;

  @StringRes
  public static int retry = 2131952428;
}
