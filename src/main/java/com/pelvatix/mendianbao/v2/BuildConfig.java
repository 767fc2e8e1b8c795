package com.pelvatix.mendianbao.v2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvatix.mendianbao.v2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 94;
  public static final String VERSION_NAME = "1.7.32";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String UMENG_APP_ID = "YOUR_UMENG_APP_ID";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
