package net.belrivex.cashier;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.belrivex.cashier.nightly";
  public static final String BUILD_TYPE = "release";
  public static final String BACKEND_API_VERSION = "4:0:0";
  public static final int VERSION_CODE = 1734542396;
  public static final String VERSION_NAME = "0.5.1";
}
