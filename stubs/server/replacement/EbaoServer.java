/*
 * The replacement for the app's backend (a test-side stand-in, not the real service): an HTTP server on
 * 127.0.0.1 that answers POST /ebao123/port.htm with the form fields action, data and appver. It holds
 * tables loaded from a JSON data file (stubs/server/data.json unless the system property ebao.data names
 * another) and computes each reply from those tables and the request; writes change the tables. Replies are
 * the app's own DTO classes written with Gson. Areas add their actions with on(code, action).
 */
package replacement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class EbaoServer {

	/** One request: its action, its data JSON, and the user of its session (null without one). */
	public static class Call {
		public String action;
		public JsonObject data = new JsonObject();
		public String userId;
		String newSession;

		public String str(String key) {
			JsonElement e = data.get(key);
			return e == null || e.isJsonNull() ? null : e.getAsString();
		}

		public int num(String key, int def) {
			String s = str(key);
			try {
				return s == null || s.isEmpty() ? def : Integer.parseInt(s);
			} catch (NumberFormatException e) {
				return def;
			}
		}

		/** Starts a session for the user (login, registration check, SMS type 3). */
		public void startSession(String user) {
			newSession = "JSESSIONID=" + UUID.randomUUID();
			userId = user;
		}
	}

	public static final Gson GSON = new GsonBuilder().serializeNulls().create();

	private final HttpServer http;
	private final String dataFile;
	private final Map<String, Function<Call, Object>> actions = new HashMap<>();
	private final Map<String, Function<String, String>> pages = new HashMap<>();
	private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
	final Map<String, String> sessions = new ConcurrentHashMap<>();
	/** SMS gateway stand-in: the last code sent to each phone. */
	public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	public JsonObject db;
	private final Map<String, Function<String, byte[]>> images = new HashMap<>();

	public EbaoServer(String dataFile, int port) throws IOException {
		this.dataFile = dataFile;
		reload();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		on("2501", this::globalConf);
		ServerActions.registerAll(this);
	}

	public static EbaoServer start(String dataFile) throws IOException {
		return start(dataFile, 0);
	}

	/** Starts on the given port (0: a free one). */
	public static EbaoServer start(String dataFile, int port) throws IOException {
		EbaoServer s = new EbaoServer(dataFile, port);
		s.http.start();
		return s;
	}

	public static String defaultDataFile() {
		return System.getProperty("ebao.data", "stubs/server/data.json");
	}

	/** Base address of the app's backend, as RequestConfig reads it from ebao.base.url. */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/ebao123";
	}

	public void stop() {
		http.stop(0);
	}

	/** Loads the tables again from the data file, dropping every write, session and SMS code. */
	public synchronized void reload() throws IOException {
		db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
		sessions.clear();
		smsCodes.clear();
	}

	public void on(String action, Function<Call, Object> handler) {
		actions.put(action, handler);
	}

	/** A GET page under /ebao123/, given the rest of its path and answering HTML or null. */
	public void page(String prefix, Function<String, String> handler) {
		pages.put(prefix, handler);
	}

	/** Any other path, GET or POST: its form (query and body) in, a reply written with Gson out. */
	public void route(String path, Function<Map<String, String>, Object> handler) {
		routes.put(path, handler);
	}

	public JsonArray table(String name) {
		JsonArray t = db.getAsJsonArray(name);
		if (t == null) {
			t = new JsonArray();
			db.add(name, t);
		}
		return t;
	}

	/** The first row of the table whose key equals value, or null. */
	public JsonObject row(String table, String key, String value) {
		for (JsonElement e : table(table)) {
			JsonElement v = e.getAsJsonObject().get(key);
			if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** A GET image under /ebao123/, given the rest of its path and answering its bytes (sent as image/png) or null. */
	public void image(String prefix, Function<String, byte[]> handler) {
		images.put(prefix, handler);
	}

	public static <T> T as(JsonElement e, Class<T> cls) {
		return GSON.fromJson(e, cls);
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/port.htm")) {
				Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				Call call = new Call();
				call.action = form.get("action");
				if (form.get("data") != null && !form.get("data").isEmpty()) {
					call.data = JsonParser.parseString(form.get("data")).getAsJsonObject();
				}
				String cookie = ex.getRequestHeaders().getFirst("Cookie");
				call.userId = cookie == null ? null : sessions.get(cookie.split(";")[0].trim());
				Function<Call, Object> handler = actions.get(call.action);
				Object reply;
				synchronized (this) {
					reply = handler == null ? code("1070") : handler.apply(call);
				}
				if (call.newSession != null) {
					sessions.put(call.newSession, call.userId == null ? "" : call.userId);
					ex.getResponseHeaders().add("Set-Cookie", call.newSession + "; Path=/ebao123");
				}
				send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply));
				return;
			}
			Function<Map<String, String>, Object> route = routes.get(path);
			if (route != null) {
				String query = ex.getRequestURI().getRawQuery();
				Map<String, String> form = parseForm(query == null ? "" : query);
				form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
				Object reply;
				synchronized (this) {
					reply = route.apply(form);
				}
				send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply));
				return;
			}
			for (Map.Entry<String, Function<String, String>> p : pages.entrySet()) {
				String prefix = "/ebao123/" + p.getKey();
				if (path.startsWith(prefix)) {
					String query = ex.getRequestURI().getRawQuery();
					String html = p.getValue().apply(path.substring(prefix.length()) + (query == null ? "" : "?" + query));
					if (html != null) {
						send(ex, 200, "text/html;charset=UTF-8", html);
						return;
					}
				}
			}
			for (Map.Entry<String, Function<String, byte[]>> i : images.entrySet()) {
				String prefix = "/ebao123/" + i.getKey();
				byte[] bytes = path.startsWith(prefix) ? i.getValue().apply(path.substring(prefix.length())) : null;
				if (bytes != null) {
					ex.getResponseHeaders().set("Content-Type", "image/png");
					ex.sendResponseHeaders(200, bytes.length);
					try (OutputStream o = ex.getResponseBody()) {
						o.write(bytes);
					}
					return;
				}
			}
			send(ex, 404, "text/plain", "not found");
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e));
		}
	}

	static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(b);
		}
	}

	static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				form.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	/** A reply with only a code. */
	public static com.valrevan.ebao123.common.dto.BaseDTO code(String code) {
		return new com.valrevan.ebao123.common.dto.BaseDTO(code);
	}

	// ---- 2501 global configuration ----

	private Object globalConf(Call c) {
		com.valrevan.ebao123.common.dto.global.GlobalConfDTO dto = new com.valrevan.ebao123.common.dto.global.GlobalConfDTO();
		dto.setCode("0");
		dto.setData15203(docFilter("15203"));
		dto.setData15303(docFilter("15303"));
		com.valrevan.ebao123.common.dto.find.filter.FindHosFilterParentListDTO parents = new com.valrevan.ebao123.common.dto.find.filter.FindHosFilterParentListDTO();
		parents.setCode("0");
		parents.setList(new java.util.ArrayList<>());
		for (JsonElement e : table("filterConditions")) {
			parents.getList().add(as(e, com.valrevan.ebao123.common.dto.SettingConditionDTO.class));
		}
		dto.setData9400(parents);
		dto.setData9500(hosFilter());
		return dto;
	}

	/** The document filter lists (15203 or 15303) from the docLabels table, grouped by their list. */
	public com.valrevan.ebao123.std.docss.dto.DocSsFilterDTO docFilter(String dic) {
		JsonObject lists = new JsonObject();
		for (String l : new String[] { "siTypeList", "medTypeList", "medRegnList", "pSiCatList" }) {
			lists.add(l, new JsonArray());
		}
		for (JsonElement e : table("docLabels")) {
			JsonObject r = e.getAsJsonObject();
			if (dic.equals(r.get("dic").getAsString())) {
				lists.getAsJsonArray(r.get("list").getAsString()).add(r);
			}
		}
		lists.addProperty("code", "0");
		return as(lists, com.valrevan.ebao123.std.docss.dto.DocSsFilterDTO.class);
	}

	/** The hospital filter groups (REGN, HOSP01..03) from the dict table. */
	public com.valrevan.ebao123.common.dto.find.filter.FindHosFilterInfoDTO hosFilter() {
		JsonObject map = new JsonObject();
		for (JsonElement e : table("dict")) {
			JsonObject r = e.getAsJsonObject();
			String g = r.get("groupId").getAsString();
			if (!map.has(g)) {
				JsonObject group = new JsonObject();
				group.addProperty("groupId", g);
				group.addProperty("groupName", r.get("groupName").getAsString());
				group.add("groupList", new JsonArray());
				map.add(g, group);
			}
			map.getAsJsonObject(g).getAsJsonArray("groupList").add(r);
		}
		JsonObject dto = new JsonObject();
		dto.addProperty("code", "0");
		dto.add("dataMap", map);
		return as(dto, com.valrevan.ebao123.common.dto.find.filter.FindHosFilterInfoDTO.class);
	}
}
