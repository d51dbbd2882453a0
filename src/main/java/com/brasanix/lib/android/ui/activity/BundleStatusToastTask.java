/*
 * Runs on the UI thread for BundleLoadThread. For status type 1 or 5 it sets the second tab
 * button's background and shows a long toast with the matching text. Any other type changes
 * nothing.
 */
package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;
import com.brasanix.lib.android.R;

final class BundleStatusToastTask
   implements Runnable
{

   BundleStatusToastTask(BundleLoadThread bundleloadthread)
   {
       owner = bundleloadthread;
   }

   public final void run()
   {
       if(owner.listener.activity.statusType.intValue() == 1)
       {
           owner.listener.activity.secondTabButton.setBackgroundResource(R.drawable.mc_lib_button_comm_type_time);
           Toast.makeText(owner.listener.activity, R.string.mc_lib_forum_mode, Toast.LENGTH_LONG).show();
           return;
       }
       if(owner.listener.activity.statusType.intValue() == 5)
       {
           owner.listener.activity.secondTabButton.setBackgroundResource(R.drawable.mc_lib_button_comm_type_topic);
           Toast.makeText(owner.listener.activity, R.string.mc_lib_twitter_mode, Toast.LENGTH_LONG).show();
       }
   }

   final BundleLoadThread owner;
}
