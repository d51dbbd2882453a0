/*
 * Background service that runs two loops for message polling: one thread sends heartbeats and
 * alerts on new messages, and the other repeats the notify broadcast on a shorter interval. Both
 * threads share the service's stopped flag, its audio resource id, the static pendingNotices list
 * and the hasNewReply flag. The threads are built in onCreate and started by onStart, and
 * onDestroy raises the flag and interrupts both.
 */
package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.ActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询消息心跳服务
 */
public class MCLibHeartBeatOSService extends Service {
	
	/**
	 * 发送消息广播的关键词 消息数
	 */
	public static String newMsgCountKey = "NEW_MSG_COUNT";
	
	/**
	 * 发送消息广播的关键词 是否有新回复
	 */
	public static String newReplyKey = "HAS_NEW_REPLY";
	
	/**
	 * 发送消息广播的关键词 新系统消息数
	 */
	public static String newSysMsgCountKey = "NEW_SYS_MSG_COUNT";
	
	/**
	 * 标记有新回复 
	 */
	public static boolean hasNewReply = false;
	
	/**
	 * 系统消息队列
	 */
	public static List pendingNotices = new ArrayList();
	
	/**
	 * 心跳间隔
	 */
	public static int pollIntervalMs = 15000;
	
	/**
	 * 广播间隔
	 */
	public static int notifyIntervalMs = 4000;
	
	private Thread heartBeatThread;
	private Thread notifyThread;
	private boolean stopped = false;
	/**
	 * Set from each start intent's MSG_AUDIO_RID extra; zero keeps the heartbeat thread silent.
	 */
	int audioRid = 0;
	
	@Override
	public IBinder onBind(Intent arg0) {return null;}
	

	/**
	 * 发送广播 数据通过新建的intent带回
	 */
	final void sendNotifyBroadcast() {
		ConfigStore userService = new UserServiceImpl(this);
		int uid = userService.getUserId();
		ActionApiImpl actionApi = new ActionApiImpl(this);
		// Each call fetches the unread count again, so the broadcast carries the current count,
		// the hasNewReply flag and the queued notice count, which is 0 when the list is null.
		int notifyCount = actionApi.getUnreadCount(this, uid);
		Intent notifyIntent = new Intent(getPackageName() + ".lib.service.msg.notify");
		notifyIntent.putExtra(newMsgCountKey, notifyCount);
		notifyIntent.putExtra(newReplyKey, hasNewReply);
		notifyIntent.putExtra(newSysMsgCountKey, pendingNotices==null?0:pendingNotices.size());
		sendBroadcast(notifyIntent);
	}
	
	public final boolean isStopped() { return stopped;}
    
    /**
     * Linear scan that unboxes each Integer to compare it; used to keep user-id lists free of
     * duplicates.
     */
    static boolean containsUserId(int userId, List<Integer> userIds) {
    	boolean found = false;
    	for(Integer uid : userIds) {
    		if(userId == uid) {
    			found = true;
    			break;
    		}
    	}
    	return found;
    }

 	@Override
    public void onCreate() {
 		heartBeatThread = new HeartBeatThread(this);
 		notifyThread = new HeartBeatNotifyThread(this);
    }
 	
 	@Override
 	public void onDestroy() {
 		stopped = true;
 		heartBeatThread.interrupt();
 		notifyThread.interrupt();
 	}
 	
	@Override
	public void onStart(Intent i, int startId) {
		if(i != null)
			audioRid = i.getIntExtra("MSG_AUDIO_RID", 0);
		
		if(!heartBeatThread.isAlive()) {
			heartBeatThread.start();
		}
		if(!notifyThread.isAlive()) {
			notifyThread.start();
		}
	}
}
