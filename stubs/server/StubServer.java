/*
 * Stand-in for the app's servers, which are not to be had here. stubs/hosts points their names at
 * this machine. On port 3000 it serves the files under root (the date list and draws in data/,
 * images in img/), /newsList and /newsDetail?id= from root/news.json. On port 80 it records each
 * device id sent to /manager/site/testAndroidNoti/device_id/.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StubServer {

	public static File root = new File(System.getProperty("stub.root", "stubs/www"));
	public static final List<String> deviceIds = new CopyOnWriteArrayList<String>();
	private static final String DEVICE_PATH = "/manager/site/testAndroidNoti/device_id/";
	private static boolean started;

	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		HttpServer web = HttpServer.create(new InetSocketAddress(3000), 0);
		web.createContext("/", StubServer::serve);
		web.start();
		HttpServer push = HttpServer.create(new InetSocketAddress(80), 0);
		push.createContext(DEVICE_PATH, exchange -> {
			deviceIds.add(exchange.getRequestURI().getPath().substring(DEVICE_PATH.length()));
			reply(exchange, 200, "ok".getBytes("UTF-8"));
		});
		push.start();
		started = true;
	}

	private static void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		try {
			if (path.equals("/newsList") || path.equals("/newsDetail")) {
				JSONArray news = new JSONObject(new String(Files.readAllBytes(new File(root, "news.json").toPath()),
						"UTF-8")).getJSONArray("data");
				JSONObject answer = new JSONObject();
				for (int i = 0; i < news.length(); i++) {
					JSONObject item = news.getJSONObject(i);
					if (path.equals("/newsList")) {
						item.remove("lottery_news_content");
					} else if (query != null && query.matches("(.*&)?id=" + item.getString("lottery_news_id") + "(&.*)?")) {
						answer.put("data", item);
					}
				}
				if (path.equals("/newsList")) {
					answer.put("data", news);
				}
				reply(exchange, answer.has("data") ? 200 : 404, answer.toString().getBytes("UTF-8"));
			} else {
				File file = new File(root, path);
				if (file.isFile()) {
					reply(exchange, 200, Files.readAllBytes(file.toPath()));
				} else {
					reply(exchange, 404, new byte[0]);
				}
			}
		} catch (Exception e) {
			reply(exchange, 500, String.valueOf(e).getBytes("UTF-8"));
		}
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
