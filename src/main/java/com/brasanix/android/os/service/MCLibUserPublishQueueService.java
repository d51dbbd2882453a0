/*
 * Sends items from a local queue store one at a time on a worker thread. The thread repeatedly
 * takes the head item through nextPublishItem and hands it to publishItem. publishItem picks the
 * API call by the item's rank and broadcasts the outcome on the publish action. Every non-null
 * item handled is passed to removeItem, whatever the outcome.
 */
package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brasanix.android.cache.CommunicationQueueStore;
import com.brasanix.android.model.Post;
import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.api.FeedbackApiImpl;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;

import java.util.List;

public class MCLibUserPublishQueueService extends Service {
	volatile Thread publisherThread;
		
	private void broadcastPublishResult(String result) {
		Intent notifyIntent = new Intent("com.brasanix.service.publish.msg");
		notifyIntent.putExtra("rs", result);
		sendBroadcast(notifyIntent);
	}
	
	/**
	 * Returns the first stored item, or null when the store is empty, which ends the worker's
	 * loop.
	 */
	public final Post nextPublishItem() {
		List<Post> items = CommunicationQueueStore.getInstance(this).getAllItems();
		Post item;
		if(items.isEmpty()) {
			item = null;
		} else {
			item = items.get(0);
		}
        return item;
	}
	
	public final void publishItem(Post item) {
		String rs = "";
		if(item == null)return;
		// Rank selects the call: 1 speak, 11 modifyMood, 10 speakTo, 9 sendMessage, 2 replyTo, 15
		// sendFeedback; any other rank makes no call and leaves rs as the empty literal.
		if(1 == item.getRank()) {
			SocialActionApiImpl actionApi = new SocialActionApiImpl(this);
			rs = actionApi.speak(item.getWeight(), item.getReplyCount(), item.getTitle(), item.getLockLevel(), item.getLink());
			if(rs!=null && rs.equals("rs_succ")) {
				CommunicationQueueStore.getInstance(this).removeItem(item.getFloor());
			}
		} else if(11 == item.getRank()) {
			SocialActionApiImpl actionApi = new SocialActionApiImpl(this);
			rs = actionApi.modifyMood(item.getReplyCount(),item.getTitle());
			if(rs!=null && rs.equals("rs_succ")) {
				CommunicationQueueStore.getInstance(this).removeItem(item.getFloor());
				UserServiceImpl userService = new UserServiceImpl(this);
				// After a successful mood change, the item's title is also saved through
				// setSessionKey.
				userService.setSessionKey(item.getTitle());
			}
		} else if(10 == item.getRank()) {
			SocialActionApiImpl actionApi = new SocialActionApiImpl(this);
			rs = actionApi.speakTo(item.getReplyCount(),item.getTitle(),item.getType());
			if(rs!=null && rs.equals("rs_succ")) {
				CommunicationQueueStore.getInstance(this).removeItem(item.getFloor());
			}
		} else if(9 == item.getRank()) {
			MessageApi actionApi = new SocialActionApiImpl(this);
			int replyCount = item.getReplyCount();
			String status = item.getTitle();
			int type = item.getType();
			item.getContent();
			rs = actionApi.sendMessage(replyCount,status,type,item.getStatus());
			if(rs!=null && rs.equals("rs_succ")) {
				CommunicationQueueStore.getInstance(this).removeItem(item.getFloor());
			}
		} else if(2 == item.getRank()) {
			SocialActionApiImpl actionApi = new SocialActionApiImpl(this);
			rs = actionApi.replyTo(item.getReplyCount(),item.getTitle(),item.getType(),
					item.getForumId(),item.getLockLevel(),item.getLink());
			if(rs!=null && rs.equals("rs_succ")) {
				CommunicationQueueStore.getInstance(this).removeItem(item.getFloor());
			}
		} else if(15 == item.getRank()) {
			FeedbackApiImpl feedbackApi = new FeedbackApiImpl(this);
			rs = feedbackApi.sendFeedback(item.getReplyCount(), item.getTitle());
			if(rs!=null && rs.equals("rs_succ")) {
				CommunicationQueueStore.getInstance(this).removeItem(item.getFloor());
			}
		}
		// A reply of rs_succ is broadcast as publish_succ, any other non-null reply is broadcast
		// as is, and null becomes publish_fail. For a rank-3 item rs stays empty, so it takes the
		// second branch and an empty result is broadcast.
		if(rs!=null && rs.equals("rs_succ")) {
			int pid = item.getFloor();
			String msg = "publish_succ";
			broadcastPublishResult(msg);
		} else if(rs != null && !rs.equals("rs_succ")) {
			int pid = item.getFloor();
			String msg = rs;
			broadcastPublishResult(msg);
			// Failed items are removed as well; successful ones were already removed in their rank
			// branch.
			CommunicationQueueStore.getInstance(this).removeItem(item.getFloor());
		} else {
			int pid = item.getFloor();
			String msg = "publish_fail";
			broadcastPublishResult(msg);
			CommunicationQueueStore.getInstance(this).removeItem(item.getFloor());
		}
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
    public void onCreate() {
		
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public synchronized void onStart(Intent intent, int startId) {
		if(publisherThread == null) {
			publisherThread = new PublishQueueThread(this);
			publisherThread.start();
		}
	}
}
