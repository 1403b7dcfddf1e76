/*
 * Part of the replacement backend (test-side stand-in): the actions of the catalogues, policies, FAQ, documents, statements, cost statistics,
 * computed from the server's tables.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.ebao123.std.clmana.dto.ClmAnaDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmDocDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmDtlDTO;
import com.valrevan.ebao123.std.clmana.dto.ClmListDTO;
import com.valrevan.ebao123.std.docss.dto.DocSsListDTO;
import com.valrevan.ebao123.std.micat.dto.MiCatDetailDTO;
import com.valrevan.ebao123.std.micat.dto.MiCatListDTO;
import com.valrevan.ebao123.std.statistics.dto.YearStatDTO;
import com.valrevan.ebao123.std.statistics.dto.YearStatDtlDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Tables (after "area_knowledge" in data.json): micatItems (catalogue rows, miCatTypeId "1" drugs, "2" treatment
 * items, "3" materials), siDocs (documents: labelIds are FILETYPE1 policy, FILETYPE2 guide, FILETYPE3 FAQ and the
 * 15303 label ids of docLabels; content is the page body), clmStatements (a user's claims by miId, dates yyyy-MM-dd,
 * their pay_list and knowledge doc ids), clmItems (the cost items of each claim by item_cat_id and chrg_time yyyyMMdd,
 * doc_id naming a siDocs row). Claim costs and the yearly statistics are sums of the cost items; pay items come from
 * pay_list. Paging start/recordStart is a 0-based offset. Stay dates (entr_date, disch_date) go out as epoch
 * milliseconds, the form the app computes stay days from.
 */
public class KnowledgeActions {

	static final String[] CATS = { "药物费用", "诊疗费用", "材料费用", "其他费用" };

	static void register(EbaoServer server) {
		server.on("16101", c -> micatList(server, c));
		server.on("16102", c -> micatDetail(server, c));
		server.on("15101", c -> docList(server, c));
		server.on("15303", c -> server.docFilter("15303"));
		server.page("docss/detail.htm", rest -> docPage(server, param(rest, "docSsId")));
		server.on("6101", c -> mine(server, c, "1070", u -> statement(server, c, u)));
		server.on("6102", c -> mine(server, c, "1070", u -> yearKnowledge(server, c, u)));
		server.on("6103", c -> mine(server, c, "1070", u -> statementKnowledge(server, c, u)));
		server.on("6104", c -> mine(server, c, "35102", u -> statementList(server, c, u)));
		server.on("6105", c -> mine(server, c, "35103", u -> costItems(server, c, u)));
		server.on("7101", c -> mine(server, c, "40010", u -> yearStat(server, c, u)));
		server.on("7102", c -> mine(server, c, "40011", u -> yearStatRank(server, c, u)));
	}

	// ---- catalogues ----

	/** 16101: the rows of one catalogue whose name holds the keyword, one page. */
	static Object micatList(EbaoServer server, EbaoServer.Call c) {
		String type = c.str("miCatTypeId"), key = c.str("miItem") == null ? "" : c.str("miItem");
		List<JsonObject> rows = select(server.table("micatItems"),
				r -> s(r, "miCatTypeId").equals(type) && s(r, "miItemName").contains(key));
		JsonObject dto = ok();
		dto.add("miCatList", page(rows, c.num("start", 0), c.num("count", 40)));
		return EbaoServer.as(dto, MiCatListDTO.class);
	}

	/** 16102: one catalogue row in full. */
	static Object micatDetail(EbaoServer server, EbaoServer.Call c) {
		JsonObject row = server.row("micatItems", "docId", String.valueOf(c.str("docId")));
		if (row == null) {
			return EbaoServer.code("1070");
		}
		JsonObject dto = row.deepCopy();
		dto.addProperty("code", "0");
		return EbaoServer.as(dto, MiCatDetailDTO.class);
	}

	// ---- documents ----

	/** 15101: documents carrying every asked label whose title holds the keyword, one page, with their 15303 labels. */
	static Object docList(EbaoServer server, EbaoServer.Call c) {
		List<String> asked = new ArrayList<>();
		if (c.data.has("docLableId") && c.data.get("docLableId").isJsonArray()) {
			for (JsonElement e : c.data.getAsJsonArray("docLableId")) {
				asked.add(e.getAsString());
			}
		}
		String title = c.str("title") == null ? "" : c.str("title");
		List<JsonObject> rows = select(server.table("siDocs"), r -> labelIds(r).containsAll(asked) && s(r, "title").contains(title));
		JsonArray list = new JsonArray();
		for (JsonElement e : page(rows, c.num("start", 0), c.num("count", 40))) {
			JsonObject r = e.getAsJsonObject(), doc = new JsonObject();
			doc.addProperty("docSsId", s(r, "docSsId"));
			doc.addProperty("title", s(r, "title"));
			doc.addProperty("pubTime", s(r, "pubTime"));
			JsonArray labels = new JsonArray();
			for (JsonElement l : server.table("docLabels")) {
				JsonObject label = l.getAsJsonObject();
				if ("15303".equals(s(label, "dic")) && labelIds(r).contains(s(label, "labelId"))) {
					labels.add(s(label, "labelDesc"));
				}
			}
			doc.add("labels", labels);
			list.add(doc);
		}
		JsonObject dto = ok();
		dto.add("doclist", list);
		return EbaoServer.as(dto, DocSsListDTO.class);
	}

	/** docss/detail.htm?docSsId=: the document's page, null (404) for an unknown id. */
	static String docPage(EbaoServer server, String docSsId) {
		JsonObject r = docSsId == null ? null : server.row("siDocs", "docSsId", docSsId);
		if (r == null) {
			return null;
		}
		return "<html><head><meta charset=\"utf-8\"><title>" + s(r, "title") + "</title></head><body><h3>" + s(r, "title")
				+ "</h3><p>" + s(r, "pubTime") + "</p>" + s(r, "content") + "</body></html>";
	}

	// ---- statements ----

	/** A user's own data: "1000" without a session, the action's failure code for another insured's p_mi_id. */
	static Object mine(EbaoServer server, EbaoServer.Call c, String failure, Function<String, Object> action) {
		JsonObject user = c.userId == null ? null : server.row("users", "id", c.userId);
		if (user == null) {
			return EbaoServer.code("1000");
		}
		String miId = s(user, "miId");
		return miId.equals(c.str("p_mi_id")) ? action.apply(miId) : EbaoServer.code(failure);
	}

	/** The user's claims of a year (all years for null), newest first. */
	static List<JsonObject> claims(EbaoServer server, String miId, String year) {
		List<JsonObject> rows = select(server.table("clmStatements"),
				r -> s(r, "miId").equals(miId) && (year == null || s(r, "clm_date").startsWith(year)));
		rows.sort((a, b) -> s(b, "clm_date").compareTo(s(a, "clm_date")));
		return rows;
	}

	static JsonObject claim(EbaoServer server, String miId, String clmId) {
		for (JsonObject r : claims(server, miId, null)) {
			if (s(r, "clm_id").equals(clmId)) {
				return r;
			}
		}
		return null;
	}

	static List<JsonObject> items(EbaoServer server, String clmId) {
		return select(server.table("clmItems"), r -> s(r, "clm_id").equals(clmId));
	}

	/** The claim's cost of one category ("1".."4"), or of all for null. */
	static BigDecimal cost(EbaoServer server, String clmId, String cat) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonObject i : items(server, clmId)) {
			if (cat == null || s(i, "item_cat_id").equals(cat)) {
				sum = sum.add(new BigDecimal(s(i, "sum_money")));
			}
		}
		return sum;
	}

	/** 6101: one claim with its pay form and its costs by category. */
	static Object statement(EbaoServer server, EbaoServer.Call c, String miId) {
		JsonObject r = claim(server, miId, c.str("clm_id"));
		if (r == null) {
			return EbaoServer.code("1070");
		}
		JsonObject dto = r.deepCopy();
		dto.addProperty("code", "0");
		dto.addProperty("entr_date", millis(s(r, "entr_date")));
		dto.addProperty("disch_date", millis(s(r, "disch_date")));
		String id = s(r, "clm_id");
		dto.addProperty("pay_tot", money(cost(server, id, null)));
		dto.addProperty("drug_fee", money(cost(server, id, "1")));
		dto.addProperty("exam_fee", money(cost(server, id, "2")));
		dto.addProperty("csum_fee", money(cost(server, id, "3")));
		dto.addProperty("other_fee", money(cost(server, id, "4")));
		return EbaoServer.as(dto, ClmAnaDTO.class);
	}

	/** 6102: the documents of the medicines the user was charged for in the year. */
	static Object yearKnowledge(EbaoServer server, EbaoServer.Call c, String miId) {
		List<String> ids = new ArrayList<>();
		for (JsonObject r : claims(server, miId, c.str("year"))) {
			for (JsonObject i : items(server, s(r, "clm_id"))) {
				if (!s(i, "doc_id").isEmpty() && !ids.contains(s(i, "doc_id"))) {
					ids.add(s(i, "doc_id"));
				}
			}
		}
		return docs(server, ids, c);
	}

	/** 6103: the documents the claim refers to. */
	static Object statementKnowledge(EbaoServer server, EbaoServer.Call c, String miId) {
		JsonObject r = claim(server, miId, c.str("clm_id"));
		if (r == null) {
			return EbaoServer.code("1070");
		}
		List<String> ids = new ArrayList<>();
		for (JsonElement e : r.getAsJsonArray("knowledge")) {
			ids.add(e.getAsString());
		}
		return docs(server, ids, c);
	}

	static Object docs(EbaoServer server, List<String> ids, EbaoServer.Call c) {
		List<JsonObject> rows = new ArrayList<>();
		for (String id : ids) {
			JsonObject d = server.row("siDocs", "docSsId", id), doc = new JsonObject();
			doc.addProperty("doc_id", id);
			doc.addProperty("doc_name", d == null ? "" : s(d, "title"));
			rows.add(doc);
		}
		JsonObject dto = ok();
		dto.add("list", page(rows, c.num("recordStart", 0), c.num("recordCount", 20)));
		return EbaoServer.as(dto, ClmDocDTO.class);
	}

	/** 6104: the user's claims of the year, newest first. */
	static Object statementList(EbaoServer server, EbaoServer.Call c, String miId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : claims(server, miId, c.str("year"))) {
			JsonObject clm = new JsonObject();
			for (String k : new String[] { "clm_id", "clm_date", "ent", "med_type" }) {
				clm.addProperty(k, s(r, k));
			}
			rows.add(clm);
		}
		JsonObject dto = ok();
		dto.add("list", page(rows, c.num("recordStart", 0), c.num("recordCount", 20)));
		return EbaoServer.as(dto, ClmListDTO.class);
	}

	/** 6105: the claim's cost items of one category charged on one day (yyyyMMdd). */
	static Object costItems(EbaoServer server, EbaoServer.Call c, String miId) {
		JsonObject r = claim(server, miId, c.str("clm_id"));
		if (r == null) {
			return EbaoServer.code("35103");
		}
		JsonArray list = new JsonArray();
		for (JsonObject i : items(server, s(r, "clm_id"))) {
			if (s(i, "item_cat_id").equals(c.str("item_cat_id")) && s(i, "chrg_time").equals(c.str("chrg_time"))) {
				list.add(i);
			}
		}
		JsonObject dto = ok();
		dto.addProperty("chrg_time", c.str("chrg_time"));
		dto.add("list", list);
		return EbaoServer.as(dto, ClmDtlDTO.class);
	}

	// ---- yearly costs ----

	/** Each claim's amounts for one statistics kind: "1" pay items, "2" cost categories, "3" treatment types; by item id. */
	static Map<String, BigDecimal> amounts(EbaoServer server, JsonObject claim, String staType, Map<String, String> names) {
		Map<String, BigDecimal> m = new LinkedHashMap<>();
		if ("1".equals(staType)) {
			for (JsonElement e : claim.getAsJsonArray("pay_list")) {
				JsonObject p = e.getAsJsonObject();
				names.put(s(p, "fee_col_name"), s(p, "disp_name"));
				m.put(s(p, "fee_col_name"), new BigDecimal(s(p, "money")));
			}
		} else if ("2".equals(staType)) {
			for (int i = 1; i <= CATS.length; i++) {
				BigDecimal fee = cost(server, s(claim, "clm_id"), String.valueOf(i));
				if (fee.signum() > 0) {
					names.put(String.valueOf(i), CATS[i - 1]);
					m.put(String.valueOf(i), fee);
				}
			}
		} else if ("3".equals(staType)) {
			names.put(s(claim, "med_type_id"), s(claim, "med_type"));
			m.put(s(claim, "med_type_id"), cost(server, s(claim, "clm_id"), null));
		}
		return m;
	}

	/** 7101: the year's total of one statistics kind and its items with their share, the largest first. */
	static Object yearStat(EbaoServer server, EbaoServer.Call c, String miId) {
		Map<String, String> names = new LinkedHashMap<>();
		Map<String, BigDecimal> fees = new LinkedHashMap<>();
		for (JsonObject r : claims(server, miId, c.str("year"))) {
			amounts(server, r, c.str("sta_type"), names).forEach((k, v) -> fees.merge(k, v, BigDecimal::add));
		}
		BigDecimal total = fees.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
		JsonArray list = new JsonArray();
		fees.entrySet().stream().sorted((a, b) -> b.getValue().compareTo(a.getValue())).forEach(e -> {
			String id = e.getKey();
			BigDecimal fee = e.getValue();
			JsonObject item = new JsonObject();
			item.addProperty("item_id", id);
			item.addProperty("item_name", names.get(id));
			item.addProperty("fee", money(fee));
			item.addProperty("percent", fee.divide(total, 4, RoundingMode.HALF_UP).toPlainString());
			list.add(item);
		});
		JsonObject dto = ok();
		dto.addProperty("year", c.str("year"));
		dto.addProperty("total", money(total));
		dto.add("list", list);
		return EbaoServer.as(dto, YearStatDTO.class);
	}

	/** 7102: the year's claims holding one statistics item, the largest amount first. */
	static Object yearStatRank(EbaoServer server, EbaoServer.Call c, String miId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : claims(server, miId, c.str("year"))) {
			BigDecimal fee = amounts(server, r, c.str("sta_type"), new LinkedHashMap<>()).get(c.str("item_id"));
			if (fee != null) {
				JsonObject row = new JsonObject();
				row.addProperty("med_type_id", s(r, "med_type_id"));
				row.addProperty("med_type_name", s(r, "med_type"));
				row.addProperty("clm_date", s(r, "clm_date"));
				row.addProperty("entr_date", millis(s(r, "entr_date")));
				row.addProperty("disch_date", millis(s(r, "disch_date")));
				row.addProperty("org_name", s(r, "ent"));
				row.addProperty("sd_desc", s(r, "diag"));
				row.addProperty("fee", money(fee));
				row.addProperty("pay_tot", money(cost(server, s(r, "clm_id"), null)));
				rows.add(row);
			}
		}
		rows.sort((a, b) -> new BigDecimal(s(b, "fee")).compareTo(new BigDecimal(s(a, "fee"))));
		JsonObject dto = ok();
		dto.add("list", page(rows, c.num("recordStart", 0), c.num("recordCount", 20)));
		return EbaoServer.as(dto, YearStatDtlDTO.class);
	}

	// ---- helpers ----

	static JsonObject ok() {
		JsonObject o = new JsonObject();
		o.addProperty("code", "0");
		return o;
	}

	static String s(JsonObject r, String key) {
		JsonElement e = r.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static List<String> labelIds(JsonObject doc) {
		List<String> ids = new ArrayList<>();
		for (JsonElement e : doc.getAsJsonArray("labelIds")) {
			ids.add(e.getAsString());
		}
		return ids;
	}

	static List<JsonObject> select(JsonArray table, Predicate<JsonObject> p) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : table) {
			if (p.test(e.getAsJsonObject())) {
				rows.add(e.getAsJsonObject());
			}
		}
		return rows;
	}

	static JsonArray page(List<JsonObject> rows, int start, int count) {
		JsonArray a = new JsonArray();
		for (int i = Math.max(start, 0); i < rows.size() && a.size() < count; i++) {
			a.add(rows.get(i));
		}
		return a;
	}

	static String money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** yyyy-MM-dd as epoch milliseconds ("" stays ""). */
	static String millis(String date) {
		try {
			return date.isEmpty() ? "" : String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime());
		} catch (ParseException e) {
			throw new IllegalArgumentException(date, e);
		}
	}

	/** A query parameter of a page's rest ("?a=1&b=2"). */
	static String param(String rest, String name) {
		int q = rest.indexOf('?');
		for (String p : rest.substring(q + 1).split("&")) {
			if (q >= 0 && p.startsWith(name + "=")) {
				return URLDecoder.decode(p.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}
}
