/*
 * Supplies PathConfig's labels from string resources, read through the context on each call.
 */
package com.brasanix.lib.android.ui.helper;

import android.content.Context;

import com.brasanix.android.api.config.PathConfig;
import com.brasanix.lib.android.R;

public final class PublishLabels
  implements PathConfig
{
  private Context context;

  public PublishLabels(Context context)
  {
    this.context = context;
  }

  /**
   * The title is the publish-success string, the button text the publish-failed string and the
   * hint the prohibit-publish string.
   */
  @Override
  public final String getTitle() {
    return this.context.getResources().getString(R.string.mc_lib_pub_succ);
  }

  @Override
  public final String getButtonText() {
    return this.context.getResources().getString(R.string.mc_lib_pub_failed);
  }

  @Override
  public final String getHint() {
    return this.context.getResources().getString(R.string.mc_lib_prohibit_publish);
  }
}
