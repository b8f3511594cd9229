/*
 * Stand-in for the content and update server: a small HTTP server (com.sun.net.httpserver) that computes
 * every answer from the files in stubs/server/data: video search, single videos and related videos as
 * YouTube-style Atom, the channel category list, channel feeds (Atom and JSON list), the update reply,
 * video files (with Range; at full speed, or at a link speed a test sets), stream lists and thumbnails. Its
 * paths mirror the URLs fixed in the app, so it also answers as the app's HTTP proxy (absolute request URIs
 * are routed by their path). Absolute links in replies are made from the request's Host header.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;

public class ContentServer implements HttpHandler {
	static final File DATA = new File("stubs/server/data");
	static final Charset UTF8 = Charset.forName("UTF-8");
	static final String NS = " xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\""
			+ " xmlns:yt=\"http://gdata.youtube.com/schemas/2007\"";

	HttpServer server;
	/** videos.tsv rows: id, title, category, description, published, views, size. */
	List<String[]> videos;
	/** channels.tsv rows: category, name, title, icon, theme, act, desc, video category. */
	List<String[]> channels;
	Properties update = new Properties();
	byte[] thumb;
	/** The link speed for video files in bytes a second, 0 for full speed; meanwhile other requests wait. */
	public volatile int videoBytesPerSecond;

	/** Starts on the port (0 = any free one) of 127.0.0.1, reading the data from stubs/server/data. */
	public static ContentServer start(int port) throws IOException {
		ContentServer cs = new ContentServer();
		cs.videos = rows("videos.tsv");
		cs.channels = rows("channels.tsv");
		Reader r = new InputStreamReader(new FileInputStream(new File(DATA, "update.properties")), UTF8);
		cs.update.load(r);
		r.close();
		cs.thumb = Files.readAllBytes(new File(DATA, "thumb.png").toPath());
		cs.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		cs.server.createContext("/", cs);
		cs.server.start();
		return cs;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ContentServer cs = start(Integer.parseInt(args[0]));
		System.out.println("content server on http://127.0.0.1:" + cs.getPort());
	}

	static List<String[]> rows(String name) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(new File(DATA, name).toPath(), UTF8)) {
			if (line.length() > 0 && !line.startsWith("#")) rows.add(line.split("\t"));
		}
		return rows;
	}

	public void handle(HttpExchange ex) throws IOException {
		// A proxied request carries an absolute URI; getPath and getRawQuery read both forms.
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = new HashMap<String, String>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
		String host = ex.getRequestHeaders().getFirst("Host");
		String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
		String prefix = "/feeds/api/videos/";

		if (path.equals("/feeds/api/videos")) {
			String term = q.containsKey("q") ? q.get("q").toLowerCase() : "";
			List<String[]> found = new ArrayList<String[]>();
			for (String[] v : videos) {
				// Only q is read, as a case-insensitive substring of the title, and every match
				// comes back in one feed; YouTube's GData search also matched other fields and
				// paged its results by start-index and max-results.
				if (v[1].toLowerCase().contains(term)) found.add(v);
			}
			send(ex, 200, "application/atom+xml; charset=UTF-8", feed(found, base));
		} else if (path.startsWith(prefix) && path.endsWith("/related")) {
			String[] video = video(path.substring(prefix.length(), path.length() - "/related".length()));
			if (video == null) {
				notFound(ex);
				return;
			}
			List<String[]> found = new ArrayList<String[]>();
			for (String[] v : videos) {
				// Related here means the other videos of the same category; YouTube picked related
				// videos by its own ranking, not by category alone.
				if (v[2].equals(video[2]) && v != video) found.add(v);
			}
			send(ex, 200, "application/atom+xml; charset=UTF-8", feed(found, base));
		} else if (path.startsWith(prefix)) {
			String[] video = video(path.substring(prefix.length()));
			if (video == null) {
				notFound(ex);
				return;
			}
			send(ex, 200, "application/atom+xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + entry(video, base, NS));
		} else if (path.equals("/mvcat.php")) {
			StringBuilder b = new StringBuilder("[");
			String cat = null;
			for (String[] c : channels) {
				if (!c[0].equals(cat)) {
					b.append(cat == null ? "" : "]},").append("{\"title\":").append(json(c[0])).append(",\"list\":[");
					cat = c[0];
				} else {
					b.append(",");
				}
				String link = base + "/channels/" + c[1] + (c[5].equals("youtube") ? "/feed" : "/list.json");
				b.append("{\"title\":").append(json(c[2])).append(",\"icon\":").append(json(base + "/" + c[3]))
						.append(",\"theme\":").append(json(c[4])).append(",\"act\":").append(json(c[5]))
						.append(",\"link\":").append(json(link)).append(",\"desc\":").append(json(c[6])).append("}");
			}
			send(ex, 200, "application/json; charset=UTF-8", b.append(cat == null ? "]" : "]}]").toString());
		} else if (path.matches("/channels/[^/]+/(feed|list\\.json)")) {
			String[] parts = path.split("/");
			String[] channel = null;
			for (String[] c : channels) {
				if (c[1].equals(parts[2])) channel = c;
			}
			if (channel == null) {
				notFound(ex);
				return;
			}
			List<String[]> found = new ArrayList<String[]>();
			for (String[] v : videos) {
				if (v[2].equals(channel[7])) found.add(v);
			}
			if (parts[3].equals("feed")) {
				send(ex, 200, "application/atom+xml; charset=UTF-8", feed(found, base));
				return;
			}
			StringBuilder b = new StringBuilder("[");
			for (String[] v : found) {
				b.append(b.length() > 1 ? "," : "").append("{\"title\":").append(json(v[1])).append(",\"desc\":").append(json(v[3]))
						.append(",\"thumb\":").append(json(base + "/thumbs/" + v[0] + ".png"))
						.append(",\"link\":").append(json(base + "/videos/" + v[0] + ".mp4"))
						.append(",\"updated\":").append(json(v[4].substring(0, 19).replace('T', ' '))).append(",\"src\":\"Other\"}");
			}
			send(ex, 200, "application/json; charset=UTF-8", b.append("]").toString());
		} else if (path.equals("/muser.php")) {
			int latest = Integer.parseInt(update.getProperty("version"));
			int ver = Integer.parseInt(q.containsKey("ver") ? q.get("ver") : "0");
			StringBuilder b = new StringBuilder("{\"version\":" + latest);
			if (latest > ver) b.append(",\"url\":").append(json(base + "/" + update.getProperty("package")));
			b.append(",\"q\":").append(update.getProperty("q")).append(",\"settings\":{");
			String sep = "";
			for (String key : new TreeSet<String>(update.stringPropertyNames())) {
				if (!key.startsWith("settings.")) continue;
				String value = update.getProperty(key);
				b.append(sep).append(json(key.substring(9))).append(":").append(json(value.startsWith("/") ? base + value : value));
				sep = ",";
			}
			send(ex, 200, "application/json; charset=UTF-8", b.append("}}").toString());
		} else if (path.equals("/" + update.getProperty("package"))) {
			send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(DATA, update.getProperty("package")).toPath()));
		} else if (path.matches("/videos/[^/]+\\.mp4")) {
			// <id>.mp4 or <id>-<fmt>.mp4: bytes drawn from a generator seeded with the file name, size from the data.
			String name = path.substring(8, path.length() - 4);
			String[] video = video(name.split("-")[0]);
			if (video == null) {
				notFound(ex);
				return;
			}
			byte[] data = new byte[Integer.parseInt(video[6])];
			// Random bytes of the listed size, not a playable MP4, unlike the real video files.
			new Random(name.hashCode()).nextBytes(data);
			int from = 0;
			int code = 200;
			String range = ex.getRequestHeaders().getFirst("Range");
			ex.getResponseHeaders().set("Accept-Ranges", "bytes");
			if (range != null && range.startsWith("bytes=")) {
				// Only the first byte of the range is read, and the reply always runs to the end
				// of the file; a standard HTTP server stops at the requested last byte, so
				// bytes=0-99 gives 100 bytes there but the rest of the whole file here.
				from = Integer.parseInt(range.substring(6, range.indexOf('-')));
				if (from >= data.length) {
					ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
					send(ex, 416, "text/plain", new byte[0]);
					return;
				}
				code = 206;
				ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
			}
			byte[] body = Arrays.copyOfRange(data, from, data.length);
			if (videoBytesPerSecond <= 0 || ex.getRequestMethod().equals("HEAD")) {
				send(ex, code, "video/mp4", body);
				return;
			}
			// A slow link: a tenth of a second's bytes every tenth of a second.
			ex.getResponseHeaders().set("Content-Type", "video/mp4");
			ex.sendResponseHeaders(code, body.length);
			int piece = Math.max(1, videoBytesPerSecond / 10);
			try {
				for (int i = 0; i < body.length; i += piece) {
					ex.getResponseBody().write(body, i, Math.min(piece, body.length - i));
					ex.getResponseBody().flush();
					Thread.sleep(100);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} finally {
				ex.close();
			}
		} else if (path.equals("/get_video_info")) {
			String[] video = video(q.get("video_id"));
			if (video == null) {
				notFound(ex);
				return;
			}
			String url = base + "/videos/" + video[0];
			send(ex, 200, "text/plain; charset=UTF-8", "22|hd|720p|mp4|" + url + "-22.mp4\n18||360p|mp4|" + url + "-18.mp4\n");
		} else if (path.matches("/thumbs/[^/]+\\.png")) {
			// Every thumbnail path gets the same PNG, for any id, known or not, unlike YouTube's
			// per-video images.
			send(ex, 200, "image/png", thumb);
		} else {
			notFound(ex);
		}
	}

	String[] video(String id) {
		for (String[] v : videos) {
			if (v[0].equals(id)) return v;
		}
		return null;
	}

	/** One entry in the shape YDParser reads; ns holds the namespace declarations when it is the root. */
	static String entry(String[] v, String base, String ns) {
		// favoriteCount is fixed at 0 here, where YouTube's GData reported each video's real
		// count.
		return "<entry" + ns + "><id>" + base + "/feeds/api/videos/" + v[0] + "</id><published>" + v[4] + "</published>"
				+ "<title type=\"text\">" + xml(v[1]) + "</title><content type=\"text\">" + xml(v[3]) + "</content>"
				+ "<link rel=\"alternate\" type=\"text/html\" href=\"http://www.youtube.com/watch?v=" + v[0] + "\"/>"
				+ "<media:group><media:category label=\"" + xml(v[2]) + "\" scheme=\"http://gdata.youtube.com/schemas/2007/categories.cat\">"
				+ xml(v[2]) + "</media:category>"
				+ "<media:thumbnail url=\"" + base + "/thumbs/" + v[0] + "-hq.png\" height=\"360\" width=\"480\"/>"
				+ "<media:thumbnail url=\"" + base + "/thumbs/" + v[0] + ".png\" height=\"90\" width=\"120\"/></media:group>"
				+ "<yt:statistics favoriteCount=\"0\" viewCount=\"" + v[5] + "\"/></entry>";
	}

	static String feed(List<String[]> found, String base) {
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><feed" + NS + "><title>Videos</title>");
		for (String[] v : found) {
			b.append(entry(v, base, ""));
		}
		return b.append("</feed>").toString();
	}

	static String xml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	static String json(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void notFound(HttpExchange ex) throws IOException {
		send(ex, 404, "text/plain; charset=UTF-8", "not found");
	}

	static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		send(ex, code, type, body.getBytes(UTF8));
	}

	/** A HEAD request gets the headers and the Content-Length of the body, without the body. */
	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		if (ex.getRequestMethod().equals("HEAD")) {
			ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
			ex.sendResponseHeaders(code, -1);
		} else {
			ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
			ex.getResponseBody().write(body);
		}
		ex.close();
	}
}
