/*
 * Declares account and session operations for the current user: login and registration, profile
 * and password changes, follow, follower and block lists, and settings such as auto login and
 * sync. The setters take the current uid, name, session key and login details, while
 * getCurrentUser and getUserProfile return UserProfile objects.
 */
package com.brasanix.android.api2;

import com.brasanix.android.model.UserProfile;

import java.util.List;

public interface ConfigStore {
	String getUserName();

	List getAccountList();

	boolean isSyncEnabled();

	int getLoginState();

	int registerVisitor(String bpId, String deviceNo);

	UserProfile registerUser();

	String addFocus(int targetId, int bpLogin);

	String changePassword(int changePass, String newPass);

	String modifyHead(int headType, String newPass, int newPassConfig);

	String updateProfile(int updateProfile, String defaultPassword,
			int uploadHead, String email, String gender, String birthday);

	/**
	 * Takes the login name and password, flags for open-id and automatic login, and a device
	 * string, and returns a String result.
	 */
	String login(int loginType, String loginName, String password,
			String face, boolean isOpenId, boolean isAutoLogin,
			String device);

	List searchFriends(int getAttention, String openId, String clubId,
			int ableSet, int listLength, int listStartIndex);

	List getMyFocusList(int getAttention, int pageNumber, int pageSize);

	List getHisFollowerList(int getPublicFollowers, int getAttention,
			int targetId, int pageNumber);

	void setCurrentUid(int currentUid);

	void setCurrentName(String currentName);

	void setAutoLogin(boolean isAutoLogin);

	UserProfile getCurrentUser();

	UserProfile getUserProfile(int getHisHome);

	UserProfile uploadIcon(int uploadIcon, String photoPath);

	String deleteFocus(int targetId, int bpLogin);

	/**
	 * DownloadTask reads this through UserServiceImpl and appends it as the userId parameter of
	 * each download URL.
	 */
	int getUserId();

	List getMyFollowerList(int getPublicFollowers, int pageNumber, int pageSize);

	List getHisFocusList(int attentionType, int getPublicFollowers,
			int targetId, int pageNumber);

	void setSessionKey(String sessionKey);

	UserProfile getHisHome(int getHisHome, int targetId);

	List searchFriendList(int getBlackList, int bpLogin, int pageSize);

	void setLoginType(int loginType);

	void setLoginName(String loginName);

	boolean isFirstLogin();

	String addBlack(int targetId, int bpLogin);

	List getBlackList(int attention, int pageNumber, int pageSize);

	void setRegisterEmail(String email);

	boolean isAutoSync();

	String deleteBlack(int targetId, int bpLogin);

	void setSignature(String userName);

	boolean isLoggedIn();

	void setDefaultName(String defaultName);

}
