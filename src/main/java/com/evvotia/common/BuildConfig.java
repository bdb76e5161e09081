package com.evvotia.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mticketing";
  public static final int VERSION_CODE = 10687;
  public static final String VERSION_NAME = "47.0.10687";
  public static final String MARKET = "Google_Play";
  public static final String APPLICATION_ID = "com.evvotia.mticketing";
  public static final boolean PREDEFINED_UUID = false;
  public static final String PREDEFINED_UUID_VALUE = "";
  public static final boolean VNIIJT = false;
  public static final String SWAGGER_API_NEXT_URL = "";
  public static final String SWAGGER_URL = "https://server.example/endpoint";
  public static final boolean LOG_DEBUG = false;
  public static final long REQUEST_DELAY = 250l;
  public static final boolean SHOW_SYS_INFO = true;
  public static final boolean SHOW_FULL_SYS_INFO = false;
  public static final String TERMINAL = "UFSMOBILE_EXPR";
  public static final long TIME_TO_DECAY = 1800000l;
  public static final long UPDATE_TIMEOUT = 300000l;
  public static final String USERX_APIKEY = "<USERX_API_KEY>";
  public static final boolean PRE_FILL = false;
  public static final boolean OFFLINE = false;
  public static final boolean CRASHLYTICS_ENABLED = true;
  public static final int LOCAL_PUSH_OFFSET_TIME = 259200;
}
