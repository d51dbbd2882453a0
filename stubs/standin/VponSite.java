package standin;

/**
 * Stand-in for the Vpon ad server (cn.api.ads.example): a JSON ad for /api/webviewAdReq, an empty
 * JSON acknowledgement for the impression and click reports. The SDK's requests are sealed with a
 * key the build does not have, so they end before reaching it.
 */
public final class VponSite {

	public static void register(Server server) {
		server.route("cn.api.ads.example", 80, "/api/webviewAdReq", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.json("{\"adId\":\"vpon-1\",\"poiId\":\"\","
						+ "\"html\":\"<a href='http://cn.api.ads.example/landing'>Vpon</a>\"}");
			}
		});
		Server.Handler ack = new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.json("{}");
			}
		};
		server.route("cn.api.ads.example", 80, "/api/webviewAdImp", ack);
		server.route("cn.api.ads.example", 80, "/api/webviewAdClick", ack);
		server.route("cn.api.ads.example", 80, "/poi_ad/", ack);
	}
}
