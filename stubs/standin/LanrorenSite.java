package standin;

import java.util.Arrays;
import java.util.Base64;

/**
 * Plain stand-in for the lanroren app-wall host (downloads.example:7500): one app in the app list,
 * its APK bytes for the download link, and a small PNG for its pictures.
 */
public final class LanrorenSite {

	static final String BASE = "http://downloads.example:7500/AppManager/";
	/** The one app of the list. */
	public static final long APP_ID = 1;
	/** The stand-in APK: a zip header followed by filler, long enough for several progress steps. */
	public static final byte[] APK = new byte[4000];
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4Y2wMRwzEcQD7ExMhLF3NIwAAAABJRU5ErkJggg==");

	static {
		Arrays.fill(APK, (byte) 0x2a);
		System.arraycopy(new byte[] { 'P', 'K', 3, 4 }, 0, APK, 0, 4);
	}

	public static void register(Server server) {
		server.route("downloads.example", 7500, "/AppManager/index.php/AppPoster/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.json("[{\"id\":" + APP_ID + ",\"name\":\"Demo App\",\"description\":\"A demo app\","
						+ "\"content\":\"" + BASE + "images/cover.png\",\"img_url\":\"" + BASE + "images/icon.png\","
						+ "\"imgs_url1\":\"" + BASE + "images/shot1.png\",\"file_url\":\"apps/demo.apk\","
						+ "\"packagename\":\"com.example.demo\",\"net_url\":\"\",\"play_url\":\"\",\"type\":1,"
						+ "\"point\":0,\"file_size\":" + APK.length + ",\"condition\":0}]");
			}
		});
		server.route("downloads.example", 7500, "/AppManager/index.php/AppPoster/mgPdownLog/downMore", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				if (!String.valueOf(APP_ID).equals(request.param("appid"))) {
					return Server.Reply.status(404);
				}
				return Server.Reply.bytes("application/vnd.android.package-archive", APK);
			}
		});
		server.route("downloads.example", 7500, "/AppManager/images/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.bytes("image/png", PNG);
			}
		});
	}
}
