/*
 * Shows one row per download. Each row is drawn from the record reloaded through
 * AppDownloadDaoImpl by topic id, not from the list entry. getView picks the button image, size
 * text, percentage and progress from that record's category, status, getReplyCount and
 * getViewCount, then attaches listener objects that hold this adapter and the record. The static
 * helpers take an adapter explicitly: the DAO lookup, the local file path and the remove
 * confirmation dialog.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.api2.AppDownloadManager;
import com.brasanix.android.api.AppDownloadDaoImpl;
import com.brasanix.android.model.Topic;
import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.text.format.ResourceFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public final class DownloadListAdapter extends ArrayAdapter {

	private LayoutInflater inflater;

	List items;

	private int itemLayoutId;

	final Activity activity;

	/**
	 * Overwritten by each getView call, so it refers to the bar of the most recently drawn row.
	 */
	private ProgressBar progressBar;

	public DownloadListAdapter(Activity paramActivity, List paramList) {
		super(paramActivity, R.layout.mc_lib_download_manager_list_row, paramList);
		this.itemLayoutId = R.layout.mc_lib_download_manager_list_row;
		this.inflater = LayoutInflater.from(paramActivity);
		this.activity = paramActivity;
		this.items = paramList;
	}

	/**
	 * A new DAO is created on every lookup, which includes once per drawn row.
	 */
	private Topic getDownloadInfo(int paramInt) {
		AppDownloadDaoImpl localAppDownloadDaoImpl = new AppDownloadDaoImpl(
				this.activity);
		return localAppDownloadDaoImpl.getAppDownload(paramInt);
	}

	static Topic fetchDownloadInfo(DownloadListAdapter paramAdapter, int paramInt) {
		return paramAdapter.getDownloadInfo(paramInt);
	}

	// Local file path: download directory plus the last segment of the url.
	static String getLocalFilePath(DownloadListAdapter paramAdapter, String paramString) {
		String rootPath = PathUtil.getRootPath(paramAdapter.activity);
		String dirPath = new StringBuilder(String.valueOf(rootPath)).append(
				AppDownloadManager.APP_DIR_PATH).toString();
		// Keeps everything after the last "/", so "a/b/app.apk" gives "app.apk". With no "/",
		// lastIndexOf returns -1 and the whole string is kept.
		String fileName = paramString.substring(paramString.lastIndexOf("/") + 1);
		return new StringBuilder(String.valueOf(dirPath)).append(
				PathUtil.separator).append(fileName).toString();
	}

	/**
	 * Confirm runs DeleteConfirmListener with the topic and position, and cancel runs
	 * DismissDialogListener. The message fills the topic title into mc_lib_confirm_remove_app.
	 */
	static void showConfirmDialog(DownloadListAdapter paramAdapter, Topic paramTopic,
			int paramInt) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				paramAdapter.activity);
		localBuilder.setTitle(R.string.mc_lib_tips);
		localBuilder.setMessage(ResourceFormatter.formatString(R.string.mc_lib_confirm_remove_app,
				new String[] { paramTopic.getTitle() }, paramAdapter.activity));
		localBuilder.setPositiveButton(R.string.mc_lib_confirm, new DeleteConfirmListener(
				paramAdapter, paramTopic, paramInt));
		localBuilder.setNegativeButton(R.string.mc_lib_cancel, new DismissDialogListener(
				paramAdapter));
		localBuilder.show();
	}

	/**
	 * Uses 1024000 as the MB threshold and shows two decimals. For example, 2048000 gives
	 * "2.00MB", 1536 gives "1.50KB" and 1000 gives "1000B". 1023999 gives "1000.00KB" because it
	 * is still below the threshold. Negative values fall to the byte branch.
	 */
	public static String formatSize(int paramInt) {
		DecimalFormat localDecimalFormat = new DecimalFormat("#0.00");
		String str;
		if (paramInt >= 1024000) {
			str = new StringBuilder(String.valueOf(localDecimalFormat
					.format(paramInt / 1024000.0D))).append("MB").toString();
		} else if (paramInt >= 1024) {
			str = new StringBuilder(String.valueOf(localDecimalFormat
					.format(paramInt / 1024.0D))).append("KB").toString();
		} else {
			str = new StringBuilder(String.valueOf(paramInt)).append("B")
					.toString();
		}

		return str;
	}

	public final void setItems(List paramList) {
		this.items = paramList;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		Topic localTopic1 = (Topic) this.items.get(paramInt);
		Topic localTopic2 = getDownloadInfo(localTopic1.getTopicId());
		// A fresh row is inflated on every call and paramView is never reused, so nothing carries
		// over between rows.
		View localView = this.inflater.inflate(this.itemLayoutId, null);
		RelativeLayout localRelativeLayout2 = (RelativeLayout) localView
				.findViewById(R.id.resources_download_button_layout);
		ImageButton localImageButton1 = (ImageButton) localView
				.findViewById(R.id.resources_download_button);
		RelativeLayout localRelativeLayout1 = (RelativeLayout) localView
				.findViewById(R.id.resources_download_action_bar);
		ImageButton localImageButton2 = (ImageButton) localView
				.findViewById(R.id.resources_download_action);
		TextView localTextView1 = (TextView) localView
				.findViewById(R.id.resources_item_name);
		TextView localTextView2 = (TextView) localView
				.findViewById(R.id.resources_download_info);
		TextView localTextView3 = (TextView) localView
				.findViewById(R.id.resources_download_percentage);
		// Category 0 with status 1, category 1 and category 2 each get their own button image.
		// Category 3 hides both buttons instead, and any other value keeps the layout default.
		if ((localTopic2.getCategoryId() == 0) && (localTopic2.getStatus() == 1))
			localImageButton1.setBackgroundResource(R.drawable.mc_lib_download_button2_n);
		else if (localTopic2.getCategoryId() == 1)
			localImageButton1.setBackgroundResource(R.drawable.mc_lib_download_button3_n);
		else if (localTopic2.getCategoryId() == 2)
			localImageButton1.setBackgroundResource(R.drawable.mc_lib_download_button4_n);
		else if (localTopic2.getCategoryId() == 3) {
			localImageButton1.setVisibility(View.INVISIBLE);
			localImageButton2.setVisibility(View.INVISIBLE);
		}
		localTextView1.setText(localTopic2.getTitle());

		String str1;
		// Category 3 shows the install text with an empty percentage. Otherwise the text shows
		// getReplyCount / getViewCount as sizes, for example "500.00KB / 1.00MB" for 512000 and
		// 1024000, together with the default locale's percent of their ratio. A total of zero or
		// less gives "0%" without dividing.
		if (localTopic2.getCategoryId() == 3) {
			localTextView2.setText(R.string.resources_download_install);
			str1 = "";
		} else {
			StringBuilder localStringBuilder2 = new StringBuilder(
					String.valueOf(formatSize(localTopic2.getReplyCount()))).append(
					" / ").append(formatSize(localTopic2.getViewCount()));
			String[] arrayOfString = new String[1];
			arrayOfString[0] = localStringBuilder2.toString();
			localTextView2.setText(ResourceFormatter.formatString(
							R.string.resources_download_size, arrayOfString,
							this.activity));
			int i1 = localTopic2.getReplyCount();
			int i2 = localTopic2.getViewCount();
			if (i2 <= 0) {
				str1 = "0%";
			} else {
				str1 = NumberFormat.getPercentInstance().format(
						i1 / Double.parseDouble(String.valueOf(i2)));
			}
		}
		localTextView3.setText(str1);

		// The tag holds the list entry's category id, which can differ from the reloaded record's.
		localImageButton1.setTag(Integer.valueOf(localTopic1.getCategoryId()));
		localImageButton1.setOnClickListener(new DownloadClickListener(
				this, localTopic2));
		localImageButton1
				.setOnTouchListener(new ButtonTouchListener(this,
						localTopic2));
		localRelativeLayout2.setOnClickListener(new ButtonClickListener(
				this, localImageButton1));
		localImageButton2.setOnClickListener(new ItemActionListener(this,
				localTopic2, paramInt));
		localRelativeLayout1.setOnClickListener(new ItemCancelListener(
				this, localTopic2, paramInt));
		this.progressBar = ((ProgressBar) localView
				.findViewById(R.id.resources_progress_bar));
		// Category 2 counts as complete. Otherwise the ratio is scaled to 100 and truncated, so
		// 399 of 400 gives 99. A total of zero or less leaves 0.
		int i = 0;
		if (localTopic2.getCategoryId() == 2) {
			i = 100;
		}

		else if (localTopic2.getViewCount() > 0) {
			i = (int) (localTopic2.getReplyCount() / Double.parseDouble(""
					+ localTopic2.getViewCount()) * 100.0D);
		}

		// Reaching 100 switches to the category-2 image whatever the category, which overrides the
		// choice made above.
		if (i == 100) {
			localImageButton1.setBackgroundResource(R.drawable.mc_lib_download_button4_n);
		}

		this.progressBar.setProgress(i);
		return localView;
	}
}
