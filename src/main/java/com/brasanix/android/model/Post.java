/*
 * Holds one post or reply as mutable fields, filled from cursor rows by PostMapper and
 * PostDetailMapper, with an optional parent Post built from the same row. Besides the swaps the
 * class comment lists, the pinned flag is kept in pinned2, and each getter still returns what its
 * paired setter stored. Neither mapper sets forumId; both put a forum or board id into BaseModel's
 * totalCount instead. The class also carries an error message, which is read back through
 * getErrorMessage rather than getError.
 */
package com.brasanix.android.model;

/**
 * setRank and getRank use sortOrder. setPriority and getPriority use depth, while setDepth and
 * getDepth use priority.
 */
public final class Post extends BaseModel {
	
	/**
	 * A long, though PostDetailMapper reads its column with getInt while PostMapper uses getLong.
	 */
	private long postId;
	/**
	 * Set only through setForumId; neither mapper calls it.
	 */
	private long forumId;
	private long userId;
	private String author;
	private String image;
	private String excerpt;
	private int type;
	private int replyCount;
	private String title;
	/**
	 * Holds the value passed to setDepth, which is column 9 in PostMapper.
	 */
	private int priority;
	/**
	 * PostMapper fills it from column 8.
	 */
	private int status;
	private int weight;
	private int flags;
    private String location;
    private String content;
	private int likeCount;
	/**
	 * A string, though PostMapper fills it from a long column, so 42 becomes the text 42.
	 */
	private String signature;
	private int commentCount;
	private int shareCount;
	private String remark;
	private String video;
	private int recommendLevel;
	private boolean essence;
	private String audio;
	private String file;
	private int readCount;
	/**
	 * Backs setPinned and isPinned; BaseModel's own pinned field is private and is not touched by
	 * them.
	 */
	private boolean pinned2;
	private String link;
	/**
	 * Holds the value passed to setPriority, which is column 3 in toPostSummary.
	 */
	private int depth;
	/**
	 * PostMapper fills it from column 7; toPostSummary and toPostWithReply fill readCount instead.
	 */
	private int viewCount;
	/**
	 * Null until setParent runs. toPostWithReply fills it with a second Post whose own parent
	 * stays null, so that chain is one level deep.
	 */
	private Post parent;
	/**
	 * Holds the rank columns: 6 in toPostSummary, and 9 for the outer post and 22 for the inner
	 * one in toPostWithReply.
	 */
	private int sortOrder;
	private String tag;
	private String label;
	private int lockLevel;
	private int quoteCount;
	private int voteCount;
	private int floor;

	public final String getRemark() {
		return remark;
	}

	public final long getUserId() {
		return userId;
	}

	/**
	 * After setDepth(3) this returns 3, while getPriority still returns whatever setPriority
	 * stored.
	 */
	public final int getDepth() {
		return priority;
	}

	public final Post getParent() {
		return parent;
	}

	public final String getImage() {
		return image;
	}

	public final String getVideo() {
		return video;
	}

	public final int getViewCount() {
		return viewCount;
	}

	public final String getAudio() {
		return audio;
	}

	public final String getFile() {
		return file;
	}

	public final int getRecommendLevel() {
		return recommendLevel;
	}

	public final int getReadCount() {
		return readCount;
	}

	public final int getLockLevel() {
		return lockLevel;
	}

	public final String getLink() {
		return link;
	}

	public final String getTag() {
		return tag;
	}

	public final int getVoteCount() {
		return voteCount;
	}

	public final boolean isPinned() {
		return pinned2;
	}

	public final boolean isEssence() {
		return essence;
	}

	public final String getLabel() {
		return label;
	}

	public final int getWeight() {
		return weight;
	}

	public final int getFloor() {
		return floor;
	}

	public final void setFloor(int floor) {
		this.floor = floor;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setPinned(boolean pinned) {
		this.pinned2 = pinned;
	}

	public final void setParent(Post parent) {
		this.parent = parent;
	}

	public final void setForumId(long forumId) {
		this.forumId = forumId;
	}

	public final int getReplyCount() {
		return replyCount;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final void setPostId(long postId) {
		this.postId = postId;
	}

	public final int getType() {
		return type;
	}

	public final void setExcerpt(String excerpt) {
		this.excerpt = excerpt;
	}

	/**
	 * Takes a long; PostDetailMapper passes an int from getInt, which widens without change.
	 */
	public final void setUserId(long userId) {
		this.userId = userId;
	}

	public final long getForumId() {
		return forumId;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final void setEssence(boolean essence) {
		this.essence = essence;
	}

	public final void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public final int getFlags() {
		return flags;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final String getTitle() {
		return title;
	}

	public final void setLocation(String location) {
		this.location = location;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	public final int getRank() {
		return sortOrder;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final void setRank(int rank) {
		this.sortOrder = rank;
	}

	public final int getStatus() {
		return status;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final long getPostId() {
		return postId;
	}

	public final void setVideo(String video) {
		this.video = video;
	}

	public final void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public final String getContent() {
		return content;
	}

	public final void setAudio(String audio) {
		this.audio = audio;
	}

	public final void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public final String getExcerpt() {
		return excerpt;
	}

	public final void setFile(String file) {
		this.file = file;
	}

	public final void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public final String getSignature() {
		return signature;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	/**
	 * For example, setPriority(5) followed by getDepth() does not return 5; read it back with
	 * getPriority.
	 */
	public final void setPriority(int priority) {
		this.depth = priority;
	}

	public final int getLikeCount() {
		return likeCount;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final void setDepth(int depth) {
		this.priority = depth;
	}

	public final void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public final void setRecommendLevel(int recommendLevel) {
		this.recommendLevel = recommendLevel;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setReadCount(int readCount) {
		this.readCount = readCount;
	}
	
	public final void setQuoteCount(int quoteCount) {
		this.quoteCount = quoteCount;
	}

	public final void setLockLevel(int lockLevel) {
		this.lockLevel = lockLevel;
	}

	public final void setVoteCount(int voteCount) {
		this.voteCount = voteCount;
	}

	public final void setWeight(int weight) {
		this.weight = weight;
	}

	public final String getAuthor() {
		return author;
	}

	public final int getCommentCount() {
		return commentCount;
	}

	public final int getShareCount() {
		return shareCount;
	}

	public final String getLocation() {
		return location;
	}

	public final int getPriority() {
		return depth;
	}

	/**
	 * The reason a request failed; null when it succeeded.
	 */
	private String error;

	public final void setError(String error) {
		this.error = error;
	}

	/**
	 * Returns the value set by setError, or null if none was set.
	 */
	public final String getErrorMessage() {
		return error;
	}
}
