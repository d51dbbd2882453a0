package com.brasanix.lib.android.ui.helper;

import android.content.Context;

import com.brasanix.android.api.config.PathConfig;

/**
 * Supplies the publish screen's title, button text and hint from string resources.
 */
public final class PublishLabels
  implements PathConfig
{
  private Context context;

  public PublishLabels(Context context)
  {
    this.context = context;
  }

  @Override
  public final String getTitle() {
    // Resources are read on every call, so the current locale applies.
    return this.context.getResources().getString(2131230885);
  }

  @Override
  public final String getButtonText() {
    return this.context.getResources().getString(2131230884);
  }

  @Override
  public final String getHint() {
    return this.context.getResources().getString(2131230894);
  }
}
