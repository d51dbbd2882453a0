/*
 * Implements UserService on top of two local stores and a set of HTTP form posts. Account and
 * profile fields live in UserShareStore, while the login, mode and registration flags live in
 * MagicActionStore, and most getters and setters pass straight through to one of them. Remote
 * calls build a string map and send it with HttpUtil.post. A "connection_fail" reply is turned
 * into "{}", and the text then goes to UserParser, whose result is either returned or written back
 * into the stores on success. A visitor from registerVisitor is kept only in the static cachedUser
 * and is read only while the login flag is false, whereas login and registerUser set that flag
 * true and keep the user in UserShareStore.
 */
package com.brasanix.android.api;

import android.content.Context;
import android.os.Build;

import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.cache.UserShareStore;
import com.brasanix.android.config.AppConfig;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.net.HttpUtil;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.parser.UserParser;
import com.brasanix.android.util.DeviceInfo;
import com.brasanix.lib.android.cache.Md5Digest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances hold only the context, so several instances over one context see the same stores and
 * the same static cachedUser.
 */
public final class UserServiceImpl implements UserService {
    private Context context;
    /**
     * Shared by every instance and written only by registerVisitor: it gets the parsed visitor on
     * success and is cleared to null when the visitor is rejected. getCurrentUser, getUserId and
     * getUserName read it only while isLoggedIn() is false.
     */
    private static UserProfile cachedUser;
    
    public UserServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Writes the flag that isLoggedIn reads back. registerUser and login set it true, while
     * registerVisitor sets it false so the visitor is served from cachedUser.
     */
    private void saveLoginFlag(boolean flag) {
        MagicActionStore.getInstance(this.context).setUserLogin(flag);
    }

    @Override
    public final UserProfile getCurrentUser() {
        // The throwaway instance shares this context, so the test gives the same answer as
        // this.isLoggedIn(). When logged out this returns cachedUser, which is null until a
        // visitor registration succeeds. When logged in it returns whatever the store holds as
        // current.
        return (!(new UserServiceImpl(this.context).isLoggedIn())) ? cachedUser : UserShareStore.getInstance(this.context).getCurrentUser();
    }
    
    @Override
    public final int getUserId() {
        // Falls back to 0 when logged in but the store has no current user, and when logged out
        // with no cachedUser.
        int userInt = 0;
        if (new UserServiceImpl(this.context).isLoggedIn()) {
        	UserProfile user = UserShareStore.getInstance(this.context)
                    .getCurrentUser();

            if (user == null) {
            	return userInt;
            }
            userInt = user.getUserId();
        }  else if (cachedUser != null) {
        	userInt = cachedUser.getUserId();
        }
        return userInt;
    }

    @Override
    public final String getUserName() {
    	// Uses the same branch order as getUserId, with the empty string as the fallback. A stored
    	// user whose name is null still yields null.
    	String s = "";
        if (new UserServiceImpl(this.context).isLoggedIn()) {
        	UserProfile user = UserShareStore.getInstance(this.context)
                    .getCurrentUser();

            if (user == null)
            {
                return s;
            }
            s = user.getUserName();
        }  else if (cachedUser != null) {
        	s = cachedUser.getUserName();
        }
        return s;
    }

    @Override
    public final void setRegisterEmail(String s) {
        // The argument is stored through the store's setCurrentUserImage, the same setter
        // updateProfile uses for the nickname, so the later call wins.
        UserShareStore.getInstance(this.context).setCurrentUserImage(s);
    }

    @Override
    public final void setSignature(String s) {
        // setCurrentUserNickName is also reached from updateProfile's success path, which passes
        // the birthday argument.
        UserShareStore.getInstance(this.context).setCurrentUserNickName(s);
    }

    @Override
    public final void setCurrentUid(int i) {
        // updateProfile stores the sex value through this same setCurrentUserInt.
        UserShareStore.getInstance(this.context).setCurrentUserInt(i);
    }

    @Override
    public final void setSessionKey(String s) {
        // login's update path also writes through setCurrentUserMood, using the school from the
        // server profile.
        UserShareStore.getInstance(this.context).setCurrentUserMood(s);
    }

    @Override
    public final void setCurrentName(String s) {
        // Unlike the setters above, this one edits the profile object and saves it back, and the
        // value lands in the email field. Nothing is written when the store has no current user.
        UserShareStore userShareStore = UserShareStore.getInstance(this.context);
        UserProfile user = userShareStore.getCurrentUser();
        if (user != null) {
            user.setEmail(s);
            userShareStore.saveUser(user);
        }
    }

    @Override
    public final void setDefaultName(String city) {
        // Follows the same read, modify and save sequence, putting the value into the user name
        // field, and skips the save when no current user exists.
        UserShareStore userShareStore = UserShareStore.getInstance(this.context);
        UserProfile user = userShareStore.getCurrentUser();
        if (user != null) {
            user.setUserName(city);
            userShareStore.saveUser(user);
        }
    }

    @Override
    public final void setLoginType(int mode) {
        // getLoginState reads this value back through getCommunityMode.
        MagicActionStore.getInstance(this.context).setCommunityMode(mode);
    }

    @Override
    public final void setAutoLogin(boolean auto) {
        MagicActionStore.getInstance(this.context).setAutoLogin(auto);
    }

    @Override
    public final void setLoginName(String s) {
        // login's update path writes the server province through this same setCurrentUserCity.
        UserShareStore.getInstance(this.context).setCurrentUserCity(s);
    }

    @Override
    public final int getLoginState() {
        // Returns whatever mode setLoginType last stored.
        return MagicActionStore.getInstance(this.context).getCommunityMode();
    }

    @Override
    public final boolean isLoggedIn() {
        // Backed by the flag that saveLoginFlag writes. The getters above choose between the store
        // and cachedUser based on this value.
        return MagicActionStore.getInstance(this.context).isUserLoggedIn();
    }

    @Override
    public final boolean isAutoSync() {
        UserProfile user = UserShareStore.getInstance(this.context).getCurrentUser();
        // Points act as a flag here: login stores 1 when flag1 is true and 0 otherwise, and
        // registerUser stores 1. With no current user the answer defaults to true.
        return user != null ? 1 == user.getPoints() : true;
    }

    @Override
    public final boolean isFirstLogin() {
        UserProfile user = UserShareStore.getInstance(this.context).getCurrentUser();
        // Credits mirror flag2 from login and are set to 1 by registerUser. With no current user
        // this also gives true.
        return user != null ? 1 == user.getCredits() : true;
    }

    @Override
    public final boolean isSyncEnabled() {
        // Reads the store's isSoundEnabled flag, which no method in this class writes.
        return MagicActionStore.getInstance(this.context).isSoundEnabled();
    }

    @Override
    public final List getAccountList() {
        // Returns the list from getAllUsers without copying or filtering it here.
        return UserShareStore.getInstance(this.context).getAllUsers();
    }

    @Override
    public final String deleteBlack(int iMod, int iTargetId) {
        Context context = this.context;
        // Sends both ids as decimal strings and returns only the parser's message, with no local
        // update. addBlack, addFocus, deleteFocus and modifyHead follow the same shape against
        // their own endpoints.
        Map parameter = new HashMap();
        parameter.put("userId", (new StringBuilder(String.valueOf(iMod))).toString());
        parameter.put("targetId", (new StringBuilder(String.valueOf(iTargetId))).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/deleteBlack.do", parameter, context);
        // Calls equals directly on the reply, so this path needs HttpUtil.post to return a
        // non-null string. Replacing the sentinel with "{}" means the parser sees an empty object
        // instead of the failure marker.
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        return UserParser.parseResultMessage(rStr);
    }

    @Override
    public final String deleteFocus(int iMod, int iTargetId) {
        Context context = this.context;
        // Follows the same request and reply handling as deleteBlack.
        Map parameter = new HashMap();
        parameter.put("userId", (new StringBuilder(String.valueOf(iMod))).toString());
        parameter.put("targetId", (new StringBuilder(String.valueOf(iTargetId))).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/deleteFocus.do", parameter, context);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        return UserParser.parseResultMessage(rStr);
    }

    @Override
    public final String changePassword(int iMod, String secret) {
        // The secret is replaced by its Md5Digest.digest value before it is sent, and that same
        // digest, not the plain text, is what gets stored on success.
        String rPwd = Md5Digest.digest(secret);
        Context context = this.context;
        Map parameter = new HashMap();
        parameter.put("userId", (new StringBuilder(String.valueOf(iMod))).toString());
        parameter.put("password", rPwd);
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/pwd.do", parameter, context);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        String msg = UserParser.parseResultMessage(rStr);
        // Only the exact message "rs_succ" updates local state. Any other message, including
        // whatever the parser makes of "{}", leaves the store untouched.
        if (msg.equals("rs_succ")) {
            // The digest is saved through setCurrentUserName, the same setter login's update path
            // uses for the secret.
            UserShareStore.getInstance(this.context).setCurrentUserName(rPwd);
        }
        return msg;
    }

    @Override
    public final UserProfile uploadIcon(int userId, String iPath) {
        Context context = this.context;
        // Parameters travel in the query string instead of a form map. The app key comes from
        // MagicActionStore and random comes from ActivityRegistry.
        String bAppKey = MagicActionStore.getInstance(context).getBpAppKey();
        String url = "http://img.brasanix.com/sdk/action/iconUpload.do?userId=" + userId
                + "&random=" + ActivityRegistry.random + "&packageName="
                + context.getPackageName() + "&appKey=" + bAppKey
                + "&gzip=false";
        // HttpUtil.upload sends the file at iPath. No "connection_fail" check happens here, so
        // whatever upload returns goes straight to parseUploadImage.
        String str = HttpUtil.upload(url, iPath, context);
        UserProfile user = UserParser.parseUploadImage(str);
        return user;
    }

    @Override
    public final String updateProfile(int iUid, String nickname, int sex,
            String birthday, String email, String place) {
    	// Null nickname, email and place become empty strings before sending, but birthday is sent
    	// unchanged and may be null.
    	String nick = nickname==null?"":nickname;
        Context context = this.context;
        Map parameter = new HashMap();
        parameter.put("userId", (new StringBuilder(String.valueOf(iUid)))
                .toString());
        parameter.put("nickName", nick);
        parameter.put("sex", (new StringBuilder(String.valueOf(sex)))
                .toString());
        parameter.put("birthday", birthday);
        String em = email==null?"":email;
        parameter.put("email", em);
        String pl = place==null?"":place;
        parameter.put("place", pl);
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/profile.do",
                parameter, context);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        String msg = UserParser.parseResultMessage(rStr);
        if (msg.equals("rs_succ")) {
        	String portrait = "";
        	// parseIcon's result decides two things. A non-null result becomes the new icon and
        	// also lets birthday be stored through setCurrentUserNickName. A null result becomes
        	// "" and skips that write. Example: a success reply without an icon clears the saved
        	// icon to "" while sex and nickname are still stored.
        	portrait = UserParser.parseIcon(rStr);
        	if (portrait == null) {
        		portrait = "";
        	} else {
        		UserShareStore.getInstance(this.context).setCurrentUserNickName(birthday);
        	}
            UserShareStore.getInstance(this.context).setCurrentUserInt(sex);
            // Stores the raw nickname argument rather than the null-to-empty nick sent to the
            // server, so a null nickname reaches the store as null.
            UserShareStore.getInstance(this.context).setCurrentUserImage(nickname);
            UserShareStore userShareStore = UserShareStore.getInstance(this.context);
            // The profile is fetched after the individual setters have run, and only its icon is
            // changed before saveUser.
            UserProfile user = userShareStore.getCurrentUser();
            if (user != null) {
                user.setIcon(portrait);
                userShareStore.saveUser(user);
            }
        }
        return msg;
    }

    @Override
    public final String modifyHead(int iMod, String path, int flag) {
        Context context = this.context;
        Map parameter = new HashMap();
        parameter.put("userId", (new StringBuilder(String.valueOf(iMod))).toString());
        // The flag is sent as iconType next to the path.
        parameter.put("iconPath", path);
        parameter.put("iconType", (new StringBuilder(String.valueOf(flag))).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/modifyHead.do", parameter, context);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        return UserParser.parseResultMessage(rStr);
    }

    @Override
    public final int registerVisitor(String secret, String nick) {
        // Returns 500 when the reply is null or "connection_fail", 0 when the parsed id is
        // positive, and 1 otherwise. The secret argument is sent under the userId key and nick
        // under name, with sex fixed to "0".
        int code;
        String ua = DeviceInfo.getUserAgent();
        String imsi = DeviceInfo.getImsi(this.context);
        String imei = DeviceInfo.getImei(this.context);
        String url = "http://sdk.brasanix.com/sdk/rtp.do";
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", secret);
        params.put("name", nick);
        params.put("sex", "0");
        params.put("channelId", AppConfig.defaultText);
        params.put("ua", ua);
        params.put("imsi", imsi);
        params.put("imei", imei);
        params.put("platType", "1");
        params.put("version", Build.VERSION.SDK);
        params.put("sdkVersion", "1.0.2");

        String rStr = HttpUtil.post(url, params, context2);
        UserProfile user;
        if (rStr == null || rStr.equals("connection_fail")) {
            code = 500;
        } else {
            // parseUser's result is dereferenced directly, so it must return a profile object even
            // when the reply is unusable.
            user = UserParser.parseUser(rStr);
            if (user.getUserId() > 0) {
                code = 0;
                ActivityRegistry.userStatus = ActivityRegistry.statusLoggedIn;
                // Sets the login flag false on success, so getCurrentUser, getUserId and
                // getUserName keep reading the visitor from cachedUser rather than from
                // UserShareStore.
                new UserServiceImpl(this.context).saveLoginFlag(false);

                // Held only in the static field, never written to UserShareStore.
                cachedUser = user;
            } else {
                // A rejected visitor clears cachedUser, so the logged-out getters fall back to
                // null, 0 and "".
                ActivityRegistry.loggedIn = false;
                code = 1;

                cachedUser = null;
            }
        }
        return code;
    }

    @Override
    public final String addBlack(int iMod, int iTargetId) {
        Context context = this.context;
        Map parameter = new HashMap();
        parameter.put("userId", (new StringBuilder(String.valueOf(iMod))).toString());
        parameter.put("targetId", (new StringBuilder(String.valueOf(iTargetId))).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/addBlack.do", parameter, context);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        return UserParser.parseResultMessage(rStr);
    }

    @Override
    public final String addFocus(int iMod, int iTargetId) {
        Context context = this.context;
        Map parameter = new HashMap();
        parameter.put("userId", (new StringBuilder(String.valueOf(iMod)))
                .toString());
        parameter.put("targetId", (new StringBuilder(String.valueOf(iTargetId)))
                .toString());
        String rStr = HttpUtil.post(
                "http://sdk.brasanix.com/sdk/action/addFocus.do", parameter,
                context);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        return UserParser.parseResultMessage(rStr);
    }

    @Override
    public final UserProfile registerUser() {
        UserProfile user = null;
        String ua = DeviceInfo.getUserAgent();
        String imsi = DeviceInfo.getImsi(this.context);
        String imei = DeviceInfo.getImei(this.context);
        // Unlike login, the reply is not checked for null or "connection_fail" before
        // parseLoginUser. Its result is also used without a null check, so the parser must always
        // return a profile.
        String url = "http://sdk.brasanix.com/sdk/reg.do";
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("ua", ua);
        params.put("imsi", imsi);
        params.put("imei", imei);
        params.put("platType", "1");
        params.put("version", Build.VERSION.SDK);
        params.put("sdkVersion", "1.0.2");
        params.put("channelId", AppConfig.defaultText);
        String rStr = HttpUtil.post(url, params, context2);
        user = UserParser.parseLoginUser(rStr);
        MagicActionStore act = MagicActionStore.getInstance(this.context);
        // A positive id means success. The new profile gets credits, points and fans set to 1
        // before it becomes the current user, so isFirstLogin and isAutoSync report true for it.
        if (user.getUserId() > 0) {
            UserShareStore us = UserShareStore.getInstance(this.context);
            user.setCredits(1);
            user.setPoints(1);
            user.setFansCount(1);
            us.setCurrentUser(user);
            ActivityRegistry.userStatus = ActivityRegistry.statusLoggedIn;

            // Unlike registerVisitor, this path sets the login flag true, so the getters read from
            // UserShareStore afterwards.
            new UserServiceImpl(this.context).saveLoginFlag(true);

            act.setUserRegistered(true);
            // Both branches pass MagicActionStore.count. Only login passes a value taken from the
            // server, the profile's experience.
            act.setUserLoginAndModify(true, MagicActionStore.count);
        } else {
            act.setUserRegistered(false);
            act.setUserLoginAndModify(false, MagicActionStore.count);
        }
        return user;
    }

    @Override
    public final String login(int userId, String userName, String email, String secret, boolean flag1, boolean flag2, String simulated) {
        // Returns "network_unavailable", "rs_succ" or "loginFail". Blank credentials are sent as
        // "-1" rather than left out, and a userId of 0 becomes -1. Example: login(0, null, "x",
        // "", ...) posts uid "-1", userName "-1", email "x" and pwd "-1".
        String s4 = null;
        if (userId == 0) {
            userId = -1;
        }
        if (userName == null || userName.equals("")) {
            userName = "-1";
        }
        if (email == null || email.equals("")) {
            email = "-1";
        }
        if (secret == null || secret.equals("")) {
            secret = "-1";
        }
        String ua = DeviceInfo.getUserAgent();
        String imsi = DeviceInfo.getImsi(this.context);
        String imei = DeviceInfo.getImei(this.context);
        String url = "http://sdk.brasanix.com/sdk/login.do";
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("uid", (new StringBuilder(String.valueOf(userId))).toString());
        params.put("userName", userName);
        params.put("email", email);
        params.put("pwd", secret);
        params.put("ua", ua);
        params.put("imsi", imsi);
        params.put("imei", imei);
        params.put("platType", "1");
        params.put("version", Build.VERSION.SDK);
        params.put("simulate", simulated);
        params.put("sdkVersion", "1.0.2");
        params.put("channelId", AppConfig.defaultText);
        String rStr = HttpUtil.post(url, params, context2);
        UserProfile user;
        if (rStr == null || rStr.equals("connection_fail"))
        {
            MagicActionStore act = MagicActionStore.getInstance(this.context);
            act.setUserLoginAndModify(false, MagicActionStore.count);
            s4 = "network_unavailable";
        } else {
            user = UserParser.parseUser(rStr);
            if (user.getUserId() > 0) {
                UserShareStore us = UserShareStore.getInstance(this.context);
                // The email argument, which may already be "-1", overwrites the parsed profile's
                // user name before anything is stored.
                user.setUserName(email);
                // The secret is kept only when flag1 or flag2 is set, and a blank secret has
                // already become "-1" by this point.
                if (flag2 || flag1) {
                    user.setSignature(secret);
                }
                // markCurrentUser picks the branch. False stores the whole parsed profile as
                // current. True keeps the existing stored entry and refreshes only city, mood and
                // image, plus the secret when either flag is set, from the server data.
                if (!(us.markCurrentUser(user.getUserId()))) {
                    us.setCurrentUser(user);
                } else {
                    us.setCurrentUserCity(user.getProvince());
                    us.setCurrentUserMood(user.getSchool());
                    us.setCurrentUserImage(user.getNickName());
                    if (flag2 || flag1) {
                        us.setCurrentUserName(secret);
                    }
                }
                // Re-reading the current user after either branch writes the flags to whichever
                // profile the store now holds: flag1 into points and flag2 into credits, which
                // isAutoSync and isFirstLogin read back.
                UserProfile currentUser = us.getCurrentUser();
                if (currentUser != null) {
                    currentUser.setPoints(flag1 ? 1 : 0);
                    currentUser.setCredits(flag2 ? 1 : 0);
                    us.saveUser(currentUser);
                }
                ActivityRegistry.userStatus = ActivityRegistry.statusLoggedIn;

                new UserServiceImpl(this.context).saveLoginFlag(true);

                MagicActionStore act = MagicActionStore.getInstance(this.context);
                // Passes the server's experience value here, where every failure path passes
                // MagicActionStore.count.
                act.setUserLoginAndModify(true, user.getExperience());

                s4 = "rs_succ";
            } else {
                // A rejected login clears ActivityRegistry.loggedIn and leaves the stored user and
                // the login flag as they were.
                ActivityRegistry.loggedIn = false;
                MagicActionStore act = MagicActionStore.getInstance(this.context);
                act.setUserLoginAndModify(false, MagicActionStore.count);

                s4 = "loginFail";
            }
        }
        return s4;
    }

    @Override
    public final UserProfile getUserProfile(int userId) {
        UserProfile user = null;
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", new StringBuilder(String.valueOf(userId)).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/queryProfile.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        // Whenever parseProfile yields null, the locally stored current user is returned instead,
        // which may itself be null, and the requested userId is not compared against it.
        user = UserParser.parseProfile(rStr);
        if (user == null) {
            user = UserShareStore.getInstance(this.context).getCurrentUser();
        }
        return user;
    }

    @Override
    public final UserProfile getHisHome(int userId, int targetId) {
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", new StringBuilder(String.valueOf(userId)).toString());
        params.put("targetId", new StringBuilder(String.valueOf(targetId)).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/hisHome.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        // Returns parseUserDetail's result directly, without the local fallback that
        // getUserProfile has.
        return UserParser.parseUserDetail(rStr);
    }
    @Override
    public final List getBlackList(int userId, int page, int pageSize) {
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", new StringBuilder(String.valueOf(userId)).toString());
        params.put("page", new StringBuilder(String.valueOf(page)).toString());
        params.put("pageSize", new StringBuilder(String.valueOf(pageSize)).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/queryBlack.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        List blackList = UserParser.parseUserList(rStr, page);
        if (blackList != null && blackList.size() > 0) {
            // totalCount is read from the first entry only. Example: page 2, pageSize 10, 10
            // entries and totalCount 35 give 35 > 10 + 10 and 35 > 10, so a marker with level 2 is
            // appended. With totalCount 20 the first test fails and nothing is added.
            int totalCount = ((UserProfile) blackList.get(0)).getTotalCount();
            // more entries remain on the server: append a marker entry for the next page
            if (totalCount > blackList.size() + (page - 1) * pageSize && totalCount > pageSize) {
                UserProfile emptyUser = new UserProfile();
                emptyUser.setHidden(true);
                emptyUser.setLevel(page);
                // The marker is appended to the parser's list in place, so that list must accept
                // add. Callers can recognise it because hidden is true and level holds the page
                // just loaded.
                blackList.add(emptyUser);
            }
        }
        return blackList;
    }

    @Override
    public final List getMyFollowerList(int userId, int page, int pageSize) {
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", new StringBuilder(String.valueOf(userId)).toString());
        params.put("page", new StringBuilder(String.valueOf(page)).toString());
        params.put("pageSize", new StringBuilder(String.valueOf(pageSize)).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/queryMyFollower.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        // Uses the same paging parameters and marker rule as getBlackList, against the follower
        // endpoint.
        List followerList = UserParser.parseUserList(rStr, page);
        if (followerList != null && followerList.size() > 0) {
            int totalCount = ((UserProfile) followerList.get(0)).getTotalCount();
            // more entries remain on the server: append a marker entry for the next page
            if (totalCount > followerList.size() + (page - 1) * pageSize && totalCount > pageSize) {
                UserProfile emptyFollower = new UserProfile();
                emptyFollower.setHidden(true);
                emptyFollower.setLevel(page);
                followerList.add(emptyFollower);
            }
        }
        return followerList;
    }

    @Override
    public final List getMyFocusList(int userId, int page, int pageSize) {
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", new StringBuilder(String.valueOf(userId)).toString());
        params.put("page", new StringBuilder(String.valueOf(page)).toString());
        params.put("pageSize", new StringBuilder(String.valueOf(pageSize)).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/queryMyFocus.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        // Uses the same paging parameters and marker rule as getBlackList, against the focus
        // endpoint.
        List focusList = UserParser.parseUserList(rStr, page);
        if (focusList != null && focusList.size() > 0) {
            int totalCount = ((UserProfile) focusList.get(0)).getTotalCount();
            // more entries remain on the server: append a marker entry for the next page
            if (totalCount > focusList.size() + (page - 1) * pageSize && totalCount > pageSize) {
                UserProfile emptyFocus = new UserProfile();
                emptyFocus.setHidden(true);
                emptyFocus.setLevel(page);
                focusList.add(emptyFocus);
            }
        }
        return focusList;
    }

    @Override
    public final List getHisFollowerList(int userId, int targetId, int page, int pageSize) {
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", new StringBuilder(String.valueOf(userId)).toString());
        params.put("targetId", new StringBuilder(String.valueOf(targetId)).toString());
        params.put("page", new StringBuilder(String.valueOf(page)).toString());
        params.put("pageSize", new StringBuilder(String.valueOf(pageSize)).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/queryHisFollower.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        // Sends both userId and targetId, and otherwise matches getBlackList's paging and marker
        // handling.
        List followerList = UserParser.parseUserList(rStr, page);
        if (followerList != null && followerList.size() > 0) {
            int totalCount = ((UserProfile) followerList.get(0)).getTotalCount();
            // more entries remain on the server: append a marker entry for the next page
            if (totalCount > followerList.size() + (page - 1) * pageSize && totalCount > pageSize) {
                UserProfile emptyFollower = new UserProfile();
                emptyFollower.setHidden(true);
                emptyFollower.setLevel(page);
                followerList.add(emptyFollower);
            }
        }
        return followerList;
    }

    @Override
    public final List getHisFocusList(int userId, int targetId, int page, int pageSize) {
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", new StringBuilder(String.valueOf(userId)).toString());
        params.put("targetId", new StringBuilder(String.valueOf(targetId)).toString());
        params.put("page", new StringBuilder(String.valueOf(page)).toString());
        params.put("pageSize", new StringBuilder(String.valueOf(pageSize)).toString());
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/queryHisFocus.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        // Sends both userId and targetId, and otherwise matches getBlackList's paging and marker
        // handling.
        List focusList = UserParser.parseUserList(rStr, page);
        if (focusList != null && focusList.size() > 0) {
            int totalCount = ((UserProfile) focusList.get(0)).getTotalCount();
            // more entries remain on the server: append a marker entry for the next page
            if (totalCount > focusList.size() + (page - 1) * pageSize && totalCount > pageSize) {
                UserProfile emptyFocus = new UserProfile();
                emptyFocus.setHidden(true);
                emptyFocus.setLevel(page);
                focusList.add(emptyFocus);
            }
        }
        return focusList;
    }

    @Override
    public final List searchFriends(int userId, String userNo, String userName, int type, int page, int pageSize) {
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", (new StringBuilder(String.valueOf(userId)).toString()));
        params.put("userNo", userNo);
        params.put("userName", userName);
        params.put("type", (new StringBuilder(String.valueOf(type)).toString()));
        params.put("page", (new StringBuilder(String.valueOf(page)).toString()));
        params.put("pageSize", (new StringBuilder(String.valueOf(pageSize)).toString()));
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/searchFriends.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        // Uses parseUserPage, which also receives pageSize, in place of parseUserList. The marker
        // rule after it is unchanged.
        List list = UserParser.parseUserPage(rStr, page, pageSize);
        if (list != null && list.size() > 0) {
            int totalCount = ((UserProfile) list.get(0)).getTotalCount();
            // more entries remain on the server: append a marker entry for the next page
            if (totalCount > list.size() + (page - 1) * pageSize && totalCount > pageSize) {
                UserProfile emptyFriend = new UserProfile();
                emptyFriend.setHidden(true);
                emptyFriend.setLevel(page);
                list.add(emptyFriend);
            }
        }
        return list;
    }

    @Override
    public final List searchFriendList(int userId, int page, int pageSize) {
        Context context2 = this.context;
        Map params = new HashMap();
        params.put("userId", (new StringBuilder(String.valueOf(userId)).toString()));
        params.put("page", new StringBuilder(String.valueOf(page)).toString());
        params.put("pageSize", new StringBuilder(String.valueOf(pageSize)).toString());
        // Posts to the same search endpoint as searchFriends but without the userNo, userName and
        // type fields.
        String rStr = HttpUtil.post("http://sdk.brasanix.com/sdk/action/searchFriends.do", params, context2);
        if (rStr.equals("connection_fail")) {
            rStr = "{}";
        }
        List list = UserParser.parseUserPage(rStr, page, pageSize);
        if (list != null && list.size() > 0) {
            int totalCount = ((UserProfile) list.get(0)).getTotalCount();
            // more entries remain on the server: append a marker entry for the next page
            if (totalCount > list.size() + (page - 1) * pageSize && totalCount > pageSize) {
                UserProfile emptyFriend = new UserProfile();
                emptyFriend.setHidden(true);
                emptyFriend.setLevel(page);
                list.add(emptyFriend);
            }
        }
        return list;
    }

    @Override
    public final List getFriendList(int userId, int targetId, int page, int pageSize) {
        // An alias that returns exactly what getHisFocusList returns for the same arguments.
        return getHisFocusList(userId, targetId, page, pageSize);
    }

    @Override
    public final List getFollowerList(int userId, int targetId, int page, int pageSize) {
        // An alias that returns exactly what getHisFollowerList returns for the same arguments.
        return getHisFollowerList(userId, targetId, page, pageSize);
    }

    @Override
    public final String blockUser(int userId, int targetId) {
        // An alias for addBlack with the same arguments and message result.
        return addBlack(userId, targetId);
    }

    @Override
    public final String unblockUser(int userId, int targetId) {
        // An alias for deleteBlack with the same arguments and message result.
        return deleteBlack(userId, targetId);
    }
}
