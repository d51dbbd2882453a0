/*
 * Polls the server for new messages while the heart-beat service runs, once every pollIntervalMs
 * and only while the network is connected. Shared flags in ActivityRegistry pick the branch: a
 * stopped state only clears the notice text and flag, while chatting, the active state or any
 * state other than paused sends a heartbeat. The result's page size becomes the next
 * heartBeatState, so each reply decides the following round. On a refreshing result the thread
 * alerts the user, adds pinned items to the service's shared notice list, sends the notify
 * broadcast and broadcasts an update for each affected user.
 */
package com.brasanix.android.os.service;

import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.PageResult;
import com.brasanix.android.model.Post;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.HeartBeatApiImpl;
import com.brasanix.android.api.SoundPlayerImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.util.NetworkStateChecker;

import java.util.ArrayList;
import java.util.List;

final class HeartBeatThread extends Thread {
	final MCLibHeartBeatOSService service;
	
	HeartBeatThread(MCLibHeartBeatOSService s) {
		service = s;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		
		while(!service.isStopped()) {
			try{
				// When offline no branch runs, but the thread still sleeps below, so the state is
				// only read again after a full interval.
				if(NetworkStateChecker.isConnected(service)){
					// This thread sets heartBeatState only from a heartbeat result, so it does not
					// leave the stopped state by itself.
					if(ActivityRegistry.heartBeatState == ActivityRegistry.stateStopped) {
						ActivityRegistry.noticeText = "";
						ActivityRegistry.noticeShown = false;
					} else if(ActivityRegistry.chatting) {
						ConfigStore userService = new UserServiceImpl(service);
						int uid = userService.getUserId();
						// Here chatting is true; in the two later branches it is always false when
						// passed.
						PageResult result = new HeartBeatApiImpl().sendHeartBeat(service,uid,ActivityRegistry.chatting);
						// Only a refreshing result triggers the alert, notice and user-update
						// steps; otherwise only the state is updated below.
						if(result.isRefreshing()) {
							boolean isSoundEnabled=MagicActionStore.getInstance(service).isSoundEnabled();
							// Sound needs both a non-zero resource id from the starting intent and
							// sound enabled in the local store.
							if(service.audioRid != 0 && isSoundEnabled) new SoundPlayerImpl().playSound(service, service.audioRid);
							// Pinned items are appended to the static pendingNotices list, whose
							// size the notify broadcast reports as the system-message count.
							if(result.getPinnedItems() != null && result.getPinnedItems().size() > 0)
								MCLibHeartBeatOSService.pendingNotices.addAll(result.getPinnedItems());
							Vibrator vibrator = (Vibrator) service.getSystemService("vibrator");
						    long pattern[] = {800L, 50L, 400L, 30L};
						    // The pattern waits 800 ms, vibrates 50 ms, pauses 400 ms and vibrates
						    // 30 ms; -1 plays it once without repeating.
						    vibrator.vibrate(pattern, -1);
						    // 发送通知
							service.sendNotifyBroadcast();
							// Collects each distinct user id, read from getLikeCount, across chat
							// items and then replies in first-seen order; ids 5, 7, 5 in the items
							// and 7 in the replies give [5, 7], so two broadcasts are sent.
							final List<Integer> uids = new ArrayList<Integer>();
							// 聊天消息中要更新的用户ID
							for(Post p : (List<Post>) result.getItems()) {
								if(MCLibHeartBeatOSService.containsUserId(p.getLikeCount(),uids)==false)
									uids.add(p.getLikeCount());
							}
							// 回复消息中要更新的用户ID
							for(Post p : (List<Post>) result.getReplies()) {
								if(MCLibHeartBeatOSService.containsUserId(p.getLikeCount(),uids)==false)
									uids.add(p.getLikeCount());
							}
							for(Integer updateId : uids) {
								// The action is the package name plus a fixed suffix and the user
								// id, so each id gets its own action string.
								Intent updateUserIntent = new Intent(service.getPackageName()+".lib.service.chat.update.user." + updateId);
								service.sendBroadcast(updateUserIntent);
							}
						}
						// The result's page size is stored as the next heartbeat state, which
						// decides the branch taken on the next round.
						ActivityRegistry.heartBeatState = result.getPageSize();
					} else if(ActivityRegistry.heartBeatState == ActivityRegistry.stateActive) {
						ConfigStore userService = new UserServiceImpl(service);
						int uid = userService.getUserId();
						PageResult result = new HeartBeatApiImpl().sendHeartBeat(service,uid,ActivityRegistry.chatting);
						if(result.isRefreshing()) {
							boolean isSoundEnabled=MagicActionStore.getInstance(service).isSoundEnabled();
							if(service.audioRid != 0 && isSoundEnabled) new SoundPlayerImpl().playSound(service, service.audioRid);
							if(result.getPinnedItems() != null && result.getPinnedItems().size() > 0)
								MCLibHeartBeatOSService.pendingNotices.addAll(result.getPinnedItems());
							Vibrator vibrator = (Vibrator) service.getSystemService("vibrator");
						    long pattern[] = {800L, 50L, 400L, 30L};
						    vibrator.vibrate(pattern, -1);
						    // 发送通知
							service.sendNotifyBroadcast();
							final List<Integer> uids = new ArrayList<Integer>();
							// 聊天消息中要更新的用户ID
							for(Post p : (List<Post>) result.getItems()) {
								if(MCLibHeartBeatOSService.containsUserId(p.getLikeCount(),uids)==false)
									uids.add(p.getLikeCount());
							}
							// 回复消息中要更新的用户ID
							for(Post p : (List<Post>) result.getReplies()) {
								if(MCLibHeartBeatOSService.containsUserId(p.getLikeCount(),uids)==false)
									uids.add(p.getLikeCount());
							}
							for(Integer updateId : uids) {
								Intent updateUserIntent = new Intent(service.getPackageName()+".lib.service.chat.update.user." + updateId);
								service.sendBroadcast(updateUserIntent);
							}
						}
						ActivityRegistry.heartBeatState = result.getPageSize();
					} else {
						// 其余状态下，只要心跳未暂停就发送心跳
						if(ActivityRegistry.heartBeatState!=ActivityRegistry.statePaused && !ActivityRegistry.chatting){
							ConfigStore userService = new UserServiceImpl(service);
							int uid = userService.getUserId();
							PageResult result = new HeartBeatApiImpl().sendHeartBeat(service,uid,ActivityRegistry.chatting);
							if(result.isRefreshing()) {
								boolean isSoundEnabled=MagicActionStore.getInstance(service).isSoundEnabled();
								if(service.audioRid != 0 && isSoundEnabled) new SoundPlayerImpl().playSound(service, service.audioRid);
								if(result.getPinnedItems() != null && result.getPinnedItems().size() > 0)
									MCLibHeartBeatOSService.pendingNotices.addAll(result.getPinnedItems());
								Vibrator vibrator = (Vibrator) service.getSystemService("vibrator");
							    long pattern[] = {800L, 50L, 400L, 30L};
							    vibrator.vibrate(pattern, -1);
							    // 发送通知
								service.sendNotifyBroadcast();
								final List<Integer> uids = new ArrayList<Integer>();
								// 聊天消息中要更新的用户ID
								for(Post p : (List<Post>) result.getItems()) {
									if(MCLibHeartBeatOSService.containsUserId(p.getLikeCount(),uids)==false)
										uids.add(p.getLikeCount());
								}
								// 回复消息中要更新的用户ID
								for(Post p : (List<Post>) result.getReplies()) {
									if(MCLibHeartBeatOSService.containsUserId(p.getLikeCount(),uids)==false)
										uids.add(p.getLikeCount());
								}
								for(Integer updateId : uids) {
									Intent updateUserIntent = new Intent(service.getPackageName()+".lib.service.chat.update.user." + updateId);
									service.sendBroadcast(updateUserIntent);
								}
							}
							ActivityRegistry.heartBeatState = result.getPageSize();
						}
					}
				}
					    
				// Sleeps the full interval, 15000 ms unless changed, whether or not a heartbeat
				// was sent; an interrupt is printed and the loop rechecks isStopped.
				sleep(MCLibHeartBeatOSService.pollIntervalMs);
			}catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
