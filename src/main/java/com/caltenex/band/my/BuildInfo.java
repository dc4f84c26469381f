/*
 * Compile-time constants for this build: application id, release build type, empty flavor, version
 * code and name, and a false debug flag.
 */
package com.caltenex.band.my;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.caltenex.band.itouchgo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3477;
  public static final String VERSION_NAME = "v1.0.0-578-g82a0105f";
  public static final boolean DEBUG = false;
}
