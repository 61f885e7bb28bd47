package com.renralin.utapao;

public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final java.lang.String APPLICATION_ID = "th.co.braravia.android.u_tapao";

  public static final java.lang.String BUILD_TYPE = "ais";

  public static final String FLAVOR = "ais";

  public static final int VERSION_CODE = 16;

  public static final java.lang.String VERSION_NAME = "1.1.0";
}
