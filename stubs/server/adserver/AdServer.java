/*
 * Stand-in for the Mango ad server, which can't be had here. It answers the push client's
 * requests on this machine from an ads file (the ads list and the push settings), records what it
 * was sent, and serves each ad's page and the file that the page links to. "{server}" in the ads
 * file stands for this server's own address. Starting it points the client's setting, the system
 * property mango.server, at it.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdServer {
	/** The size of each file served under /files/. */
	public static final int FILE_SIZE = 64 * 1024;

	/** "path body" of each request, in the order they came. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private final HttpServer server;
	private final String ads;

	public AdServer(File adsFile) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		ads = new String(Files.readAllBytes(adsFile.toPath()), StandardCharsets.UTF_8).replace("{server}", url());
		server.createContext("/", this::handle);
		server.start();
		System.setProperty("mango.server", url());
	}

	public String url() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The requests made to path, each as its body. */
	public List<String> bodies(String path) {
		List<String> bodies = new ArrayList<String>();
		synchronized (requests) {
			for (String request : requests) {
				if (request.startsWith(path + " ")) {
					bodies.add(request.substring(path.length() + 1));
				}
			}
		}
		return bodies;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
		requests.add(path + " " + body);
		byte[] answer;
		String type = "application/json; charset=utf-8";
		if (path.equals("/appinfo") || path.equals("/push")) {
			answer = ads.getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/page/")) {
			String id = path.substring("/page/".length());
			type = "text/html; charset=utf-8";
			answer = ("<html><body><h1>Ad " + id + "</h1><a href=\"" + url() + "/files/ad" + id
					+ ".apk\">download</a></body></html>").getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/files/")) {
			type = "application/vnd.android.package-archive";
			answer = new byte[FILE_SIZE];
			byte[] name = path.getBytes(StandardCharsets.UTF_8);
			for (int i = 0; i < answer.length; i++) {
				answer[i] = name[i % name.length];
			}
		} else {
			answer = "{\"status\":0}".getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) != -1; ) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}
}
