package standin;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the share server (the mc_share_domain_url string, sdk.social-share.example/sharesdk/share/):
 * the sites a language offers, each user's bound sites in memory, the bind page and its form,
 * unbind, and share to bound sites. Replies are {"rs":1,...} or {"rs":0,"reason":...}.
 */
public final class ShareSite {

	static final String HOST = "sdk.social-share.example";
	static final String BASE = "http://" + HOST + "/sharesdk/share/";
	/** id, name, the languages that offer it ("" = every language). */
	static final String[][] SITES = {
		{ "1", "新浪微博", "zh" }, { "2", "腾讯微博", "zh" }, { "3", "Twitter", "" }, { "4", "Facebook", "" },
	};
	static final byte[] ICON = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGNQSjuDFTEMLQkADDdVAWv02k4AAAAASUVORK5CYII=");

	private final Map<String, Set<String>> bound = new HashMap<String, Set<String>>();

	public static void register(Server server) {
		final ShareSite site = new ShareSite();
		server.route(HOST, 80, "/sharesdk/share/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return site.handle(request);
			}
		});
	}

	synchronized Server.Reply handle(Server.Request request) {
		String action = request.path.substring(request.path.lastIndexOf('/') + 1);
		String user = request.param("userId");
		String siteId = request.param("siteId");
		Set<String> sites = bound.get(user);
		if (sites == null) {
			sites = new TreeSet<String>();
			bound.put(user, sites);
		}
		if (action.startsWith("icon")) {
			return Server.Reply.bytes("image/png", ICON);
		} else if (action.equals("sites.do")) {
			String lan = String.valueOf(request.param("lan")).toLowerCase();
			return Server.Reply.json(list(user, sites, lan, false));
		} else if (action.equals("bindSites.do")) {
			return Server.Reply.json(list(user, sites, "", true));
		} else if (action.equals("bindPage.do")) {
			return Server.Reply.html("<html><body><form method=\"post\" action=\"bind.do\">"
					+ "<input type=\"hidden\" name=\"userId\" value=\"" + user + "\"/>"
					+ "<input type=\"hidden\" name=\"siteId\" value=\"" + siteId + "\"/>"
					+ "<input type=\"submit\" value=\"Bind\"/></form></body></html>");
		} else if (action.equals("bind.do")) {
			if (name(siteId) == null) {
				return Server.Reply.status(404);
			}
			sites.add(siteId);
			return Server.Reply.html("<html><body>" + name(siteId) + ": bound</body></html>");
		} else if (action.equals("unbind.do")) {
			return Server.Reply.json(sites.remove(siteId) ? "{\"rs\":1}" : "{\"rs\":0,\"reason\":\"not_bound\"}");
		} else if (action.equals("share.do")) {
			String ids = request.param("siteIds");
			String content = request.param("content");
			if (ids == null || ids.isEmpty() || content == null || content.isEmpty()) {
				return Server.Reply.json("{\"rs\":0,\"reason\":\"empty\"}");
			}
			for (String id : ids.split(",")) {
				if (!sites.contains(id)) {
					return Server.Reply.json("{\"rs\":0,\"reason\":\"not_bound\"}");
				}
			}
			return Server.Reply.json("{\"rs\":1}");
		}
		return Server.Reply.status(404);
	}

	private static String name(String id) {
		for (String[] site : SITES) {
			if (site[0].equals(id)) {
				return site[1];
			}
		}
		return null;
	}

	private static String list(String user, Set<String> sites, String lan, boolean boundOnly) {
		StringBuilder json = new StringBuilder("{\"rs\":1,\"list\":[");
		for (String[] site : SITES) {
			boolean isBound = sites.contains(site[0]);
			if (boundOnly ? !isBound : !(site[2].isEmpty() || lan.startsWith(site[2]))) {
				continue;
			}
			if (json.charAt(json.length() - 1) == '}') {
				json.append(',');
			}
			json.append("{\"id\":").append(site[0]).append(",\"name\":\"").append(site[1])
					.append("\",\"icon\":\"").append(BASE).append("icon").append(site[0]).append(".png\",\"url\":\"")
					.append(BASE).append("bindPage.do?userId=").append(user).append("&siteId=").append(site[0])
					.append("\",\"bind\":").append(isBound ? 1 : 0).append('}');
		}
		return json.append("]}").toString();
	}
}
