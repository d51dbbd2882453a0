/*
 * Opens MCLibUserHomeActivity for the captured user profile, putting getUserId under "userId" and
 * starting it from the UserListAdapter's activity, which also serves as the intent's context.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.lib.android.ui.activity.MCLibUserHomeActivity;
import com.brasanix.android.model.UserProfile;

public final class UserRowHomeClickListener
  implements View.OnClickListener
{
  final UserListAdapter adapter;
  private UserProfile user;

  public UserRowHomeClickListener(UserListAdapter paramUserListAdapter, UserProfile paramUserProfile)
  {
    this.adapter = paramUserListAdapter;
    this.user = paramUserProfile;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, MCLibUserHomeActivity.class);
    localIntent.putExtra("userId", this.user.getUserId());
    this.adapter.activity.startActivity(localIntent);
  }
}
