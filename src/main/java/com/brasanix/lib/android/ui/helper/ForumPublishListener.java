/*
 * Publishes a forum entry typed into an InputDialog. publish builds a Post from the content and
 * the user id, stores it with cacheItem, and on success starts the publish queue service and
 * closes the dialog; otherwise it shows a failure toast. setDialog must be called before a
 * successful publish, because dismiss is called on the stored dialog.
 */
package com.brasanix.lib.android.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.Post;
import com.brasanix.android.os.service.MCLibUserPublishQueueService;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.callback.PublishCallback;
import com.brasanix.lib.android.ui.dialog.InputDialog;

public final class ForumPublishListener
  implements PublishCallback
{
  private InputDialog dialog;
  private Context context;

  public ForumPublishListener(Context context)
  {
    this.context = context;
  }

  public final void setDialog(InputDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void publish(String content)
  {
    ConfigStore userService = new UserServiceImpl(this.context);
    MessageApi messageApi = new SocialActionApiImpl(this.context);

    Post post = new Post();
    post.setReplyCount(userService.getUserId());
    post.setTitle(content);
    // Rank 15 is the only difference from PostPublishListener, which uses 11.
    post.setRank(15);
    if (messageApi.cacheItem(-1, post))
    {
      this.context.startService(new Intent(this.context, MCLibUserPublishQueueService.class));
      this.dialog.dismiss();
    } else {
      Toast.makeText(this.context, R.string.mc_lib_pub_failed, Toast.LENGTH_LONG).show();
    }
  }
}
