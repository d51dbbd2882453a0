/*
 * Holds one process-wide, mutable default text value that any class can read or replace.
 */
package com.brasanix.android.config;

public final class AppConfig {

  public static String defaultText = "";
  
}
