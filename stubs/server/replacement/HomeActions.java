/*
 * Part of the replacement backend (test-side stand-in): the actions of the home tab (banner, news, images),
 * computed from the server's tables: turnImgs (banner slides), news (articles with their image ids and publish
 * time) and images (PNG bytes kept in base64).
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.ebao123.std.docssinfo.dto.DocSsInfoListDTO;
import com.valrevan.ebao123.std.home.dto.TurnImgDTO;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

public class HomeActions {

	static void register(EbaoServer server) {
		server.on("2101", c -> turnImg(server, c));
		server.on("14101", c -> newsList(server, c));
		server.image("common/image/", rest -> image(server, rest));
		server.image("common/thumbimage/", rest -> image(server, rest));
		server.page("docssinfo/detail.htm", rest -> article(server, param(rest, "infoId")));
	}

	/** 2101: the first num slides by their order; a slide's link on this server becomes an address. */
	static Object turnImg(EbaoServer server, EbaoServer.Call c) {
		List<JsonObject> slides = rows(server, "turnImgs");
		slides.sort(Comparator.comparingInt(r -> Integer.parseInt(r.get("order").getAsString())));
		JsonArray list = new JsonArray();
		for (JsonObject r : slides.subList(0, Math.min(c.num("num", slides.size()), slides.size()))) {
			JsonObject slide = r.deepCopy();
			String url = r.get("url").getAsString();
			slide.addProperty("url", url.startsWith("http") ? url : server.baseUrl() + "/" + url);
			list.add(slide);
		}
		JsonObject dto = new JsonObject();
		dto.addProperty("code", "0");
		dto.add("img_list", list);
		return EbaoServer.as(dto, TurnImgDTO.class);
	}

	/** 14101: the news, newest first, count rows from start. */
	static Object newsList(EbaoServer server, EbaoServer.Call c) {
		List<JsonObject> news = rows(server, "news");
		news.sort(Comparator.comparing((JsonObject r) -> r.get("pubTime").getAsString()).reversed());
		int start = Math.min(Math.max(c.num("start", 0), 0), news.size());
		int end = Math.min(start + Math.max(c.num("count", 10), 0), news.size());
		JsonArray list = new JsonArray();
		news.subList(start, end).forEach(list::add);
		JsonObject dto = new JsonObject();
		dto.addProperty("code", "0");
		dto.add("ssInfoList", list);
		return EbaoServer.as(dto, DocSsInfoListDTO.class);
	}

	/** common/image/{id}.htm and common/thumbimage/{id}.htm: the stored image, or null (404). */
	static byte[] image(EbaoServer server, String rest) {
		String id = rest.endsWith(".htm") ? rest.substring(0, rest.length() - 4) : rest;
		JsonObject r = server.row("images", "id", id);
		return r == null ? null : Base64.getDecoder().decode(r.get("png").getAsString());
	}

	/** docssinfo/detail.htm?infoId=...: the news article as HTML, or null (404). */
	static String article(EbaoServer server, String infoId) {
		JsonObject r = infoId == null ? null : server.row("news", "infoId", infoId);
		if (r == null) {
			return null;
		}
		return "<html><head><meta charset=\"UTF-8\"><title>" + html(r, "infoTitle") + "</title></head><body><h3>"
				+ html(r, "infoTitle") + "</h3><p>" + html(r, "pubTime") + "</p><p>" + html(r, "content") + "</p></body></html>";
	}

	static List<JsonObject> rows(EbaoServer server, String table) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : server.table(table)) {
			rows.add(e.getAsJsonObject());
		}
		return rows;
	}

	static String param(String rest, String name) {
		int q = rest.indexOf('?');
		for (String pair : q < 0 ? new String[0] : rest.substring(q + 1).split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	static String html(JsonObject r, String key) {
		return r.get(key).getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
