package be.galtavia.useraccount;

public final class R {
  public static final class style {
    public static int Theme_AppCompat_Translucent=0x7f140297;

    private style() {}
  }

  public static final class string {
    public static int facebook_app_id=0x7f13016e;

    public static int facebook_client_token=0x7f13016f;

    public static int google_client_id=0x7f13018f;

    private string() {}
  }

  private R() {}
}
