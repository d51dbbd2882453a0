/*
 * Lists user profiles in reusable rows and keeps each row's views in a DownloadItemHolder. getView
 * writes the name, the last-login text, the icon and an optional website line, then attaches three
 * listeners: the icon opens the user home, the website line opens DownloadInfoDialog, and the
 * whole row opens the chat room. Icons load through AsyncImageLoader, and TopicImageCallback
 * paints bitmaps delivered later by matching the icon url set as the image tag.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.AsyncImageLoader;
import com.brasanix.lib.android.cache.DateFormatter;
import com.brasanix.lib.android.ui.activity.face.holder.DownloadItemHolder;

import java.util.List;

public final class TopicListAdapter extends StringListAdapter {
	public AsyncImageLoader imageLoader;

	final Activity activity;

	ListView listView;

	private List items;

	private int itemLayoutId;

	Handler handler;

	/**
	 * Public and static, so a change affects the name color of every instance from its next
	 * getView on.
	 */
	public static String linkColor = "#0066FF";

	public TopicListAdapter(Activity paramActivity, ListView paramListView,
			List paramList, Handler paramHandler) {
		super(paramActivity, R.layout.dialog_list_item3, paramList);
		this.itemLayoutId = R.layout.dialog_list_item3;
		this.inflater = LayoutInflater.from(paramActivity);
		this.activity = paramActivity;
		this.items = paramList;
		this.listView = paramListView;
		this.handler = paramHandler;
		this.imageLoader = new AsyncImageLoader(paramActivity);
	}

	/**
	 * Looks up the five views a row uses, once per inflated row.
	 */
	private static void bindViewHolder(View paramView,
			DownloadItemHolder paramDownloadItemHolder) {
		paramDownloadItemHolder.setTitleText((TextView) paramView
				.findViewById(R.id.title));
		paramDownloadItemHolder.setIconImage((ImageView) paramView
				.findViewById(R.id.item_avatar));
		paramDownloadItemHolder.setThumbImage((ImageView) paramView
				.findViewById(R.id.button_image));
		paramDownloadItemHolder.setLabelText((TextView) paramView
				.findViewById(R.id.list_item_label));
		paramDownloadItemHolder.setCountText((TextView) paramView
				.findViewById(R.id.list_item_count));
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
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		UserProfile localUserProfile = (UserProfile) this.items.get(paramInt);
		View localView;
		Object localObject;
		String str2;
		if (paramView == null) {
			localView = this.inflater.inflate(this.itemLayoutId, null);
			localObject = new DownloadItemHolder();
			localView.setTag(localObject);
			bindViewHolder(localView, (DownloadItemHolder) localObject);
		} else {
			localObject = (DownloadItemHolder) paramView.getTag();
			localView = paramView;
		}
		// A recycled view with no holder in its tag is replaced by a freshly inflated row.
		if (localObject == null) {
			localView = this.inflater.inflate(this.itemLayoutId, null);
			localObject = new DownloadItemHolder();
			localView.setTag(localObject);
			bindViewHolder(localView, (DownloadItemHolder) localObject);

		}

		// A positive login-day count shows the thumb image and appends the count in green after
		// three spaces, so 3 gives the name followed by "   (3)". Otherwise only the name is shown
		// and the image is hidden.
		if (localUserProfile.getLoginDays() > 0) {
			((DownloadItemHolder) localObject).getThumbImage().setVisibility(View.VISIBLE);
			((DownloadItemHolder) localObject).getTitleText()
					.setText(
							Html.fromHtml("<font color=" + linkColor + ">"
									+ localUserProfile.getUserName() + "</font>"
									+ "   " + "<font color=green>" + "("
									+ localUserProfile.getLoginDays() + ")"
									+ "</font>"));
		} else {
			((DownloadItemHolder) localObject).getThumbImage().setVisibility(View.GONE);
			((DownloadItemHolder) localObject).getTitleText().setText(
					Html.fromHtml("<font color=" + linkColor + ">"
							+ localUserProfile.getUserName() + "</font>"));
		}
		((DownloadItemHolder) localObject).getLabelText().setText(
				DateFormatter.formatRelative(
						DateFormatter.formatTime(localUserProfile.getLastLoginTime()),
						this.activity));
		((DownloadItemHolder) localObject).getIconImage().setTag(
				new StringBuilder(String.valueOf(localUserProfile.getIcon()))
						.toString());
		// The icon url is both the image tag and the load key, which is how TopicImageCallback
		// finds this image later. A null or recycled immediate result shows the default face.
		Bitmap localBitmap = this.imageLoader.loadBitmap(String
				.valueOf(localUserProfile.getIcon()), new TopicImageCallback(
				this));
		if (localBitmap == null) {
			((DownloadItemHolder) localObject).getIconImage()
					.setBackgroundResource(R.drawable.mc_lib_face_u0);
		} else if (localBitmap.isRecycled()) {
			((DownloadItemHolder) localObject).getIconImage()
					.setBackgroundResource(R.drawable.mc_lib_face_u0);
		} else {
			((DownloadItemHolder) localObject).getIconImage()
					.setBackgroundDrawable(new BitmapDrawable(localBitmap));
		}
		((DownloadItemHolder) localObject).getIconImage().setOnClickListener(
				new TopicAvatarClickListener(this,
						localUserProfile));
		// An age of 0 hides the website line. Any other value shows the underlined label with the
		// website and makes the line open the dialog.
		if (localUserProfile.getAge() == 0) {
			((DownloadItemHolder) localObject).getCountText()
					.setVisibility(View.GONE);
		} else {
			((DownloadItemHolder) localObject).getCountText()
					.setVisibility(View.VISIBLE);
			str2 = "<u>"
					+ this.activity.getResources().getString(
							R.string.open_shop_fragment_11)
					+ ": " + localUserProfile.getWebsite() + "</u>";
		
		
			((DownloadItemHolder) localObject).getCountText().setText(
					Html.fromHtml(str2));
		
			((DownloadItemHolder) localObject).getCountText()
					.setOnClickListener(
							new TopicDialogClickListener(this,
									localUserProfile));
		}
		// Set on every bind, so a recycled row opens the chat with its current user.
		localView.setOnClickListener(new TopicChatClickListener(this,
				localUserProfile));
		return localView;
	}
}
