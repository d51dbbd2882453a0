/*
 * Binds chat messages to rows of one shared layout and shows either the content part or the action
 * part, hiding the other. Avatars go through bindAvatar, which keeps one bitmap per side in
 * selfBitmap and otherBitmap. ChatImageCallback fills those caches when an asynchronous load
 * finishes, and OwnBitmapRunnable and PeerBitmapRunnable paint cached bitmaps through the handler.
 * Each row gets ChatItemClickListener, and rows from other users also get ChatAvatarClickListener
 * on their thumbnail.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.Post;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.AsyncImageLoader;
import com.brasanix.lib.android.cache.DateFormatter;
import com.brasanix.lib.android.cache.TextFormatter;
import com.brasanix.lib.android.text.format.ResourceFormatter;
import com.brasanix.lib.android.ui.activity.MCLibChatRoomActivity;
import com.brasanix.lib.android.ui.activity.face.holder.ListItemHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Chat list adapter. Messages whose getLikeCount equals the current user id are drawn in the
 * content layout with the avatar. All others are drawn in the action layout with the thumbnail.
 */
public final class ChatMessageAdapter extends StringListAdapter {

	public AsyncImageLoader imageLoader;

	private List items;

	private int itemLayoutId;

	/**
	 * Read once in the constructor from UserServiceImpl, so a later change of user is not seen by
	 * this adapter.
	 */
	private int currentUserId;

	ListView listView;

	MCLibChatRoomActivity activity;

	private Handler handler;

	/**
	 * Cache for the thumbnail side, which bindAvatar fills when called with true; getView passes
	 * true for other users' rows. Once it is set and not recycled, every later such row shows this
	 * bitmap without loading its own location.
	 */
	Bitmap selfBitmap;

	/**
	 * Cache for the avatar side, filled when bindAvatar is called with false, which getView does
	 * for the current user's messages.
	 */
	Bitmap otherBitmap;

	public ChatMessageAdapter(MCLibChatRoomActivity paramActivity,
			ListView paramListView, List paramList, Handler paramHandler) {
		super(paramActivity, R.layout.mc_lib_chat_room_list_row, paramList);
		this.activity = paramActivity;
		this.itemLayoutId = R.layout.mc_lib_chat_room_list_row;
		this.inflater = LayoutInflater.from(paramActivity);
		this.items = paramList;
		this.listView = paramListView;
		this.imageLoader = new AsyncImageLoader(paramActivity);
		this.currentUserId = new UserServiceImpl(paramActivity).getUserId();
		this.handler = paramHandler;
	}

	// Reuses the bitmap already loaded for this side of the chat, otherwise loads it.
	private void bindAvatar(Post paramPost, ListItemHolder paramListItemHolder,
			boolean paramBoolean) {
		// A cached bitmap that is not recycled skips the load. It is applied in a posted runnable,
		// so it lands after this call returns, and the runnable reads the field when it runs
		// rather than now.
		if (paramBoolean) {
			if ((this.selfBitmap != null) && (!this.selfBitmap.isRecycled())) {
				this.handler.post(new OwnBitmapRunnable(this, paramListItemHolder));
				return;
			}
		} else if ((this.otherBitmap != null) && (!this.otherBitmap.isRecycled())) {
			this.handler.post(new PeerBitmapRunnable(this, paramListItemHolder));
			return;
		}
		// Otherwise the load is keyed by the location string, and ChatImageCallback handles a
		// bitmap delivered later. A null or recycled immediate result shows the default face, and
		// a usable one is cached for its side.
		Bitmap localBitmap = this.imageLoader.loadBitmap(String.valueOf(paramPost
				.getLocation()), new ChatImageCallback(this, paramPost,
				paramBoolean));
		if (localBitmap == null) {
			if (paramBoolean) {
				paramListItemHolder.getThumbnail().setBackgroundResource(
						R.drawable.mc_lib_face_u0);
			} else {
				paramListItemHolder.getAvatar().setBackgroundResource(
						R.drawable.mc_lib_face_u0);
			}
		} else if (localBitmap.isRecycled()) {
			if (paramBoolean) {
				paramListItemHolder.getThumbnail().setBackgroundResource(
						R.drawable.mc_lib_face_u0);
			} else {
				paramListItemHolder.getAvatar().setBackgroundResource(R.drawable.mc_lib_face_u0);
			}
		} else if (paramBoolean) {
			this.selfBitmap = localBitmap;
			paramListItemHolder.getThumbnail().setBackgroundDrawable(
					new BitmapDrawable(localBitmap));
		} else {
			this.otherBitmap = localBitmap;
			paramListItemHolder.getAvatar().setBackgroundDrawable(
					new BitmapDrawable(localBitmap));
		}
	}

	/**
	 * Swaps the list reference only and triggers no redraw. From then on, getCount and getItem
	 * read the new list.
	 */
	public final void setItems(List paramList) {
		this.items = paramList;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final View getView(final int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		Post localPost = (Post) this.items.get(paramInt);
		View localView;
		Object localObject;
		// A new row gets a ListItemHolder with every sub-view looked up once. A recycled row
		// reuses the holder kept in its view tag.
		if (paramView == null) {
			localView = this.inflater.inflate(this.itemLayoutId, null);
			localObject = new ListItemHolder();
			localView.setTag(localObject);
			((ListItemHolder) localObject)
					.setTimeView((TextView) localView
							.findViewById(R.id.item_time_text));
			((ListItemHolder) localObject)
					.setCountView((TextView) localView
							.findViewById(R.id.item_count_text));
			((ListItemHolder) localObject).setThumbnail((ImageView) localView
					.findViewById(R.id.item_thumbnail));
			((ListItemHolder) localObject)
					.setActionLayout((LinearLayout) localView
							.findViewById(R.id.item_action_layout));
			((ListItemHolder) localObject)
					.setTitleView((TextView) localView
							.findViewById(R.id.item_title_text));
			((ListItemHolder) localObject)
					.setSubtitleView((TextView) localView
							.findViewById(R.id.item_subtitle_text));
			((ListItemHolder) localObject).setAvatar((ImageView) localView
					.findViewById(R.id.item_avatar));
			((ListItemHolder) localObject)
					.setContentLayout((RelativeLayout) localView
							.findViewById(R.id.item_content_layout));
			((ListItemHolder) localObject)
					.setProgressBar((ProgressBar) localView
							.findViewById(R.id.item_progress_bar));
		} else {
			localObject = (ListItemHolder) paramView.getTag();
			localView = paramView;
		}
		// Today's date in yyyy/MM/dd form. Any occurrence of it is removed from the formatted
		// message times below.
		long l = Calendar.getInstance().getTimeInMillis();
		String str1 = new SimpleDateFormat("yyyy/MM/dd").format(Long.valueOf(l));
		if (localPost.getLikeCount() == this.currentUserId) {
			((ListItemHolder) localObject).getContentLayout().setVisibility(View.VISIBLE);
			((ListItemHolder) localObject).getActionLayout().setVisibility(View.GONE);
			((ListItemHolder) localObject).getTitleView().setText(
					TextFormatter.applySmileys(localPost.getTitle(), getContext()));
			// This branch removes the date text alone and leaves any separating space. The other
			// branch also removes one trailing space.
			String str2 = DateFormatter.formatTime(new Long(localPost.getSignature())
					.longValue()).replace(str1, "");
			((ListItemHolder) localObject).getSubtitleView().setText(str2);
			((ListItemHolder) localObject).getAvatar().setTag(
					new StringBuilder(String.valueOf(localPost.getLocation()))
							.append(localPost.getPostId()).toString());
			// false selects the avatar image and the otherBitmap cache. The tag set just above is
			// the key ChatImageCallback searches for.
			bindAvatar(localPost, (ListItemHolder) localObject, false);
			if (localPost.isPinned())
				((ListItemHolder) localObject).getProgressBar().setVisibility(View.VISIBLE);
			else
				((ListItemHolder) localObject).getProgressBar().setVisibility(View.GONE);
		} else {
			((ListItemHolder) localObject).getContentLayout().setVisibility(View.GONE);
			((ListItemHolder) localObject).getActionLayout().setVisibility(View.VISIBLE);
			// A title that equals this fixed constant after trimming is not shown as text; the
			// add-friend tip filled with the activity's nickName is shown instead. A null title
			// skips the check and goes to applySmileys.
			if ((localPost.getTitle() != null)
					&& (localPost.getTitle().trim()
							.equals("96E79218965EB72C92A549DD5A330112"))) {
				String[] arrayOfString = new String[1];
				arrayOfString[0] = this.activity.nickName;
				((ListItemHolder) localObject).getTimeView().setText(
						ResourceFormatter.formatString(R.string.add_friend_tips,
								arrayOfString, getContext()));
			} else {
				((ListItemHolder) localObject).getTimeView().setText(
						TextFormatter.applySmileys(localPost.getTitle(), getContext()));
			}
			String str3 = DateFormatter.formatTime(
					new Long(localPost.getSignature()).longValue()).replace(
					new StringBuilder(String.valueOf(str1)).append(" ")
							.toString(), "");
			((ListItemHolder) localObject).getCountView().setText(str3);
			((ListItemHolder) localObject).getThumbnail().setTag(
					new StringBuilder(String.valueOf(localPost.getLocation()))
							.append(localPost.getPostId()).toString());
			// true selects the thumbnail and the selfBitmap cache. The thumbnail tag set above
			// must match what ChatImageCallback looks up.
			bindAvatar(localPost, (ListItemHolder) localObject, true);
			((ListItemHolder) localObject).getThumbnail().setOnClickListener(
					new ChatAvatarClickListener(this,
							localPost));
		}
		// Set on every bind, new or recycled, so the listener refers to this position's message.
		localView.setOnClickListener(new ChatItemClickListener(this, localPost));
		return localView;
	}
}
