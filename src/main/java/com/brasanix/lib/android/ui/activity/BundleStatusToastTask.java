package com.brasanix.lib.android.ui.activity;

import android.widget.Toast;

/**
 * Runs on the UI thread and updates the second tab with a long toast for status types 1 and 5.
 */
final class BundleStatusToastTask
   implements Runnable
{

   BundleStatusToastTask(BundleLoadThread bundleloadthread)
   {
       owner = bundleloadthread;
   }

   public final void run()
   {
       // Other status types leave the tab and UI as they are.
       if(owner.listener.activity.statusType.intValue() == 1)
       {
           owner.listener.activity.secondTabButton.setBackgroundResource(0x7f02003a);
           Toast.makeText(owner.listener.activity, 0x7f08009d, 1).show();
           return;
       }
       if(owner.listener.activity.statusType.intValue() == 5)
       {
           owner.listener.activity.secondTabButton.setBackgroundResource(0x7f02003b);
           Toast.makeText(owner.listener.activity, 0x7f08009e, 1).show();
       }
   }

   final BundleLoadThread owner;
}
