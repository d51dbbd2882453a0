package com.zalbevo;

import java.net.URLEncoder;

public final class Snuid
{
  private static String rawId = "";
  static String value = "";
  static long lastTime = -1L;
  static long count = 0L;

  static String getEncoded()
  {
    return URLEncoder.encode(rawId);
  }
}
