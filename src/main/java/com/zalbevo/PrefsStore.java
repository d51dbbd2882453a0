package com.zalbevo;

import android.content.Context;
import android.content.SharedPreferences;

final class PrefsStore
{
  private static PrefsStore instance = null;
  private Context context = null;
  private SharedPreferences prefs = null;
  private boolean initialized = false;

  private PrefsStore(Context context)
  {
    this.context = context;
    this.prefs = this.context.getSharedPreferences(this.context.getPackageName() + "zalbevo", Context.MODE_PRIVATE);
  }

  static PrefsStore getInstance(Context context)
  {
    if (instance == null)
      instance = new PrefsStore(context);
    return instance;
  }

  final String getString(String key, String defaultValue)
  {
    return this.prefs.getString(key, defaultValue);
  }
}
