package standin;

/**
 * Stand-in for the Ju ad server (ad.example): the ad reply in its document.write(...) / HIAD.*
 * shape, the action reports, a download page and its APK (juapp.apk); and for the two geo services that
 * GeoLocationManager asks (ditu.google.cn, www.google.com), each answering in the shape it parses.
 * The ADID "nofill" gets the empty reply of a slot with no ad; an ADID ending in "ext" gets an ad
 * whose clicks open in the external browser (hiad2ext).
 */
public final class JuSite {
	public static void register(Server server) {
		server.route("ad.example", 80, "/result.ad", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				String adId = request.param("ADID");
				if (adId == null || adId.length() == 0 || adId.equals("nofill")) {
					return Server.Reply.text(200, "");
				}
				// no ")" inside the fragment: the SDK cuts it at the first one
				return Server.Reply.text(200, "document.write(\"<a href='http://ad.example/app.html'>"
						+ "<div style='background:#1565c0;color:#fff;height:48px'>Ju " + adId + " " + request.param("SzWid")
						+ "x" + request.param("SzLen") + "</div></a>\");\n"
						+ "HIAD.app_package_name=com.example.juapp;\n"
						+ "HIAD.ad_can_be_closed=Y;\n"
						+ "HIAD.action_url=http%3A%2F%2Fad.example%2Fapp.html;\n"
						+ "HIAD.action_report_url=http://ad.example/report.ad?ADID=" + adId + "&type=@actionType;\n"
						+ (adId.endsWith("ext") ? "HIAD.open=hiad2ext;\n" : ""));
			}
		});
		server.route("ad.example", 80, "/report.ad", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.text(200, "ok");
			}
		});
		server.route("ad.example", 80, "/app.html", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.html("<html><body><a href='http://ad.example/app.apk'>Download</a></body></html>");
			}
		});
		server.route("ad.example", 80, "/app.apk", new Server.Handler() {
			public Server.Reply handle(Server.Request request) throws java.io.IOException {
				// a package com.example.juapp with only its manifest, made by aapt
				return Server.Reply.bytes("application/vnd.android.package-archive",
						java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/standin/juapp.apk")));
			}
		});
		server.route("ditu.google.cn", 80, "/maps/geo", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.json("{\"Placemark\":[{\"address\":\"中国广东省广州市天河路1号\",\"AddressDetails\":"
						+ "{\"Country\":{\"CountryName\":\"中国\",\"AdministrativeArea\":{\"AdministrativeAreaName\":\"广东省\","
						+ "\"Locality\":{\"LocalityName\":\"广州市\"}}}}}]}");
			}
		});
		server.route("www.google.com", 80, "/loc/json", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.json("{\"location\":{\"latitude\":23.13,\"longitude\":113.26,\"address\":"
						+ "{\"country\":\"中国\",\"region\":\"广东省\",\"city\":\"广州市\",\"street\":\"天河路\",\"street_number\":\"1号\"}}}");
			}
		});
	}
}
