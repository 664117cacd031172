package com.torvetor.mods;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.weaponmodsformelon";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 7;

  public static final String VERSION_NAME = "1.6";
}
