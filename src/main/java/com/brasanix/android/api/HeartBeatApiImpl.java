/*
 * Sends a periodic status report for a user and acts on the server's reply. sendHeartBeat posts
 * device and locale details, parses the reply into a PageResult, and updates static fields of
 * MCLibHeartBeatOSService from it. Items and replies in the reply are saved through ActionStore
 * and then deleted remotely, using the id string the save returned. The same two lists are also
 * turned into UserProfile records through DownloadRecordDao, and the result is marked refreshing
 * when anything new arrived.
 */
package com.brasanix.android.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.brasanix.android.api2.ActionStore;
import com.brasanix.android.api2.DownloadRecordDao;
import com.brasanix.android.api2.HeartBeatApi;
import com.brasanix.android.api.parser.PollParser;
import com.brasanix.android.model.PageResult;
import com.brasanix.android.model.Post;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.net.HttpUtil;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.android.util.DeviceInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class HeartBeatApiImpl implements HeartBeatApi {

	/**
	 * Both lists go through the same mapping, and null or empty lists are skipped. Each record
	 * gets loginDays 1 and the current time, so among the records saved here the newest sorts
	 * first.
	 */
	private static void saveRecordsFromPosts(List posts2, List posts3,
			Context context) {
		DownloadRecordDao dao = new DownloadRecordDaoImpl(context);
		if (posts2 != null && posts2.size() > 0) {
			for (Iterator iter = posts2.iterator(); iter.hasNext();) {
				Post post = (Post) iter.next();
				UserProfile record = new UserProfile();
				// Fields map as follows: likeCount gives the user id, author gives both names,
				// location the icon, audio the website, recommendLevel the age and file the phone.
				record.setUserId(post.getLikeCount());
				record.setUserName(post.getAuthor());
				record.setNickName(post.getAuthor());
				record.setIcon(post.getLocation());
				record.setLoginDays(1);
				record.setLastLoginTime(Calendar.getInstance().getTimeInMillis());
				record.setWebsite(post.getAudio());
				record.setAge(post.getRecommendLevel());
				record.setPhone(post.getFile());
				dao.saveRecord(record);
			}

		}
		if (posts3 != null && posts3.size() > 0) {
			for (Iterator iter = posts3.iterator(); iter.hasNext();) {
				Post post = (Post) iter.next();
				UserProfile record = new UserProfile();
				record.setUserId(post.getLikeCount());
				record.setUserName(post.getAuthor());
				record.setNickName(post.getAuthor());
				record.setIcon(post.getLocation());
				record.setLoginDays(1);
				record.setLastLoginTime(Calendar.getInstance().getTimeInMillis());
				record.setWebsite(post.getAudio());
				record.setAge(post.getRecommendLevel());
				record.setPhone(post.getFile());
				dao.saveRecord(record);
			}

		}
	}

	public HeartBeatApiImpl() {
	}

	@Override
	public final PageResult sendHeartBeat(Context context, int userId,
			boolean isViewing) {
		HashMap map = new HashMap();
		map.put("userId", String.valueOf(userId));
		map.put("ua", DeviceInfo.getUserAgent());
		map.put("platType", "1");
		// Build.VERSION.SDK is the platform API level as a string.
		map.put("version", Build.VERSION.SDK);
		map.put("language", context.getResources().getConfiguration().locale
				.getLanguage());
		map.put("isActive", isViewing ? "true" : "false");
		String result = HttpUtil.post(
				"http://sdk.sdkvendor.example/sdk/action/heartBeat.do", map,
				context);
		// A "connection_fail" marker is replaced by "{}" so PollParser sees an empty object. The
		// method returns null whenever the parser does.
		if (result.equals("connection_fail"))
			result = "{}";
		PageResult rs = PollParser.parsePoll(result);
		if (rs != null) {
			// A positive pageNo becomes the service's poll interval, while zero or a negative
			// value leaves the current interval in place.
			if (rs.getPageNo() > 0)
				MCLibHeartBeatOSService.pollIntervalMs = rs.getPageNo();
			boolean hasNewMessages = false;
			String saved;
			if (rs.getItems() != null && !rs.getItems().isEmpty()) {
				hasNewMessages = true;
				ActionStore store = new ActionApiImpl(context);
				// saveActionList returns an id string that is passed straight to deleteMessages,
				// so only the saved items are removed. A reply of "rs_succ" is logged and any
				// other reply is ignored.
				saved = store.saveActionList(userId, rs.getItems());
				String deleted = (new SocialActionApiImpl(context))
						.deleteMessages(userId, saved);
				if (deleted != null && deleted.equals("rs_succ"))
					Log.i("Remove remote msg", "Remove remote msg succ");
			}
			if (rs.getReplies() != null && !rs.getReplies().isEmpty()) {
				hasNewMessages = true;
				ActionStore store = new ActionApiImpl(context);
				// Replies follow the same save-then-delete pattern, but the delete goes through
				// ActionStore.deleteActions instead of SocialActionApiImpl.
				saved = store.saveActionList(userId, rs.getReplies());
				String deleted = store.deleteActions(userId, saved);
				if (deleted != null && deleted.equals("rs_succ"))
					Log.i("Remove remote actions", "Remove remote actions succ");
			}
			// Pinned items only raise the refresh flag and are neither saved nor deleted.
			if (rs.getPinnedItems() != null && !rs.getPinnedItems().isEmpty()) {
				hasNewMessages = true;
			}
			// isLastPage also sets the service's static hasNewReply flag, which this method never
			// clears.
			if (rs.isLastPage()) {
				hasNewMessages = true;
				MCLibHeartBeatOSService.hasNewReply = true;
			}
			rs.setRefreshing(hasNewMessages);
			// Runs even when both lists are null, because saveRecordsFromPosts skips null lists.
			saveRecordsFromPosts(rs.getItems(), rs.getReplies(), context);
		}
		return rs;
	}
}
