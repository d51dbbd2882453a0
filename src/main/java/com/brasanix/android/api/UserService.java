package com.brasanix.android.api;

import com.brasanix.android.api2.ConfigStore;

import java.util.List;

/**
 * The user API under the names the user screens call.
 */
public interface UserService extends ConfigStore {
	List getFriendList(int userId, int targetId, int page, int pageSize);
	List getFollowerList(int userId, int targetId, int page, int pageSize);
	String blockUser(int userId, int targetId);
	String unblockUser(int userId, int targetId);
}
