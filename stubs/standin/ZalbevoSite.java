package standin;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Zalbevo offer wall's servers: the offer list page (one offer, its download link
 * carrying the offer fields), the offer APKs (plain bytes), the device report and the install-step
 * report ({"status":1} when an ad_id is given).
 */
public final class ZalbevoSite {
	public static final String OFFER_LINK = "http://downloads.example:7500/zalbevo/apk/com.example.offer.apk"
			+ "?pack_name=com.example.offer&ad_id=101&active_time=3&down=1&add_kj=true"
			+ "&ad_name=%E8%AF%95%E7%8E%A9&setup_tips=00&befour_tips=00&cate=%E6%B3%A8%E5%86%8C";

	public static void register(Server server) {
		server.route("appserver.example", 7500, "/zalbevo/offers", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.html("<html><body><a href=\"" + OFFER_LINK.replace("&", "&amp;")
						+ "\">试玩</a></body></html>");
			}
		});
		server.route("appserver.example", 7500, "/zalbevo/connect", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.json("{\"status\":1}");
			}
		});
		server.route("appserver.example", 7500, "/zalbevo/step", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.text(200, "{\"status\":" + (request.param("ad_id") != null ? 1 : 0) + "}");
			}
		});
		server.route("downloads.example", 7500, "/zalbevo/apk/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.bytes("application/vnd.android.package-archive",
						("APK " + request.path).getBytes(StandardCharsets.UTF_8));
			}
		});
	}
}
