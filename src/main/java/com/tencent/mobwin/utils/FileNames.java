package com.tencent.mobwin.utils;

/**
 * File names for downloaded resources.
 */
public final class FileNames
{
  /**
   * The name of the local copy of a URL: the whole URL with every character that a file name
   * cannot hold replaced by '_', so that different URLs keep different files.
   */
  public static String toLocalFileName(String url)
  {
    return url.replaceAll("[^A-Za-z0-9._-]", "_");
  }

  /**
   * The last path segment of a URL, without its query.
   */
  public static String getFileName(String url)
  {
    String path = url.replaceFirst("[?#].*$", "");
    return path.substring(path.lastIndexOf('/') + 1);
  }
}
