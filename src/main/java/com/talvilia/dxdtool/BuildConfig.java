package com.talvilia.dxdtool;

public final class BuildConfig {
  // Fields from build type: release
  public static final String APPLICATION_ID = "com.talvilia.dxdtool";
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "4.9.4";
  public static final int VERSION_CODE = 494;
  public static final String BUILD_TYPE = "release";
}
