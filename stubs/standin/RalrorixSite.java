package standin;

/**
 * Stand-in for the Ralrorix ad SDK's servers: the init reply naming the file for a key, and that
 * file (resumable with &pointer=, answered with Content-Length, fileflag and filename headers).
 */
public final class RalrorixSite {
	/** The file's length; its bytes are (i % 251). */
	public static final int SIZE = 40000;

	public static void register(Server server) {
		server.route("ad.vendor.example", 7500, "/ralrorix/init", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.text(200, "http://downloads.example:7500/ralrorix/file?key="
						+ request.param("key") + "\n");
			}
		});
		server.route("downloads.example", 7500, "/ralrorix/file", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				String pointer = request.param("pointer");
				int from = pointer == null ? 0 : Math.min(Integer.parseInt(pointer), SIZE);
				byte[] body = new byte[SIZE - from];
				for (int i = 0; i < body.length; i++) {
					body[i] = (byte) ((from + i) % 251);
				}
				return Server.Reply.bytes("application/octet-stream", body)
						.header("fileflag", String.valueOf(from > 0))
						.header("filename", request.param("key") + ".apk");
			}
		});
	}
}
