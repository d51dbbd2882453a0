package standin;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the MCLib community servers (users, relations, posts, replies, feeds, chat
 * messages, heart beat, feedback, app detail and download, magic types, uploads). Everything is
 * kept in memory and every answer is computed from the requests, in the JSON the library's
 * parsers read: {"rs":1,...} on success, {"rs":0,"reason":...} on failure.
 */
public final class MCLibSite {

	static final String IMG = "http://img.brasanix.com/sdk/";
	static final String DOWNLOAD = "http://sdk.sdkvendor.example/sdk/app/download.do?appId=";
	/** The magic-type catalogue's version: a client holding it gets no list. */
	public static final String MAGIC_VERSION = "2012/01/01 00:00";
	/** The app catalogue: id, name, size in bytes, version. */
	static final Object[][] APPS = { { 101, "Weather", 30000, "1.2" }, { 102, "Notes", 12000, "2.0" } };
	static final String[][] BOARDS = { { "1", "闲聊" }, { "2", "灌水" } };
	static final String[][] MAGIC = { { "1", "拥抱", "hug.png", "hug" }, { "2", "鲜花", "flower.png", "flower" } };

	/** The actions a request without a known userId may ask for. */
	static final List<String> ANONYMOUS = java.util.Arrays.asList("boardList", "queryAppDetail", "queryMagicType",
			"feedBack", "queryPublicTalk", "queryTopic", "queryPublicFeed", "queryHisFeed", "reply", "queryComment");

	static final class User {
		int id;
		String name, nick, pwd, email = "", birthday = "", pos = "", mood = "", icon = "mc_lib_face_u0.jpg";
		int sex;
		final Set<Integer> focus = new LinkedHashSet<Integer>(), black = new LinkedHashSet<Integer>();
	}

	final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	final List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
	final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
	/** Chat messages not yet taken off the server by deleteMsg.do. */
	final List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();
	final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	public final List<String> feedback = new ArrayList<String>();
	/** Users with replies to their posts that no heart beat has told them of. */
	final Set<Integer> newReplies = new LinkedHashSet<Integer>();
	/** System notices that the next heart beat hands out once. */
	final List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
	int nextId = 1;

	/** The site's state, for tests to read. */
	public static MCLibSite site;

	public static void register(Server server) {
		site = new MCLibSite();
		Handler handler = new Handler(site);
		String[] hosts = { "sdk.brasanix.com", "img.brasanix.com", "sdk.social.example", "img.social.example",
				"sdk.sdkvendor.example", "sdk.vendor.example" };
		for (String host : hosts) {
			server.route(host, 80, "/sdk/", handler);
		}
	}

	static final class Handler implements Server.Handler {
		final MCLibSite site;

		Handler(MCLibSite site) {
			this.site = site;
		}

		public Server.Reply handle(Server.Request request) {
			synchronized (site) {
				String name = request.path.substring(request.path.lastIndexOf('/') + 1);
				if (request.host.startsWith("img.") && !name.endsWith(".do")) {
					byte[] bytes = site.uploads.get(request.path);
					return bytes == null ? Server.Reply.status(404) : Server.Reply.bytes("image/jpeg", bytes);
				}
				if (name.equals("download.do")) {
					return site.download(request);
				}
				Object reply = site.answer(name.replace(".do", ""), request);
				return Server.Reply.json(reply instanceof String ? (String) reply : json(reply));
			}
		}
	}

	Object answer(String action, Server.Request r) {
		User me = users.get(num(r.param("userId")));
		if (action.equals("reg") || action.equals("rtp")) {
			User user = action.equals("rtp") ? users.get(num(r.param("userId"))) : null;
			if (user == null) {
				user = new User();
				user.id = nextId++;
				user.name = r.param("name") != null ? r.param("name") : "user" + user.id;
				user.nick = user.name;
				user.pwd = "p" + Long.toHexString(user.name.hashCode() * 31L + System.nanoTime() % 9973);
				users.put(user.id, user);
			}
			return action.equals("reg") ? ok("uid", user.id, "userName", user.name, "pwd", user.pwd, "icon", user.icon,
					"random", "r" + user.id) : login(user);
		}
		if (action.equals("login")) {
			for (User user : users.values()) {
				if ((user.id == num(r.param("uid")) || user.name.equals(r.param("userName"))
						|| user.email.equals(r.param("email"))) && user.pwd.equals(r.param("pwd"))) {
					return login(user);
				}
			}
			return fail("loginFail");
		}
		if (me == null && !ANONYMOUS.contains(action)) {
			return fail("no_user");
		}
		// An upload's body is a file, not a form: only its query string holds parameters.
		User target = action.endsWith("pload") ? null : users.get(num(r.param("targetId")));
		if (action.equals("queryProfile")) {
			return ok("userId", me.id, "nickName", me.nick, "birthday", me.birthday, "sex", me.sex, "icon", me.icon,
					"pos", me.pos, "email", me.email);
		} else if (action.equals("profile")) {
			me.nick = r.param("nickName");
			me.sex = num(r.param("sex"));
			me.birthday = r.param("birthday");
			me.email = r.param("email");
			me.pos = r.param("place");
			return ok("icon", me.icon);
		} else if (action.equals("pwd")) {
			me.pwd = r.param("password");
		} else if (action.equals("modifyHead")) {
			me.icon = r.param("iconPath");
		} else if (action.equals("iconUpload") || action.equals("upload")) {
			String path = "/sdk/upload/" + (action.equals("iconUpload") ? "icon" : "photo") + "_" + me.id + "_" + nextId++ + ".jpg";
			uploads.put(path, part(r));
			if (action.equals("iconUpload")) {
				me.icon = path.substring(5);
			}
			return ok("photoId", nextId - 1, "photoPath", "http://" + r.host + path);
		} else if (action.equals("hisHome")) {
			if (target == null) {
				return fail("no_user");
			}
			return ok("userId", target.id, "userName", target.nick, "userNo", target.name, "gender", target.sex,
					"age", "", "icon", target.icon, "baseUrl", IMG, "pos", target.pos, "news", target.mood,
					"hisFocusNum", target.focus.size(), "hisFollowNum", followers(target.id).size(),
					"hisTalkNum", select("user", target.id, 0).size(), "hisFeedNum", eventsOf(target.id).size(),
					"online", true, "black", me.black.contains(target.id), "focused", me.focus.contains(target.id));
		} else if (action.equals("addFocus") || action.equals("deleteFocus") || action.equals("addBlack")
				|| action.equals("deleteBlack")) {
			if (target == null || target == me) {
				return fail("no_user");
			}
			Set<Integer> set = action.endsWith("Focus") ? me.focus : me.black;
			if (action.startsWith("add") != set.contains(target.id)) {
				set.add(target.id);
				if (!action.startsWith("add")) {
					set.remove(target.id);
				} else if (set == me.focus) {
					event(me, 3, "关注了 " + target.nick, target.id, target.nick);
				}
			}
		} else if (action.equals("queryBlack") || action.startsWith("queryMy") && action.length() > 7
				|| action.startsWith("queryHis") && !action.equals("queryHisFeed")) {
			User of = action.startsWith("queryHis") ? target : me;
			if (of == null) {
				return fail("no_user");
			}
			Set<Integer> ids = action.equals("queryBlack") ? me.black
					: action.endsWith("Focus") ? of.focus : followers(of.id);
			List<Object> list = new ArrayList<Object>();
			for (Integer id : ids) {
				list.add(userItem(me, users.get(id)));
			}
			return page(list, r, "totalNum", list.size(), "baseUrl", IMG);
		} else if (action.equals("searchFriends")) {
			List<Object> list = new ArrayList<Object>();
			for (User user : users.values()) {
				String no = r.param("userNo"), name = r.param("userName");
				if (user != me && (no == null || no.isEmpty() || user.name.contains(no))
						&& (name == null || name.isEmpty() || user.nick.contains(name))) {
					list.add(userItem(me, user));
				}
			}
			int size = num(r.param("pageSize")), from = (Math.max(num(r.param("page")), 1) - 1) * size;
			return page(list, r, "hasNextPage", list.size() > from + size, "baseUrl", IMG);
		} else if (action.equals("speak") || action.equals("speakTo") || action.equals("replyTo")) {
			if (action.equals("speakTo") && target == null) {
				return fail("no_user");
			}
			Map<String, Object> post = post(me, r.param("content"), action.equals("speak") ? 1 : action.equals("speakTo") ? 10 : 2);
			post.put("boardId", num(r.param("boardId")));
			post.put("photoPath", r.param("photoPath") == null ? "" : r.param("photoPath"));
			if (target != null) {
				post.put("toUserId", target.id);
				post.put("toUserName", target.nick);
			}
			Map<String, Object> replied = find(num(r.param("targetId")));
			if (action.equals("replyTo")) {
				if (replied == null) {
					return fail("no_post");
				}
				long root = num(r.param("rootId"));
				post.put("rootId", root > 0 ? root : replied.get("id"));
				post.put("replyContent", replied);
				post.put("toUserId", replied.get("userId"));
				post.put("toUserName", replied.get("userName"));
				replied.put("replyNum", (Integer) replied.get("replyNum") + 1);
				newReplies.add((Integer) replied.get("userId"));
			}
			posts.add(0, post);
			return ok("id", post.get("id"));
		} else if (action.equals("modifyMood")) {
			me.mood = r.param("mood");
			event(me, 5, me.mood, me.id, me.nick);
		} else if (action.equals("sendMsg")) {
			if (target == null || target.black.contains(me.id)) {
				return fail(target == null ? "no_user" : "msgBlock");
			}
			Map<String, Object> message = new LinkedHashMap<String, Object>();
			message.put("id", (long) nextId++);
			message.put("to", target.id);
			message.put("content", r.param("content"));
			message.put("fromUserId", me.id);
			message.put("fromUserName", me.nick);
			message.put("icon", me.icon);
			message.put("time", now());
			message.put("actionId", num(r.param("actionId")));
			messages.add(message);
			return ok("id", message.get("id"));
		} else if (action.equals("deleteMsg")) {
			List<String> ids = java.util.Arrays.asList(String.valueOf(r.param("ids")).split(","));
			for (Iterator<Map<String, Object>> it = messages.iterator(); it.hasNext();) {
				Map<String, Object> message = it.next();
				if (message.get("to").equals(me.id) && ids.contains(String.valueOf(message.get("id")))) {
					it.remove();
				}
			}
		} else if (action.equals("boardList")) {
			List<Object> list = new ArrayList<Object>();
			for (String[] board : BOARDS) {
				list.add(map("bi", num(board[0]), "bn", board[1], "d", false));
			}
			return list;
		} else if (action.equals("queryPublicTalk") || action.equals("queryTopic") || action.equals("queryMy")
				|| action.equals("reply") || action.equals("queryComment") || action.equals("queryReply")
				|| action.equals("qs")) {
			List<Object> list = action.equals("queryMy") ? select("user", num(r.param("targetId")), 0)
					: action.equals("reply") ? select("rootId", num(r.param("targetId")), 0)
					: action.equals("queryComment") ? select("rootId", num(r.param("objectId")), 0)
					: action.equals("queryReply") ? select("toUserId", me.id, 2)
					: action.equals("qs") ? select("focus", me.id, 0)
					: select(action.equals("queryTopic") ? "root" : "all", num(r.param("boardId")), 0);
			return page(list, r, "totalNum", list.size(), "baseUrl", IMG, "imgUrl", "", "contentUrl", "");
		} else if (action.equals("queryPublicFeed") || action.equals("queryFriendFeed") || action.equals("queryHisFeed")) {
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> event : events) {
				Integer from = (Integer) event.get("fromUserId");
				if (action.equals("queryPublicFeed") || action.equals("queryFriendFeed") && me.focus.contains(from)
						|| action.equals("queryHisFeed") && from == num(r.param("targetId"))) {
					list.add(event);
				}
			}
			return page(list, r, "totalNum", list.size(), "baseUrl", IMG);
		} else if (action.equals("heartBeat")) {
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> message : messages) {
				if (message.get("to").equals(me.id)) {
					list.add(message);
				}
			}
			List<Object> noticeList = new ArrayList<Object>(notices);
			notices.clear();
			return ok("interval", 15000, "state", 1, "hasNewReply", newReplies.remove(me.id), "baseUrl", IMG,
					"msgList", list, "replyList", new ArrayList<Object>(), "noticeList", noticeList);
		} else if (action.equals("feedBack")) {
			if (r.param("content") == null || r.param("content").trim().isEmpty()) {
				return fail("empty");
			}
			feedback.add(r.param("userId") + ":" + r.param("content"));
		} else if (action.equals("queryAppDetail")) {
			for (Object[] app : APPS) {
				if (app[0].equals(num(r.param("targetId")))) {
					return ok("appId", app[0], "appName", app[1], "appType", 1, "version", app[3], "size", app[2],
							"time", MAGIC_VERSION, "downloadNum", 0, "author", "MCLib", "desc", app[1] + " app",
							"baseUrl", IMG, "icon", "app_" + app[0] + ".png", "url", DOWNLOAD + app[0]);
				}
			}
			return fail("no_app");
		} else if (action.equals("queryMagicType")) {
			List<Object> list = new ArrayList<Object>();
			for (String[] magic : MAGIC) {
				if (!MAGIC_VERSION.equals(r.param("timestamp"))) {
					list.add(map("id", num(magic[0]), "content", magic[1], "icon", magic[2], "shortcut", magic[3],
							"actionPrevImg", magic[3] + ".gif"));
				}
			}
			return ok("totalNum", list.size(), "baseUrl", IMG, "timestamp", MAGIC_VERSION, "actionEnable", true,
					"list", list);
		} else {
			return fail("unknown_action");
		}
		return ok();
	}

	/** An app's bytes ((appId + i) % 251), from the Range's first byte on. */
	Server.Reply download(Server.Request r) {
		for (Object[] app : APPS) {
			int id = (Integer) app[0];
			if (id == num(r.param("appId"))) {
				String range = r.header("Range");
				int from = range == null ? 0 : num(range.replaceAll("[^0-9-]", "").split("-")[0]);
				byte[] body = new byte[Math.max((Integer) app[2] - from, 0)];
				for (int i = 0; i < body.length; i++) {
					body[i] = (byte) ((id + from + i) % 251);
				}
				return Server.Reply.bytes("application/vnd.android.package-archive", body);
			}
		}
		return Server.Reply.status(404).header("rs", "0");
	}

	/** Forgets every user, post, message and upload; ids keep counting up. */
	public synchronized void reset() {
		users.clear();
		posts.clear();
		events.clear();
		messages.clear();
		uploads.clear();
		feedback.clear();
		newReplies.clear();
		notices.clear();
	}

	/** A system notice for the next heart beat: its title, text, the app it offers (0 none) and count. */
	public synchronized void addNotice(String title, String content, int appId, int count) {
		notices.add(map("title", title, "content", content, "appId", appId, "count", count));
	}

	/** A user who registered from another device; returns the id. */
	public synchronized int addUser(String name) {
		User user = new User();
		user.id = nextId++;
		user.name = user.nick = name;
		user.pwd = "x";
		users.put(user.id, user);
		return user.id;
	}

	Map<String, Object> login(User user) {
		return ok("userId", user.id, "userName", user.name, "nickName", user.nick, "news", user.mood, "icon", user.icon,
				"isModify", user.pwd.startsWith("p") ? 0 : 1, "random", "r" + user.id, "uid", user.id);
	}

	Map<String, Object> post(User user, String content, int type) {
		Map<String, Object> post = map("id", (long) nextId++, "content", content, "toUserId", 0, "toUserName", "",
				"userId", user.id, "userName", user.nick, "time", now(), "replyNum", 0, "forwardNum", 0, "type", type,
				"typeName", type == 2 ? "回复" : "说说", "icon", user.icon, "rootId", -1L, "url", "", "topicStatus", 0,
				"del", false, "contentAddr", "");
		return post;
	}

	Map<String, Object> find(long id) {
		for (Map<String, Object> post : posts) {
			if (post.get("id").equals(id)) {
				return post;
			}
		}
		return null;
	}

	/** Posts, newest first: by "user", "rootId" or "toUserId" = value (and type when not 0), "focus" of user value, or "all"/"root" in a board (0 = every board). */
	List<Object> select(String by, long value, int type) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> post : posts) {
			boolean match = by.equals("user") ? post.get("userId").equals((int) value)
					: by.equals("focus") ? users.get((int) value).focus.contains(post.get("userId"))
					: by.equals("rootId") ? post.get("rootId").equals(value)
					: by.equals("toUserId") ? post.get("toUserId").equals((int) value) && post.get("type").equals(type)
					: (value == 0 || post.get("boardId").equals((int) value)) && (by.equals("all") || post.get("type").equals(1));
			if (match) {
				list.add(post);
			}
		}
		return list;
	}

	Set<Integer> followers(int id) {
		Set<Integer> ids = new LinkedHashSet<Integer>();
		for (User user : users.values()) {
			if (user.focus.contains(id)) {
				ids.add(user.id);
			}
		}
		return ids;
	}

	List<Object> eventsOf(int id) {
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> event : events) {
			if (event.get("fromUserId").equals(id)) {
				list.add(event);
			}
		}
		return list;
	}

	/** A feed event: the client reads type 4 as a new photo, 5 mood, 6 app and any other as a follow; posts make none. */
	void event(User user, int type, String desc, long targetId, String targetName) {
		events.add(0, map("desc", desc, "fromUserId", user.id, "fromUserName", user.nick, "targetId", targetId,
				"targetName", targetName, "time", now(), "type", type, "icon", user.icon, "url", "", "categoryId", 0));
	}

	Map<String, Object> userItem(User me, User user) {
		return map("id", user.id, "name", user.nick, "gender", user.sex, "age", "", "icon", user.icon, "pos", user.pos,
				"focused", me != null && me.focus.contains(user.id), "online", true, "followNum", followers(user.id).size(),
				"news", user.mood, "bilateral", me != null && me.focus.contains(user.id) && user.focus.contains(me.id),
				"black", me != null && me.black.contains(user.id));
	}

	/** One page of the list (page from 1, pageSize), with the other fields given. */
	static Map<String, Object> page(List<Object> list, Server.Request r, Object... fields) {
		int size = num(r.param("pageSize")), from = (Math.max(num(r.param("page")), 1) - 1) * size;
		Map<String, Object> reply = ok(fields);
		reply.put("list", size <= 0 ? list : list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
		return reply;
	}

	static byte[] part(Server.Request r) {
		String text = new String(r.body, StandardCharsets.ISO_8859_1);
		int start = text.indexOf("\r\n\r\n") + 4, end = text.lastIndexOf("\r\n--");
		return text.substring(start, Math.max(start, end)).getBytes(StandardCharsets.ISO_8859_1);
	}

	static Map<String, Object> ok(Object... fields) {
		Map<String, Object> reply = map("rs", 1);
		reply.putAll(map(fields));
		return reply;
	}

	static Map<String, Object> fail(String reason) {
		return map("rs", 0, "reason", reason);
	}

	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	static int num(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
	}

	static String json(Object value) {
		if (value instanceof Map) {
			StringBuilder out = new StringBuilder("{");
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				out.append(out.length() > 1 ? "," : "").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
			}
			return out.append('}').toString();
		}
		if (value instanceof List) {
			StringBuilder out = new StringBuilder("[");
			for (Object item : (List<?>) value) {
				out.append(out.length() > 1 ? "," : "").append(json(item));
			}
			return out.append(']').toString();
		}
		if (value instanceof String) {
			StringBuilder out = new StringBuilder("\"");
			for (char c : ((String) value).toCharArray()) {
				out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
			}
			return out.append('"').toString();
		}
		return String.valueOf(value);
	}
}
