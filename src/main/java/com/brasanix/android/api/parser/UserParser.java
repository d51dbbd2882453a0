/*
 * Parses user-related JSON replies into UserProfile objects: the logged-in user, a login result,
 * user lists (whole or paged), a user's own profile, another user's details, an image upload
 * result and a changed icon. On success, parseUser and parseLoginUser also write the random value,
 * a logged-in flag and the default state into static fields of ActivityRegistry, so they change
 * app-wide state as well as returning a profile. Both list parsers share one per-item mapper.
 * Fixed reply texts such as {} or {"rs":0} are compared as exact strings before any parsing is
 * tried.
 */
package com.brasanix.android.api.parser;

import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户操作相关的JSON解析类
 */
public final class UserParser extends BaseParser {
	/**
	 * 解析登录用户
	 */
	public static UserProfile parseUser(String jsonArray) {
		String rs = "{}";
		UserProfile userProfile = null;
		// Only the exact text {} takes this branch and gives user id 0; any other text, even an
		// empty object written differently, is parsed below.
		if (jsonArray.equals(rs)) {
			userProfile = new UserProfile();
			userProfile.setUserId(0);
		} else {
			try {
				// Once this constructor succeeds, the opt calls below cannot throw, so the
				// ActivityRegistry fields are always set; only malformed text reaches the catch,
				// which leaves them unchanged.
				JSONObject JSONObject = new JSONObject(jsonArray);
				int uid = JSONObject.optInt("userId");
				String userName = JSONObject.optString("userName");
				String nickName = JSONObject.optString("nickName");
				String news = JSONObject.optString("news");
				String icon = JSONObject.optString("icon");
				int modified = JSONObject.optInt("isModify");
				ActivityRegistry.random = JSONObject.optString("random");
				userProfile = new UserProfile();
				userProfile.setUserId(uid);
				userProfile.setUserName(userName);
				userProfile.setNickName(nickName);
				userProfile.setSchool(news);
				userProfile.setIcon(icon);
				userProfile.setExperience(modified);
				ActivityRegistry.loggedIn = true;
				ActivityRegistry.state = ActivityRegistry.defaultState;
			} catch (JSONException e) {
				userProfile = new UserProfile();
				userProfile.setUserId(0);
			}
		}
		return userProfile;
	}
	
	/**
	 * Builds one list entry: type is stored as the level, total as the count, and avatarUrl is
	 * prefixed to the icon path. Gender is kept as a decimal string in the signature (gender 2
	 * becomes "2"), and followNum is stored through setGender.
	 */
	private static UserProfile parseUserItem(JSONObject JSONObject, int type, int total, String avatarUrl) {
        UserProfile userProfile = new UserProfile();
        String name = JSONObject.optString("name"); // 用户名
		int userId = JSONObject.optInt("id"); // 用户id
		int sex = JSONObject.optInt("gender");
		String age = JSONObject.optString("age"); // 年龄
		String icon = JSONObject.optString("icon"); // 头像
		String address = JSONObject.optString("pos"); // 所在地
		boolean follow = JSONObject.optBoolean("focused"); // 是否关注
		boolean online = JSONObject.optBoolean("online"); // 是否在线
		int followCount = JSONObject.optInt("followNum"); // 关注数
		String school = JSONObject.optString("news");
		boolean verified = JSONObject.optBoolean("bilateral");
		String website = JSONObject.optString("sourceName");
		String phone = JSONObject.optString("sourceUrl");
		int age2 = JSONObject.optInt("sourceProductId");
		int height = JSONObject.optInt("sourceCategoryId");
        boolean blocked = JSONObject.optBoolean("black"); // 是否被黑名单
        userProfile.setTotalCount(total);
        userProfile.setCity(age);
        // Every list entry is marked not hidden, whatever the reply contains.
        userProfile.setHidden(false);
		userProfile.setSignature("" + sex); // 性别
		userProfile.setUserId(userId);
		userProfile.setUserName(name);
		userProfile.setNickName(name);
		userProfile.setIcon(avatarUrl + icon);
        userProfile.setProvince(address);
		userProfile.setLevel(type);
		userProfile.setFollowed(follow);
        userProfile.setBlocked(blocked);
        userProfile.setOnline(online);
        userProfile.setGender(followCount);
		userProfile.setSchool(school);
        userProfile.setVerified(verified);
        userProfile.setWebsite(website);
        userProfile.setAge(age2);
        userProfile.setPhone(phone);
        userProfile.setHeight(height);
        return userProfile;
    }
	/**
	 * 用户查询（列表）操作
	 */
	public static List parseUserList(String jsonArray, int type) {
		String rs = "{\"rs\":0}";
		List users = null;
		// The exact text {"rs":0} yields an empty list without parsing; any other text is parsed,
		// and a parse error returns the entries read so far.
		if (jsonArray.equals(rs)) {
			users = new ArrayList();
		} else {
			users = new ArrayList();
	        try {
	        	JSONObject JSONObject = new JSONObject(jsonArray);
	        	// The total and avatar prefix are read once and passed to every entry of the page.
	        	int total = JSONObject.optInt("totalNum");
            	String avatarUrl = JSONObject.optString("baseUrl");
	            JSONArray childrenJSonArray = JSONObject.optJSONArray("list");
	            if (childrenJSonArray != null) {
		            for (int i = 0; i < childrenJSonArray.length(); i++) {
		            	users.add(parseUserItem(childrenJSonArray.optJSONObject(i), type, total, avatarUrl));
		            }
	            } else {
	            	// A missing or non-array list also gives an empty list.
	            	users = new ArrayList();
	            }
	        } catch (JSONException e) {
	        }
		}
		return users;
	}
	/**
	 * 分页解析用户列表
	 */
	public static List parseUserPage(String jsonArray, int type, int pageSize) {
		// Paged variant of parseUserList: instead of a server total, each entry gets a count
		// computed from the page position.
		String rs = "{\"rs\":0}";
		List users = null;
		if (jsonArray.equals(rs)) {
			users = new ArrayList();
		} else {
			users = new ArrayList();
	        try {
	        	JSONObject JSONObject = new JSONObject(jsonArray);
	        	boolean hasMore = JSONObject.optBoolean("hasNextPage");
            	String imgUrl = JSONObject.optString("baseUrl");
	            JSONArray childrenJSonArray = JSONObject.optJSONArray("list");
	            if (childrenJSonArray != null) {
		            for (int i = 0; i < childrenJSonArray.length(); i++) {
		            	// The count is (type + 1) * pageSize while hasNextPage is true, else 0;
		            	// with type 2 and pageSize 20, a page that has more entries gives 60. The
		            	// same type is also stored as each entry's level.
		            	users.add(parseUserItem(childrenJSonArray.optJSONObject(i), type, hasMore ? ((type + 1) * pageSize) : 0, imgUrl));
		            }
	            } else {
	            	users = new ArrayList();
	            }
	        } catch (JSONException e) {
	        }
		}
		return users;
	}
	
	/**
	 * 解析登录结果
	 */
	public static UserProfile parseLoginUser(String jsonArray) {
		String rs = "{\"rs\":0}";
        UserProfile userProfile;
		// The exact {"rs":0} reply, like malformed text, gives a profile with user id 0 and leaves
		// ActivityRegistry unchanged.
		if (jsonArray.equals(rs)) {
			userProfile = new UserProfile();
			userProfile.setUserId(0);
		} else {
			try {
				JSONObject JSONObject = new JSONObject(jsonArray);
				// The id is read from uid here, whereas parseUser reads it from userId; the user
				// name also fills the nickname.
				int uid = JSONObject.optInt("uid");
				String userName = JSONObject.optString("userName");
				String password = JSONObject.optString("pwd");
				String avatar = JSONObject.optString("icon");
				ActivityRegistry.random = JSONObject.optString("random");
				userProfile = new UserProfile();
				userProfile.setUserId(uid);
				userProfile.setUserName(userName);
				// The pwd value is kept in the profile's mood field.
				userProfile.setMood(password);
				userProfile.setIcon(avatar);
				userProfile.setNickName(userName);
				ActivityRegistry.loggedIn = true;
				ActivityRegistry.state = ActivityRegistry.defaultState;
			} catch (JSONException e) {
				userProfile = new UserProfile();
				userProfile.setUserId(0);
			}
		}
		return userProfile;
	}

	/**
	 * 用户查询（详细）操作
	 */
	public static UserProfile parseProfile(String jsonArray) {
		UserProfile userProfile;
		// Malformed text returns null here, unlike the other profile parsers, which always return
		// a profile. The icon is stored as sent, without a base URL prefix, and sex is kept as a
		// decimal string in the signature.
		try {
			JSONObject JSONObject = new JSONObject(jsonArray);
			int uid = JSONObject.optInt("userId");
			String nick = JSONObject.optString("nickName");
			String birthday = JSONObject.optString("birthday");
			int sex = JSONObject.optInt("sex");
			String icon = JSONObject.optString("icon");
			String address = JSONObject.optString("pos");
			String mail = JSONObject.optString("email");
			userProfile = new UserProfile();
			userProfile.setUserId(uid);
			userProfile.setNickName(nick);
			userProfile.setBirthday(birthday);
			userProfile.setSignature("" + sex);
			userProfile.setIcon(icon);
            userProfile.setProvince(address);
			userProfile.setEmail(mail);
		} catch (JSONException e) {
			userProfile = null;
		}
		return userProfile;
	}
	
	/**
	 * 其他用户的详细信息
	 */
	public static UserProfile parseUserDetail(String jsonArray) {
		UserProfile userProfile;
		// Malformed text gives an empty profile rather than null. The user name is taken from
		// userNo, the nickname from userName, and baseUrl is prefixed to the icon.
		try {
			JSONObject JSONObject = new JSONObject(jsonArray);
			String age = JSONObject.optString("age");
			String avatarUrl = JSONObject.optString("baseUrl");
			int focusCount = JSONObject.optInt("hisFocusNum");
			int followCount = JSONObject.optInt("hisFollowNum");
			String icon = JSONObject.optString("icon");
			int age2 = JSONObject.optInt("sourceProductId");
			int uid = JSONObject.optInt("userId");
			int height = JSONObject.optInt("sourceCategoryId");
			int sex = JSONObject.optInt("gender");
			String school = JSONObject.optString("news");
			String userName = JSONObject.optString("userName");
			String userNo = JSONObject.optString("userNo");
			String website = JSONObject.optString("sourceName");
			String phone = JSONObject.optString("sourceUrl");
			String address = JSONObject.optString("pos");
			int createCount = JSONObject.optInt("hisTalkNum");
			int feedCount = JSONObject.optInt("hisFeedNum");
			boolean online = JSONObject.optBoolean("online");
			boolean blocked = JSONObject.optBoolean("black");
			boolean followed = JSONObject.optBoolean("focused");
			userProfile = new UserProfile();
			userProfile.setCity(age);
            // The counters go into unrelated-sounding setters: hisFollowNum to gender, hisFocusNum
            // to role, hisTalkNum to score and hisFeedNum to rank. This matches the list entries,
            // which also store followNum through setGender.
            userProfile.setGender(followCount);
            userProfile.setRole(focusCount);
            userProfile.setIcon(avatarUrl + icon);
			userProfile.setUserId(uid);
            userProfile.setProvince(address);
			userProfile.setSignature("" + sex);
            userProfile.setUserName(userNo);
      		userProfile.setNickName(userName);
            userProfile.setOnline(online);
            userProfile.setScore(createCount);
            userProfile.setRank(feedCount);
            userProfile.setSchool(school);
            userProfile.setFollowed(followed);
            userProfile.setBlocked(blocked);
            userProfile.setWebsite(website);
            userProfile.setAge(age2);
            userProfile.setPhone(phone);
            userProfile.setHeight(height);
		} catch (JSONException e) {
			userProfile = new UserProfile();
		}
		return userProfile;
	}
	/**
	 * 上传图片结果
	 */
	public static UserProfile parseUploadImage(String jsonArray) {
		UserProfile result = new UserProfile();
		try {
			JSONObject JSONObject = new JSONObject(jsonArray);
			// Uses the same rs rule as the topic upload: 0 or a missing rs stores the reason as
			// the error; otherwise photoId goes to the follow count and photoPath to mood.
			if (JSONObject.optInt("rs") == 0) {
				result.setError(JSONObject.optString("reason"));
			} else {
				result.setFollowCount(JSONObject.optInt("photoId"));
				result.setMood(JSONObject.optString("photoPath"));
			}
		} catch (JSONException e) {
			// Malformed text gets a fixed error key rather than a server reason.
			result.setError("upload_images_fail");
		}
		return result;
	}
	/**
	 * 修改资料后的头像, null when the reply has none
	 */
	public static String parseIcon(String jsonArray) {
		try {
			JSONObject JSONObject = new JSONObject(jsonArray);
			// has separates an absent icon, which returns null, from a present one, which
			// optString returns as text even when it is empty.
			return JSONObject.has("icon") ? JSONObject.optString("icon") : null;
		} catch (JSONException e) {
			return null;
		}
	}
}
