/*
 * Holds one user's account and profile data as plain fields with final accessors, filled by
 * UserProfileMapper and UserSummaryMapper from different column sets. Both mappers set the id,
 * user name, nickname and icon. The profile form adds login days, last login time, age, website
 * and phone, and the summary form adds email, birthday, province, introduction, school and five
 * counters. Whichever mapper built an object, the other form's fields stay null or 0, and fields
 * such as mood, city, gender, role and the follow and block flags are set by neither.
 */
package com.brasanix.android.model;

public final class UserProfile extends BaseModel {
	
    /**
     * An int here, while Post keeps its userId as a long.
     */
    private int userId;
    private String userName;
    private String email;
    private String mood;
    private String signature;
    private String city;
    private String province;
    private String icon;
    private String school;
    /**
     * Kept as text from column 5 of the summary row; nothing here parses it as a date.
     */
    private String birthday;
    private String nickName;
    private String introduction;
    private String website;
    private String phone;
    private int postCount;
    private int points;
    /**
     * Credits and points are separate counters, read from columns 11 and 10 of the summary row.
     */
    private int credits;
    private int fansCount;
    private int friendCount;
	/**
	 * Column 4 of the profile row; the summary row has no such column.
	 */
	private int loginDays;
	/**
	 * A long from column 5 of the profile row, stored unchanged.
	 */
	private long lastLoginTime;
	private int age;
	private int height;
	/**
	 * Both verified and online start false; neither mapper sets them.
	 */
	private boolean verified;
	private boolean online;
	/**
	 * An int code; this class gives its values no meaning.
	 */
	private int gender;
	private int followCount;
	/**
	 * The follow and block flags both start false and are independent; nothing here clears one
	 * when the other is set.
	 */
	private boolean followed;
	private boolean blocked;
	private int role;
	private int score;
	/**
	 * Set and read through setRank and getRank. This differs from Post, where rank is stored under
	 * another field name.
	 */
	private int rank;
	/**
	 * Set only through setExperience; neither mapper reads it.
	 */
	private int experience;

	public final int getAge() {
		return age;
	}

	public final String getMood() {
		return mood;
	}

	public final String getEmail() {
		return email;
	}

	public final int getPostCount() {
		return postCount;
	}

	public final String getIntroduction() {
		return introduction;
	}

	public final int getPoints() {
		return points;
	}

	public final int getCredits() {
		return credits;
	}

	public final int getFansCount() {
		return fansCount;
	}

	public final int getFriendCount() {
		return friendCount;
	}

	public final long getLastLoginTime() {
		return lastLoginTime;
	}

	public final int getLoginDays() {
		return loginDays;
	}

	public final boolean isBlocked() {
		return blocked;
	}

	public final int getExperience() {
		return experience;
	}

	public final int getUserId() {
		return userId;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public final void setUserId(int userId) {
		this.userId = userId;
	}

	public final void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public final String getUserName() {
		return userName;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final String getSignature() {
		return signature;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final String getCity() {
		return city;
	}

	public final void setProvince(String province) {
		this.province = province;
	}

	public final void setOnline(boolean online) {
		this.online = online;
	}

	public final void setGender(int gender) {
		this.gender = gender;
	}

	public final String getProvince() {
		return province;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final void setVerified(boolean verified) {
		this.verified = verified;
	}

	public final void setRole(int role) {
		this.role = role;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setSchool(String school) {
		this.school = school;
	}

	public final void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final boolean isFollowed() {
		return followed;
	}

	public final void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final int getGender() {
		return gender;
	}

	public final void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public final void setAge(int age) {
		this.age = age;
	}

	public final boolean isVerified() {
		return verified;
	}

	public final void setWebsite(String website) {
		this.website = website;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final String getSchool() {
		return school;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public final String getBirthday() {
		return birthday;
	}

	public final void setMood(String mood) {
		this.mood = mood;
	}

	public final void setPostCount(int postCount) {
		this.postCount = postCount;
	}

	public final String getNickName() {
		return nickName;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final void setPoints(int points) {
		this.points = points;
	}

	public final int getRole() {
		return role;
	}

	public final void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public final void setCredits(int credits) {
		this.credits = credits;
	}

	public final void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public final void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public final void setLoginDays(int loginDays) {
		this.loginDays = loginDays;
	}
	
	public final void setExperience(int experience) {
		this.experience = experience;
	}

	public final int getScore() {
		return score;
	}

	public final int getRank() {
		return rank;
	}

	public final boolean isOnline() {
		return online;
	}

	public final String getWebsite() {
		return website;
	}

	public final String getPhone() {
		return phone;
	}

	/**
	 * The reason a request failed; null when it succeeded.
	 */
	private String error;

	public final void setError(String error) {
		this.error = error;
	}

	/**
	 * Returns what setError stored, or null if nothing was set.
	 */
	public final String getErrorMessage() {
		return error;
	}
}
