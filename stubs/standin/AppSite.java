package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

/**
 * Stand-in for the app's own servers: the traffic query sites that the bundled database names
 * (query.example: city pages, plate and driver query forms answering from the posted fields, a
 * captcha image), the two tryrun.php hosts, and the update server with the APK it names.
 */
public final class AppSite {
	/** The newest version the update server offers, and the oldest it still lets run. */
	public static final int LATEST_VERSION = 17;
	public static final int OLDEST_SUPPORTED = 15;
	static final String APP_ID = "16";
	public static final String APK_URL = "http://appserver.example:7500/upgrade/download/AutoQuery-17.apk";

	private static final String[][] OFFENCES = {
		{ "10390", "违反禁令标志指示", "3", "200" },
		{ "16250", "违反道路交通信号灯通行", "6", "200" },
		{ "10190", "不按规定使用灯光", "1", "100" },
	};

	public static void register(Server server) {
		server.route("query.example", 80, "/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) throws IOException {
				return querySite(request);
			}
		});
		Server.Handler tryrun = new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.text(200, "ok");
			}
		};
		server.route("www.service.example", 80, "/tryrun.php", tryrun);
		server.route("www.vendor-service.example", 80, "/tryrun.php", tryrun);
		server.route("appserver.example", 7500, "/upgrade/index.php/client/update", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.text(200, update(request.param("id"), request.param("v")));
			}
		});
		server.route("appserver.example", 7500, "/upgrade/download/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) throws IOException {
				return Server.Reply.bytes("application/vnd.android.package-archive", apk(request.path));
			}
		});
	}

	/** The update reply for the posted app id and version: empty when nothing newer is offered. */
	static String update(String id, String version) {
		int v;
		try {
			v = Integer.parseInt(version);
		} catch (NumberFormatException e) {
			return "";
		}
		if (!APP_ID.equals(id) || v >= LATEST_VERSION) {
			return "";
		}
		int size;
		try {
			size = apk(APK_URL).length;
		} catch (IOException e) {
			return "";
		}
		return "{\"UPDATE\":" + (v < OLDEST_SUPPORTED ? 2 : 1) + ",\"DESC\":\"1.新增城市\\n2.修正查询\",\"SIZE\":"
				+ size + ",\"URL\":\"" + APK_URL + "\",\"V\":" + LATEST_VERSION + "}";
	}

	/** A package, a zip like any APK, named after the path it is served at, of a small real APK's size (48 KB stored). */
	public static byte[] apk(String path) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("assets/name.txt"));
		zip.write(path.substring(path.lastIndexOf('/') + 1).getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		byte[] data = new byte[48 * 1024];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i * 31);
		}
		CRC32 crc = new CRC32();
		crc.update(data);
		ZipEntry stored = new ZipEntry("assets/data.bin");
		stored.setMethod(ZipEntry.STORED);
		stored.setSize(data.length);
		stored.setCompressedSize(data.length);
		stored.setCrc(crc.getValue());
		zip.putNextEntry(stored);
		zip.write(data);
		zip.closeEntry();
		zip.close();
		return bytes.toByteArray();
	}

	static Server.Reply querySite(Server.Request request) throws IOException {
		String path = request.path;
		String city = path.length() > 1 ? path.substring(1, path.indexOf('/', 1) < 0 ? path.length() : path.indexOf('/', 1)) : "";
		// the Guangzhou site answers in GBK, the others in UTF-8
		Charset charset = city.equals("gz") ? Charset.forName("GBK") : StandardCharsets.UTF_8;
		String form = request.query != null ? request.query : new String(request.body, StandardCharsets.ISO_8859_1);
		if (path.endsWith("/vcode.php")) {
			BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
			int color = request.header("Cookie") == null ? 0x9e9e9e : 0x1565c0;
			for (int x = 0; x < 60; x++) {
				for (int y = 0; y < 20; y++) {
					image.setRGB(x, y, (x / 12) % 2 == 0 ? color : 0xffffff);
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			return Server.Reply.bytes("image/png", png.toByteArray());
		}
		String body;
		if (path.endsWith("/wzcx.php") && param(form, "hphm", charset) != null) {
			body = plateResult(param(form, "hphm", charset));
		} else if (path.endsWith("/jsz.php") && param(form, "jszh", charset) != null) {
			body = driverResult(param(form, "jszh", charset), param(form, "xm", charset), city.equals("gz"));
		} else if (path.endsWith(".php")) {
			body = "<form method=\"post\">号牌号码 <input name=\"hphm\"> <input type=\"submit\"></form>";
		} else {
			body = "<h1>" + city + " 交通违法查询</h1><p>请选择查询项目。</p>";
		}
		Server.Reply reply = new Server.Reply(200, "text/html; charset=" + charset.name(), page(body, charset).getBytes(charset));
		if (request.header("Cookie") == null) {
			reply.header("Set-Cookie", "JSESSIONID=" + Integer.toHexString(request.hashCode()) + "; Path=/");
		}
		return reply;
	}

	/** The offences of a plate: as many as its digits sum to, modulo 3, in a table. */
	static String plateResult(String plate) {
		int sum = 0;
		for (char c : plate.toCharArray()) {
			if (Character.isDigit(c)) {
				sum += c - '0';
			}
		}
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < sum % 3; i++) {
			String[] offence = OFFENCES[(sum + i) % OFFENCES.length];
			rows.append("<tr><td>").append(plate).append("</td><td>2026-0").append(i + 1).append("-1").append(sum % 10)
					.append("</td><td>").append(offence[0]).append(' ').append(offence[1]).append("</td><td>")
					.append(offence[2]).append("</td><td>").append(offence[3]).append("</td></tr>\n");
		}
		if (rows.length() == 0) {
			return "<p>没有查询到违法记录。</p>";
		}
		return "<table class=\"wz\">\n<tr><th>号牌号码</th><th>违法时间</th><th>违法行为</th><th>记分</th><th>罚款</th></tr>\n"
				+ rows + "</table>";
	}

	/** A licence's points: the sum of its digits, modulo 13, as a table or as div lists. */
	static String driverResult(String licence, String name, boolean divs) {
		int points = 0;
		for (char c : licence.toCharArray()) {
			if (Character.isDigit(c)) {
				points += c - '0';
			}
		}
		points %= 13;
		String holder = name == null ? "" : name;
		if (divs) {
			return "<div class=\"wz\"><ul><li>驾驶证号</li><li>" + licence + "</li></ul><ul><li>累积记分</li><li>" + points
					+ "</li></ul></div>";
		}
		return "<table class=\"wz\"><tr><td>驾驶员</td><td>" + holder + "</td></tr><tr><td>驾驶证号</td><td>" + licence
				+ "</td></tr><tr><td>累积记分</td><td>" + points + "</td></tr></table>";
	}

	private static String page(String body, Charset charset) {
		return "<html>\n<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + charset.name()
				+ "\"><title>交通违法查询</title></head>\n<body>\n<table class=\"nav\"><tr><td>首页</td></tr></table>\n" + body
				+ "\n</body>\n</html>\n";
	}

	/** A parameter of a form, decoded in the site's charset. */
	static String param(String form, String name, Charset charset) {
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), charset).equals(name)) {
				return URLDecoder.decode(pair.substring(eq + 1), charset);
			}
		}
		return null;
	}
}
