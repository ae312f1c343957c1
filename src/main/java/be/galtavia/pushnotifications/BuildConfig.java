package be.galtavia.pushnotifications;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "production";

  public static final String LIBRARY_PACKAGE_NAME = "be.galtavia.pushnotifications";

  public static final String UA_DEV_KEY = "YOUR_UA_DEV_KEY";

  public static final String UA_DEV_SECRET = "YOUR_UA_DEV_SECRET";

  public static final String UA_PROD_KEY = "YOUR_UA_PROD_KEY";

  public static final String UA_PROD_SECRET = "YOUR_UA_PROD_SECRET";

  public static final String TELNOTEC_CLIENT_ID = "YOUR_TELNOTEC_CLIENT_ID";

  public static final String TELNOTEC_CLIENT_SECRET = "YOUR_TELNOTEC_CLIENT_SECRET";

  public static final boolean TELNOTEC_GEOLOCATION = false;

  public static final String TELNOTEC_SENDER_ID = "YOUR_TELNOTEC_SENDER_ID";
}
