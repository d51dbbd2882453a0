package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Plain stand-in for the com.norvivia ad host: one ad in the XML shape AdXmlHandler reads (a
 * banner or a fullscreen ad, as the request's type asks; space "html" gets an html.zip creative,
 * spaces "mail" and "share" those click kinds), solid PNG creatives of the size their name gives,
 * and trackers, landing page and share/mail gateway that answer "ok".
 */
public final class NorviViaSite {

	static final String HOST = "ad.norvivia.example";
	static final String BASE = "http://" + HOST;

	public static void register(Server server) {
		server.route(HOST, 80, "/ad", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return new Server.Reply(200, "text/xml; charset=utf-8", ad(request).getBytes(StandardCharsets.UTF_8));
			}
		});
		server.route(HOST, 80, "/res/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) throws IOException {
				if (request.path.endsWith("html.zip")) {
					return Server.Reply.bytes("application/zip", htmlZip());
				}
				Matcher size = Pattern.compile("(\\d+)x(\\d+)\\.png$").matcher(request.path);
				return size.find() ? Server.Reply.bytes("image/png", png(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2))))
						: Server.Reply.status(404);
			}
		});
		server.route(HOST, 80, "/landing", new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.html("<html><head><title>Landing</title></head><body>Ad landing page</body></html>");
			}
		});
		Server.Handler ok = new Server.Handler() {
			public Server.Reply handle(Server.Request request) {
				return Server.Reply.text(200, "ok");
			}
		};
		server.route(HOST, 80, "/track/", ok);
		server.route(HOST, 80, "/gateway", ok);
	}

	static String ad(Server.Request request) {
		String sid = String.valueOf(request.param("sid"));
		boolean banner = "banner".equals(request.param("type"));
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
		xml.append("<ad type=\"").append(banner ? "banner" : "fullscreen").append("\" id=\"").append(sid).append("\">");
		xml.append("<img duration=\"5\" dld_base=\"").append(BASE).append("/res/\">");
		if (sid.equals("html")) {
			xml.append("<url width=\"320\" height=\"480\" value=\"").append(sid).append(".html.zip\"/>");
		} else if (banner) {
			xml.append("<url width=\"320\" height=\"50\" value=\"b320x50.png\"/><url width=\"480\" height=\"75\" value=\"b480x75.png\"/>");
		} else {
			xml.append("<url width=\"320\" height=\"480\" value=\"f320x480.png\"/><url width=\"480\" height=\"800\" value=\"f480x800.png\"/>");
		}
		xml.append("</img><gateway url=\"").append(BASE).append("/gateway\"/>");
		if (sid.equals("html")) {
			xml.append("<clk type=\"none\"/>");
		} else if (sid.equals("mail")) {
			xml.append("<clk type=\"mail\"><to>service@ad.norvivia.example</to><subject>Offer</subject><content>Send me the offer.</content></clk>");
		} else if (sid.equals("share")) {
			xml.append("<clk type=\"share\"/>");
		} else {
			xml.append("<clk type=\"web\" url=\"").append(BASE).append("/landing\"/>");
		}
		if (!banner) {
			xml.append("<need-logo/>");
		}
		xml.append("<share><subject>Look at this</subject><content>Hello,\n\nA good offer for you.\n\nBye</content></share>");
		xml.append("<tracks><impression>").append(BASE).append("/track/imp?sid=").append(sid).append("</impression>");
		xml.append("<click>").append(BASE).append("/track/clk?sid=").append(sid).append("</click></tracks>");
		return xml.append("</ad>").toString();
	}

	static byte[] png(int width, int height) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(0x1565C0));
		graphics.fillRect(0, 0, width, height);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static byte[] htmlZip() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("ad/"));
		zip.putNextEntry(new ZipEntry("ad/hdtmobileindex.html"));
		zip.write(("<html><body style=\"background:#1565C0\"><a href=\"" + BASE + "/landing\">Open the offer</a></body></html>")
				.getBytes(StandardCharsets.UTF_8));
		zip.close();
		return out.toByteArray();
	}
}
