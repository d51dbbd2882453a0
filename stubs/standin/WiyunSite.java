package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the analytics SDK's hosts: its configuration (which names the commit and event
 * URLs on this same host), the report and event sinks, an app's download and an ad page.
 */
public final class WiyunSite {

	public static void register(Server server) {
		String host = "r.adservice.example";
		server.route(host, 80, "/config", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.json("{\"event_url\":\"r.adservice.example/event\","
						+ "\"commit_url\":\"r.adservice.example/commit\",\"update_interval\":3600000}");
			}
		});
		Server.Handler ok = new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.text(200, "ok");
			}
		};
		server.route(host, 80, "/commit", ok);
		server.route(host, 80, "/event", ok);
		server.route(host, 80, "/apk/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) throws IOException {
				return Server.Reply.bytes("application/vnd.android.package-archive",
						("stand-in APK " + request.path).getBytes(StandardCharsets.UTF_8));
			}
		});
		server.route(host, 80, "/page", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.html("<html><body><h1>App</h1><p>An app to download.</p></body></html>");
			}
		});
	}
}
