package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the servers that the app and its SDKs call: one HTTP server on the loopback
 * address that the hosts file (-Djdk.net.hosts.file) gives each host name. Every area adds its
 * routes in its own site class, listed in SITES.
 */
public final class Server {

	/** Answers one request. */
	public interface Handler {
		Reply handle(Request request) throws IOException;
	}

	private static final String[] SITES = {
		"standin.MCLibSite", "standin.ShareSite", "standin.AppSite", "standin.AdSite",
		"standin.JuSite", "standin.VponSite", "standin.NorviViaSite", "standin.WiyunSite",
		"standin.MobwinSite", "standin.ZalbevoSite", "standin.RalrorixSite", "standin.LanrorenSite",
	};

	private static final String RUNNING = "standin.running";
	private static Server instance;

	private final Map<String, HttpServer> servers = new HashMap<String, HttpServer>();
	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
	/** Every request received, oldest first, for tests to read. */
	public final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());

	/**
	 * Starts the server with every site's routes, once per class loader: a new Robolectric sandbox
	 * loads this class again, and its start stops the servers of the one before.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized Server start() {
		if (instance == null) {
			List<HttpServer> running = (List<HttpServer>) System.getProperties().get(RUNNING);
			if (running == null) {
				running = new ArrayList<HttpServer>();
				System.getProperties().put(RUNNING, running);
			}
			for (HttpServer server : running) {
				server.stop(0);
			}
			running.clear();
			instance = new Server();
			for (String site : SITES) {
				try {
					Class.forName(site).getMethod("register", Server.class).invoke(null, instance);
				} catch (ClassNotFoundException e) {
					// that area has no site yet
				} catch (Exception e) {
					throw new IllegalStateException(site, e);
				}
			}
		}
		return instance;
	}

	/** Serves requests to host:port whose path starts with pathPrefix; the longest prefix wins. */
	@SuppressWarnings("unchecked")
	public synchronized void route(String host, int port, String pathPrefix, Handler handler) {
		routes.put(host.toLowerCase() + ":" + port + pathPrefix, handler);
		try {
			InetAddress address = InetAddress.getByName(host);
			String key = address.getHostAddress() + ":" + port;
			if (!servers.containsKey(key)) {
				HttpServer server = HttpServer.create(new InetSocketAddress(address, port), 50);
				server.createContext("/", new Dispatcher(port));
				server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
				server.start();
				servers.put(key, server);
				((List<HttpServer>) System.getProperties().get(RUNNING)).add(server);
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot serve " + host + ":" + port, e);
		}
	}

	private synchronized Handler find(String hostPort, String path) {
		Handler best = null;
		int bestLength = -1;
		for (Map.Entry<String, Handler> route : routes.entrySet()) {
			String key = route.getKey();
			if (key.startsWith(hostPort + "/") && (hostPort + path).startsWith(key) && key.length() > bestLength) {
				best = route.getValue();
				bestLength = key.length();
			}
		}
		return best;
	}

	private final class Dispatcher implements HttpHandler {
		private final int port;

		Dispatcher(int port) {
			this.port = port;
		}

		public void handle(HttpExchange exchange) throws IOException {
			Request request = new Request(exchange, port);
			received.add(request);
			Handler handler = find(request.host + ":" + port, request.path);
			Reply reply;
			try {
				reply = handler == null ? Reply.status(404) : handler.handle(request);
			} catch (Exception e) {
				reply = Reply.text(500, String.valueOf(e));
			}
			for (Map.Entry<String, String> header : reply.headers.entrySet()) {
				exchange.getResponseHeaders().add(header.getKey(), header.getValue());
			}
			if (reply.contentType != null) {
				exchange.getResponseHeaders().set("Content-Type", reply.contentType);
			}
			boolean head = "HEAD".equals(request.method);
			exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
			if (!head) {
				OutputStream out = exchange.getResponseBody();
				out.write(reply.body);
				out.close();
			}
			exchange.close();
		}
	}

	/** One request as received. */
	public static final class Request {
		public final String method;
		public final String host;
		public final String path;
		public final String query;
		public final Map<String, List<String>> headers;
		public final byte[] body;

		Request(HttpExchange exchange, int port) throws IOException {
			method = exchange.getRequestMethod();
			String hostHeader = exchange.getRequestHeaders().getFirst("Host");
			host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
			path = exchange.getRequestURI().getRawPath();
			query = exchange.getRequestURI().getRawQuery();
			headers = new HashMap<String, List<String>>(exchange.getRequestHeaders());
			body = readAll(exchange.getRequestBody());
		}

		public String header(String name) {
			for (Map.Entry<String, List<String>> header : headers.entrySet()) {
				if (header.getKey().equalsIgnoreCase(name)) {
					return header.getValue().get(0);
				}
			}
			return null;
		}

		public String text() {
			return new String(body, StandardCharsets.UTF_8);
		}

		/** A parameter of the query string or of a form-encoded body, decoded as UTF-8. */
		public String param(String name) {
			String value = param(query, name);
			return value != null ? value : param(text(), name);
		}

		private static String param(String form, String name) {
			if (form == null) {
				return null;
			}
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				if (URLDecoder.decode(key, StandardCharsets.UTF_8).equals(name)) {
					return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				}
			}
			return null;
		}
	}

	/** One reply. */
	public static final class Reply {
		public final int status;
		public final String contentType;
		public final byte[] body;
		public final Map<String, String> headers = new LinkedHashMap<String, String>();

		public Reply(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		public static Reply status(int status) {
			return new Reply(status, null, new byte[0]);
		}

		public static Reply text(int status, String text) {
			return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
		}

		public static Reply json(String json) {
			return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
		}

		public static Reply html(String html) {
			return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
		}

		public static Reply bytes(String contentType, byte[] body) {
			return new Reply(200, contentType, body);
		}

		public Reply header(String name, String value) {
			headers.put(name, value);
			return this;
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Runs the stand-in server alone until the process is stopped. */
	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stand-in server up");
		Thread.currentThread().join();
	}
}
