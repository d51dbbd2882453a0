/*
 * Background work for GuideStartTask. It registers the user and, on a positive user id, starts the
 * services, records the login, clears one message entry per emoticon label unless skipGuide is
 * set, opens the guide activity, and then dismisses the login dialog. On failure it hides the
 * progress and shows a generic error in the dialog. All of its state comes from the owning task.
 */
package com.brasanix.lib.android.ui.helper;

import android.content.Intent;

import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.os.service.helper.ServiceStarter;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.emoticon.EmoticonLabels;
import com.brasanix.lib.android.ui.activity.MCLibGuideBasicActivity;
import com.brasanix.lib.android.ui.activity.model.ClassRef;

import java.util.List;

final class GuideLaunchThread extends Thread
{
  final GuideStartTask task;

  GuideLaunchThread(GuideStartTask task)
  {
    this.task = task;
  }
  @Override
  public final void run() {
    UserProfile profile = new UserServiceImpl(this.task.activity).registerUser();
    // A user id of zero or below counts as a failed registration.
    if (profile.getUserId() > 0)
    {
      ServiceStarter.start(this.task.activity);
      MagicActionStore.getInstance(this.task.activity).setUserLoginAndModify(true, 1);

      if (!this.task.skipGuide)
      {
        // Called for its side effect before the static getLabels read.
        EmoticonLabels.getInstance(this.task.activity);
        List names = EmoticonLabels.getLabels();
        ActionApiImpl api = new ActionApiImpl(this.task.activity);
        for (String key : (List<String>) names) {
          api.removeMessageEntry(profile.getUserId(), key);
        }

        Intent intent = new Intent(this.task.activity, MCLibGuideBasicActivity.class);

        // Without a target class, no redirect extra is added.
        if (this.task.targetClass != null)
        {
          intent.putExtra("goToActicityClass", new ClassRef(this.task.targetClass));
        }

        this.task.activity.startActivity(intent);
      }
      this.task.dialog.dismiss();
    }
    else {
      this.task.dialog.hideProgress();
      this.task.dialog.showMessage(R.string.mc_lib_generic_error);
    }
  }
}
