/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.ixrotro.sport;

public final class BuildConfig {
  // Field from default config.
  public static final int HOMETAB_LIST = 20;
}
