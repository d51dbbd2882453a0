package standin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's ad config server (ad.vendor.example:7500): the network list of each known
 * package, the house ad page, and the APKs that the house ad and the exit prompt offer.
 */
public final class AdSite {
	/** Ad networks by package: "NAME:slot[:keys]" joined by ';'. An unknown package gets a 404. */
	public static final Map<String, String> NETWORKS = new HashMap<String, String>();

	static {
		NETWORKS.put("com.cymefen.autoquery", "HOUSEAD:0:20;JU:1:ju-autoquery;VPON:2:vpon-autoquery;"
				+ "BAIDU:3:baidu-sid:baidu-sec;ADCHINA:4:69001;YOUMI:5:youmi-id:youmi-secret;"
				+ "RALRORIX:6:ralrorix-autoquery;IMAD:7");
	}

	public static void register(Server server) {
		server.route("ad.vendor.example", 7500, "/ad/getadinit_new.php", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				String networks = NETWORKS.get(request.param("pkg"));
				return networks == null ? Server.Reply.status(404) : Server.Reply.text(200, networks);
			}
		});
		server.route("ad.vendor.example", 7500, "/ad/housead.php", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				if (!NETWORKS.containsKey(request.param("pkg"))) {
					return Server.Reply.status(404);
				}
				return Server.Reply.html("<html><body style=\"margin:0;background:#ffd54f\"><a href=\""
						+ "http://ad.vendor.example:7500/ad/download/AppMajiangNew-67-xyad.apk\">XY四川麻将 免费下载</a></body></html>");
			}
		});
		server.route("ad.vendor.example", 7500, "/ad/download/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) throws IOException {
				return Server.Reply.bytes("application/vnd.android.package-archive", AppSite.apk(request.path));
			}
		});
	}
}
