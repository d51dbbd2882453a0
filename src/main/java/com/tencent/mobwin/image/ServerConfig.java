package com.tencent.mobwin.image;

/**
 * Where the SDK's resources are served.
 */
public final class ServerConfig
{
  private static final String EMBED_BROWSER_RES_URL = "http://res.imghost.example/embedbrowser/";

  public static String getEmbedBrowserResUrl()
  {
    return EMBED_BROWSER_RES_URL;
  }
}
