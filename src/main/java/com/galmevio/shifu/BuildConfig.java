package com.galmevio.shifu;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ithinkers.fasta";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fasta";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
}
