package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stand-in for the picture SDK's servers: the resource host serves a solid placeholder image for
 * every .png or .gif name (a colour of its own per name), and the API host answers any path with a
 * reply packet whose "res" struct carries the result code given as ?result= (see com.a.a.a.c).
 */
public final class MobwinSite {

	public static void register(Server server) {
		server.route("res.imghost.example", 80, "/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) throws IOException {
				String name = request.path.substring(request.path.lastIndexOf('/') + 1);
				String format = name.endsWith(".png") ? "png" : name.endsWith(".gif") ? "gif" : null;
				if (format == null) {
					return Server.Reply.status(404);
				}
				BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
				for (int i = 0; i < 16 * 16; i++) {
					image.setRGB(i % 16, i / 16, name.hashCode() & 0xffffff);
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				ImageIO.write(image, format, out);
				return Server.Reply.bytes("image/" + format, out.toByteArray());
			}
		});
		server.route("api.imghost.example", 80, "/", new Server.Handler() {
			public Server.Reply handle(Server.Request request) throws IOException {
				ByteArrayOutputStream packet = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(packet);
				byte[] name = "res".getBytes(StandardCharsets.UTF_8);
				out.writeShort(name.length);
				out.write(name);
				out.writeInt(6);
				out.writeByte(0);
				out.writeByte(0);
				out.writeInt(Integer.parseInt(request.param("result")));
				return Server.Reply.bytes("application/octet-stream", packet.toByteArray());
			}
		});
	}
}
