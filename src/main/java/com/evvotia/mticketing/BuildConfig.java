package com.evvotia.mticketing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evvotia.mticketing";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google_play";
  public static final int VERSION_CODE = 9505;
  public static final String VERSION_NAME = "38.0.9505";
  public static final boolean SHOW_FULL_SYS_INFO = false;
  public static final boolean SHOW_SYS_INFO = true;
  public static final boolean OFFLINE = false;
  public static final boolean PRE_FILL = false;
  public static final boolean VNIIJT = false;
  public static final boolean PREDEFINED_UUID = false;
  public static final boolean CRASHLYTICS_ENABLED = true;
  public static final int LOCAL_PUSH_OFFSET_TIME = 259200;
  public static final String SWAGGER_API_NEXT_URL = "";
  public static final String MARKET = "Google_Play";
  public static final String TERMINAL = "UFSMOBILE_EXPR";
  public static final String GA_PREFIX = "gp_";
  public static final long REQUEST_DELAY = 700L;
  public static final String PREDEFINED_UUID_VALUE = "";
  public static final long TIME_TO_DECAY = 1800000L;
  public static final long UPDATE_TIMEOUT = 300000L;
  public static final boolean LOG_DEBUG = false;
  public static final String SWAGGER_URL = "https://api.example/api18";
  public static final String USERX_APIKEY = "YOUR_USERX_API_KEY";
}
