package com.mobile.chito_paisa;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mobile.chito_paisa";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "1.2.2";
  public static final String BASE_URL = "https://api.payments.example/api/";
  public static final String PASSWORD = "YOUR_API_PASSWORD";
  public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
  public static final String USERNAME = "YOUR_API_USERNAME";
}
