/*
 * Part of the replacement backend (test-side stand-in): the actions of the finders (hospitals, pharmacies, agencies, evaluations, filters),
 * computed from the server's tables.
 *
 * Tables (after "area_find" in data.json): "hospitals", "drugstores", "agencies" (places with latitude/longitude and
 * their filter ids district, levelId, category, services), "evaluations" (one user's evaluation of a hospital:
 * hosp_id, overall star_lvl_all and a score per item of "evaluateItems").
 * The lists take the position sent (latitude/longitude: distance in metres, nearest first, dist_limit in km),
 * the filter ids, the name keyword and paging (start, count).
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.ebao123.common.dto.find.AgencyBaseListDTO;
import com.valrevan.ebao123.common.dto.find.DrugBaseListDTO;
import com.valrevan.ebao123.common.dto.find.HospitalBaseListDTO;
import com.valrevan.ebao123.common.dto.find.detail.FindHospitalDetail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FindActions {

	static void register(EbaoServer server) {
		// 9101 hospitals: filters district (REGN), level (HOSP01), category (HOSP02), serviceType (HOSP03, comma-separated)
		server.on("9101", c -> {
			List<JsonObject> rows = places(server, c, "hospitals", "hosp_name", "hosp_name",
					new String[] { "district", "district", "level", "levelId", "category", "category" });
			String services = c.str("serviceType");
			if (services != null && !services.isEmpty()) {
				rows.removeIf(r -> !List.of(s(r, "services").split(",")).containsAll(List.of(services.split(","))));
			}
			List<JsonObject> page = page(c, rows);
			page.replaceAll(r -> hospital(server, r));
			return EbaoServer.as(list(page), HospitalBaseListDTO.class);
		});
		// 9102 one hospital: its row, the average score per evaluation item (left out when nobody evaluated it: the
		// detail reads a missing list as no scores and an empty one as a first entry to read),
		// the evaluation count and its evaluations
		server.on("9102", c -> {
			JsonObject h = server.row("hospitals", "hosp_id", c.str("hosp_id"));
			if (h == null) {
				return EbaoServer.code("1070");
			}
			List<JsonObject> evs = evaluations(server, c.str("hosp_id"));
			JsonObject map = evaluationMap(evs, evs);
			map.add("hospdetail", hospital(server, h));
			if (!evs.isEmpty()) {
				JsonArray scores = new JsonArray();
				for (JsonElement e : server.table("evaluateItems")) {
					String item = s(e.getAsJsonObject(), "item_id");
					double sum = 0;
					for (JsonObject ev : evs) {
						sum += ev.getAsJsonObject("scores").get(item).getAsDouble();
					}
					JsonObject score = new JsonObject();
					score.addProperty("ent_id", c.str("hosp_id"));
					score.addProperty("star_lvl_all", average(evs));
					score.addProperty("disp_name", s(e.getAsJsonObject(), "disp_name"));
					score.addProperty("star_lvl", String.format(Locale.US, "%.1f", sum / evs.size()));
					scores.add(score);
				}
				map.add("evaluatescore", scores);
			}
			return detail(map);
		});
		// 9105 a page of one hospital's evaluations, newest first
		server.on("9105", c -> {
			if (server.row("hospitals", "hosp_id", c.str("hosp_id")) == null) {
				return EbaoServer.code("1070");
			}
			List<JsonObject> evs = evaluations(server, c.str("hosp_id"));
			return detail(evaluationMap(evs, page(c, evs)));
		});
		server.on("9201", c -> EbaoServer.as(list(page(c, places(server, c, "drugstores", "drugstore_name", "drugstore_name",
				new String[] { "district", "district", "category", "category" }))), DrugBaseListDTO.class));
		server.on("9301", c -> EbaoServer.as(list(page(c, places(server, c, "agencies", "handle_name", "agency_name",
				new String[] { "district", "district", "category", "category" }))), AgencyBaseListDTO.class));
		server.on("9500", c -> server.hosFilter());
	}

	/**
	 * The rows of a table of places whose name (nameField) holds the keyword sent under nameKey, that match the filters (pairs of
	 * request key and row key; an empty or absent value matches all), each with its distance to the position sent,
	 * within dist_limit km, nearest first. Without a position: all rows in table order, no distance.
	 */
	static List<JsonObject> places(EbaoServer server, EbaoServer.Call c, String table, String nameKey, String nameField,
			String[] filters) {
		String keyword = c.str(nameKey);
		Double lat = number(c.str("latitude"));
		Double lng = number(c.str("longitude"));
		Double limit = number(c.str("dist_limit"));
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : server.table(table)) {
			JsonObject r = e.getAsJsonObject().deepCopy();
			if (keyword != null && !s(r, nameField).contains(keyword)) {
				continue;
			}
			boolean match = true;
			for (int i = 0; i < filters.length; i += 2) {
				String want = c.str(filters[i]);
				match &= want == null || want.isEmpty() || want.equals(s(r, filters[i + 1]));
			}
			if (!match) {
				continue;
			}
			if (lat != null && lng != null) {
				double d = metres(lat, lng, r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble());
				if (limit != null && d > limit * 1000) {
					continue;
				}
				r.addProperty("distance", String.valueOf(Math.round(d)));
			} else {
				r.addProperty("distance", "");
			}
			rows.add(r);
		}
		if (lat != null && lng != null) {
			rows.sort(Comparator.comparingDouble(r -> Double.parseDouble(s(r, "distance"))));
		}
		return rows;
	}

	/** A hospital row with its evaluation count and overall average. */
	static JsonObject hospital(EbaoServer server, JsonObject r) {
		r = r.deepCopy();
		List<JsonObject> evs = evaluations(server, s(r, "hosp_id"));
		r.addProperty("ev_p_cnt", String.valueOf(evs.size()));
		r.addProperty("star_lvl_all", evs.isEmpty() ? "" : average(evs));
		return r;
	}

	static List<JsonObject> evaluations(EbaoServer server, String hospId) {
		List<JsonObject> evs = new ArrayList<>();
		for (JsonElement e : server.table("evaluations")) {
			if (s(e.getAsJsonObject(), "hosp_id").equals(hospId)) {
				evs.add(e.getAsJsonObject());
			}
		}
		evs.sort(Comparator.comparing((JsonObject r) -> s(r, "ev_time")).reversed());
		return evs;
	}

	/** dataMap with the evaluation count of all and the given evaluations. */
	static JsonObject evaluationMap(List<JsonObject> all, List<JsonObject> shown) {
		JsonObject map = new JsonObject();
		JsonObject count = new JsonObject();
		count.addProperty("infoCount", String.valueOf(all.size()));
		map.add("evaluateinfoscount", count);
		JsonArray infos = new JsonArray();
		for (JsonObject ev : shown) {
			JsonObject info = new JsonObject();
			info.add("ent_id", ev.get("hosp_id"));
			for (String k : new String[] { "tm_user_id", "user_code", "star_lvl_all", "ev_content", "ev_time" }) {
				info.add(k, ev.get(k));
			}
			infos.add(info);
		}
		map.add("evaluateinfos", infos);
		return map;
	}

	static String average(List<JsonObject> evs) {
		double sum = 0;
		for (JsonObject ev : evs) {
			sum += ev.get("star_lvl_all").getAsDouble();
		}
		return String.format(Locale.US, "%.1f", sum / evs.size());
	}

	static FindHospitalDetail detail(JsonObject map) {
		JsonObject dto = new JsonObject();
		dto.addProperty("code", "0");
		dto.add("dataMap", map);
		return EbaoServer.as(dto, FindHospitalDetail.class);
	}

	/** The rows from start, at most count of them. */
	static List<JsonObject> page(EbaoServer.Call c, List<JsonObject> rows) {
		int start = Math.min(Math.max(c.num("start", 0), 0), rows.size());
		int count = Math.max(c.num("count", rows.size()), 0);
		return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + count)));
	}

	static JsonObject list(List<JsonObject> rows) {
		JsonObject dto = new JsonObject();
		dto.addProperty("code", "0");
		JsonArray list = new JsonArray();
		rows.forEach(list::add);
		dto.add("list", list);
		return dto;
	}

	/** Great-circle distance in metres. */
	static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(a));
	}

	static Double number(String v) {
		try {
			return v == null || v.isEmpty() ? null : Double.valueOf(v);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static String s(JsonObject r, String key) {
		JsonElement v = r.get(key);
		return v == null || v.isJsonNull() ? "" : v.getAsString();
	}
}
