/*
 * Switches the bundle activity to the other status type and reloads. It logs the current type,
 * collapses bundlePresenter, saves the type through UserServiceImpl.setLoginType and calls
 * dataCallback.onStateChanged(1, true). A type other than 1 or 5 is kept, but it is still saved
 * and reloaded.
 */
package com.brasanix.lib.android.ui.activity;

import android.util.Log;

import com.brasanix.android.api.UserServiceImpl;

final class BundleStatusToggleTask
   implements Runnable
{

   BundleStatusToggleTask(BundleStatusToggleListener bundlestatustogglelistener)
   {
       owner = bundlestatustogglelistener;
   }

   public final void run()
   {
       Log.i("MCLibCommunityBundleActivity", (new StringBuilder("statusType = ")).append(String.valueOf(owner.activity.statusType)).toString());
       // The presenter is collapsed before the type changes and the reload is requested.
       owner.activity.bundlePresenter.collapse();
       // Switch between status types 1 and 5
       if(owner.activity.statusType.intValue() == 1)
           owner.activity.statusType = Integer.valueOf(5);
       else
       if(owner.activity.statusType.intValue() == 5)
           owner.activity.statusType = Integer.valueOf(1);
       (new UserServiceImpl(owner.activity)).setLoginType(owner.activity.statusType.intValue());
       owner.activity.dataCallback.onStateChanged(1, true);
   }

   final BundleStatusToggleListener owner;
}
