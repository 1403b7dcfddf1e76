/*
 * Part of the replacement backend (test-side stand-in): the actions of the service hall (the user's payments, pension, medical account, claims, SI card, complaints),
 * computed from the server's tables.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.ebao123.common.dto.BaseDTO;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintDetailDTO;
import com.valrevan.ebao123.std.bussiness.dto.ComplaintHistroyDTO;
import com.valrevan.ebao123.std.bussiness.dto.SiCardInfoDTO;
import com.valrevan.ebao123.std.bussiness.dto.SiCardStateDTO;
import com.valrevan.ebao123.std.bussiness.dto.SiCardStateQueryDTO;
import com.valrevan.ebao123.std.medacc.dto.GradeAccInfoDTO;
import com.valrevan.ebao123.std.medacc.dto.SingleAccInfoDTO;
import com.valrevan.ebao123.std.medbx.dto.MedBxListDTO;
import com.valrevan.ebao123.std.pay.dto.MedInsStatDTO;
import com.valrevan.ebao123.std.pay.dto.SocInsDetDTO;
import com.valrevan.ebao123.std.pay.dto.SocInsStatDTO;
import com.valrevan.ebao123.std.pbase.dto.UserInfoAllDTO;
import com.valrevan.ebao123.std.pension.dto.PensionDetDTO;
import com.valrevan.ebao123.std.pension.dto.PensionListDTO;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;

public class HallActions {

	static void register(EbaoServer server) {
		// the user's own records: a session is needed (1000 without one), rows are keyed by the miId/userId sent
		mine(server, "5101", c -> basicInfo(server, c));
		mine(server, "5201", c -> siStateList(server, c));
		mine(server, "5202", c -> siStateDetail(server, c));
		mine(server, "5501", c -> miStateList(server, c));
		mine(server, "5401", c -> miAccount(server, c, true));
		mine(server, "5402", c -> miAccount(server, c, false));
		mine(server, "5601", c -> claims(server, c));
		mine(server, "5701", c -> pensionList(server, c));
		mine(server, "5702", c -> pensionDetail(server, c));
		mine(server, "12102", c -> cardInfo(server, c));
		mine(server, "12101", c -> updateCard(server, c));
		mine(server, "12202", c -> cardState(server, c));
		mine(server, "12201", c -> loseCard(server, c));
		mine(server, "12301", c -> complaints(server, c));
		mine(server, "12302", c -> saveComplaint(server, c));
		mine(server, "12303", c -> complaintDetail(server, c));
		// the progress of a card application is asked by the applicant's ID number
		server.on("5301", c -> progress(server, c));
	}

	private static void mine(EbaoServer server, String action, Function<EbaoServer.Call, Object> f) {
		server.on(action, c -> c.userId == null ? EbaoServer.code("1000") : f.apply(c));
	}

	// ---- helpers ----

	static String s(JsonObject r, String k) {
		JsonElement e = r == null ? null : r.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static double d(JsonObject r, String k) {
		String v = s(r, k);
		return v.isEmpty() ? 0 : Double.parseDouble(v);
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	/** The rows of a table whose key equals the value, sorted by a field, newest first. */
	static List<JsonObject> rows(EbaoServer server, String table, String key, String value, String sortBy) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : server.table(table)) {
			if (s(e.getAsJsonObject(), key).equals(value)) {
				list.add(e.getAsJsonObject());
			}
		}
		list.sort(Comparator.comparing((JsonObject r) -> s(r, sortBy)).reversed());
		return list;
	}

	/** The year asked for, or the latest year of the rows ("" asks for the default year). */
	static String year(EbaoServer.Call c, List<JsonObject> rows, String dateKey) {
		String y = c.str("year");
		if (y != null && !y.isEmpty()) {
			return y;
		}
		return rows.isEmpty() ? String.valueOf(LocalDate.now().getYear()) : s(rows.get(0), dateKey).substring(0, 4);
	}

	static List<JsonObject> inYear(List<JsonObject> rows, String dateKey, String year) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject r : rows) {
			if (s(r, dateKey).startsWith(year)) {
				list.add(r);
			}
		}
		return list;
	}

	/** One page of the list: recordStart and recordCount. */
	static List<JsonObject> page(EbaoServer.Call c, List<JsonObject> rows, String start, String count) {
		int from = Math.min(c.num(start, 0), rows.size());
		return rows.subList(from, Math.min(rows.size(), from + c.num(count, rows.size())));
	}

	static JsonObject pick(JsonObject from, String... keys) {
		JsonObject o = new JsonObject();
		for (String k : keys) {
			o.addProperty(k, s(from, k));
		}
		return o;
	}

	static JsonObject ok() {
		JsonObject o = new JsonObject();
		o.addProperty("code", "0");
		return o;
	}

	static JsonArray array(List<JsonObject> list) {
		JsonArray a = new JsonArray();
		list.forEach(a::add);
		return a;
	}

	static String today(String pattern) {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
	}

	// ---- 5101 basic information: the person, the contact data of the card, the latest payment month ----

	static Object basicInfo(EbaoServer server, EbaoServer.Call c) {
		String miId = c.str("p_mi_id");
		JsonObject p = server.row("hallPersons", "miId", miId);
		if (p == null) {
			return EbaoServer.code("30100");
		}
		JsonObject card = server.row("siCards", "miId", miId);
		JsonObject all = ok();
		JsonObject brief = pick(p, "p_name", "p_cert_no");
		brief.addProperty("si_card_no", s(card, "siCardNo"));
		brief.addProperty("code", "0");
		JsonObject detail = pick(p, "p_gend", "p_ethnic", "retire_flag", "p_birth", "retire_time", "hukou_addr", "hukou_post_code");
		LocalDate birth = LocalDate.parse(s(p, "p_birth"), DateTimeFormatter.BASIC_ISO_DATE);
		detail.addProperty("p_age", String.valueOf(java.time.Period.between(birth, LocalDate.now()).getYears()));
		detail.addProperty("phone", s(card, "phone"));
		detail.addProperty("mobile", s(card, "mobile"));
		detail.addProperty("email", s(card, "email"));
		detail.addProperty("p_addr", s(card, "addr"));
		detail.addProperty("addr_post_code", s(card, "postCode"));
		detail.addProperty("code", "0");
		JsonObject ins = pick(p, "regn_tc", "p_si_cat_id", "p_corp");
		JsonArray stats = new JsonArray();
		JsonArray orgs = new JsonArray();
		List<JsonObject> pays = rows(server, "siPayments", "miId", miId, "coll_mon");
		for (JsonElement e : server.table("siRates")) {
			JsonObject rate = e.getAsJsonObject();
			JsonObject st = new JsonObject();
			st.addProperty("si_type", s(rate, "si_cat"));
			st.addProperty("coll_stat", pays.isEmpty() ? "" : s(pays.get(0), s(rate, "stat")));
			stats.add(st);
			JsonObject org = st.deepCopy();
			org.addProperty("si_org_name", pays.isEmpty() ? "" : s(pays.get(0), "org"));
			orgs.add(org);
		}
		ins.add("coll_stat_list", stats);
		ins.add("si_org_list", orgs);
		ins.add("yl_info", p.get("yl_info"));
		ins.add("yb_info", p.get("yb_info"));
		ins.add("other_info", new JsonObject());
		ins.addProperty("code", "0");
		all.add("userBrief", brief);
		all.add("userDetail", detail);
		all.add("insurance", ins);
		if (p.has("job")) {
			JsonObject job = p.getAsJsonObject("job").deepCopy();
			job.addProperty("code", "0");
			all.add("job", job);
		}
		return EbaoServer.as(all, UserInfoAllDTO.class);
	}

	// ---- 5201, 5202 social-insurance payments: a month's status per type, its amounts from the base and the rates ----

	static Object siStateList(EbaoServer server, EbaoServer.Call c) {
		List<JsonObject> pays = rows(server, "siPayments", "miId", c.str("p_mi_id"), "coll_mon");
		String year = year(c, pays, "coll_mon");
		JsonObject o = ok();
		o.addProperty("year", year);
		o.add("coll_stat_list", array(page(c, inYear(pays, "coll_mon", year), "recordStart", "recordCount")));
		return EbaoServer.as(o, SocInsStatDTO.class);
	}

	static Object siStateDetail(EbaoServer server, EbaoServer.Call c) {
		String month = c.str("month");
		JsonObject pay = null;
		for (JsonObject r : rows(server, "siPayments", "miId", c.str("p_mi_id"), "coll_mon")) {
			if (s(r, "coll_mon").equals(month)) {
				pay = r;
			}
		}
		JsonObject o = ok();
		o.addProperty("month", month);
		o.addProperty("year", month == null || month.length() < 4 ? "" : month.substring(0, 4));
		o.addProperty("si_org_name", s(pay, "org"));
		o.addProperty("county", s(pay, "county"));
		o.addProperty("base_living_flag", "0");
		JsonArray list = new JsonArray();
		if (pay != null) {
			double base = d(pay, "base");
			for (JsonElement e : server.table("siRates")) {
				JsonObject rate = e.getAsJsonObject();
				String stat = s(pay, s(rate, "stat"));
				boolean paid = "1".equals(stat);
				JsonObject row = new JsonObject();
				row.addProperty("si_cat", s(rate, "si_cat"));
				row.addProperty("coll_base", paid ? money(base) : "");
				row.addProperty("coll_lvl", "");
				// a type the person does not pay (a rate of 0) or a month not paid leaves the amount empty: the screen shows the status icon
				row.addProperty("org_coll", paid && d(rate, "org_rate") > 0 ? money(base * d(rate, "org_rate")) : "");
				row.addProperty("grv_coll", "");
				row.addProperty("self_coll", paid && d(rate, "self_rate") > 0 ? money(base * d(rate, "self_rate")) : "");
				row.addProperty("coll_stat", stat);
				JsonObject info = pick(pay, "county");
				info.addProperty("si_org_name", s(pay, "org"));
				info.addProperty("stat", stat);
				row.add("coll_info", info);
				list.add(row);
			}
		}
		o.add("coll_detail_list", list);
		return EbaoServer.as(o, SocInsDetDTO.class);
	}

	// ---- 5501 medical-insurance payments: each month with its detail rows per type, from the base and the rates ----

	static Object miStateList(EbaoServer server, EbaoServer.Call c) {
		List<JsonObject> pays = rows(server, "miPayments", "miId", c.str("p_mi_id"), "month");
		String year = year(c, pays, "month");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject pay : page(c, inYear(pays, "month", year), "recordStart", "recordCount")) {
			double base = d(pay, "base");
			double self = 0;
			JsonArray types = new JsonArray();
			for (String cat : s(pay, "cats").split(",")) {
				JsonObject rate = server.row("miRates", "si_cat", cat);
				JsonObject t = new JsonObject();
				t.addProperty("si_cat", cat);
				t.addProperty("coll_base", money(base));
				t.addProperty("org_coll", money(base * d(rate, "org_rate")));
				t.addProperty("self_coll", money(base * d(rate, "self_rate")));
				self += base * d(rate, "self_rate");
				types.add(t);
			}
			JsonObject detail = pick(pay, "month", "county");
			detail.addProperty("date", s(pay, "month"));
			detail.addProperty("si_org_name", s(pay, "org"));
			detail.addProperty("gov_call", "");
			detail.addProperty("coll_lvl", "");
			detail.add("coll_stat_list", types);
			JsonObject row = pick(pay, "month", "coll_stat");
			row.addProperty("self_coll", money(self));
			row.add("detail", detail);
			list.add(row);
		}
		JsonObject o = ok();
		o.addProperty("year", year);
		o.add("coll_stat_list", array(list));
		return EbaoServer.as(o, MedInsStatDTO.class);
	}

	// ---- 5401, 5402 medical account: the movements of the year, balances summed from all movements ----

	static double signed(JsonObject r) {
		return "支出".equals(s(r, "type")) ? -d(r, "money") : d(r, "money");
	}

	static Object miAccount(EbaoServer server, EbaoServer.Call c, boolean grade) {
		List<JsonObject> moves = rows(server, "miAccount", "miId", c.str("p_mi_id"), "date");
		String year = year(c, moves, "date");
		// the balance after each expense, per account (the current-year and the past-years account), oldest first
		Map<JsonObject, String> after = new IdentityHashMap<>();
		Map<String, Double> balance = new LinkedHashMap<>();
		double curIn = 0, curOut = 0, pastOut = 0, pastBalance = 0, all = 0;
		for (int i = moves.size() - 1; i >= 0; i--) {
			JsonObject r = moves.get(i);
			String y = s(r, "date").substring(0, 4);
			if (y.compareTo(year) > 0) {
				continue;
			}
			boolean cur = "cur".equals(s(r, "account"));
			double b = balance.merge(s(r, "account"), signed(r), Double::sum);
			after.put(r, signed(r) < 0 ? money(b) : "");
			all += signed(r);
			if (!cur && y.compareTo(year) < 0) {
				pastBalance += signed(r);
			}
			if (y.equals(year)) {
				if (signed(r) >= 0) {
					curIn += signed(r);
				} else if (cur) {
					curOut -= signed(r);
				} else {
					pastOut -= signed(r);
				}
			}
		}
		List<JsonObject> curList = new ArrayList<>();
		List<JsonObject> hisList = new ArrayList<>();
		for (JsonObject r : inYear(moves, "date", year)) {
			JsonObject rec = pick(r, "date", "money", "type", "place");
			rec.addProperty("balance", after.get(r));
			(grade && "his".equals(s(r, "account")) ? hisList : curList).add(rec);
		}
		JsonObject o = ok();
		o.addProperty("year", year);
		if (grade) {
			o.addProperty("cur_balance", money(balance.getOrDefault("cur", 0d)));
			o.addProperty("past_balance", money(pastBalance));
			o.addProperty("last_balance", money(balance.getOrDefault("his", 0d)));
			o.addProperty("cur_in", money(curIn));
			o.addProperty("cur_out", money(curOut));
			o.addProperty("past_out", money(pastOut));
			o.add("acc_cur_list", array(curList));
			o.add("acc_his_list", array(hisList));
			return EbaoServer.as(o, GradeAccInfoDTO.class);
		}
		o.addProperty("balance", money(all));
		o.addProperty("cur_in", money(curIn));
		o.addProperty("cur_out", money(curOut + pastOut));
		o.add("acc_his_list", array(curList));
		return EbaoServer.as(o, SingleAccInfoDTO.class);
	}

	// ---- 5601 reimbursements: the claims of the year, each with its own and the fund's share, and their sums ----

	static JsonObject pay(String name, double money, String col) {
		JsonObject p = new JsonObject();
		p.addProperty("disp_name", name);
		p.addProperty("money", money(money));
		p.addProperty("fee_col_name", col);
		p.add("dtl_list", new JsonArray());
		return p;
	}

	static Object claims(EbaoServer server, EbaoServer.Call c) {
		List<JsonObject> all = rows(server, "miClaims", "miId", c.str("p_mi_id"), "date");
		String year = year(c, all, "date");
		List<JsonObject> list = new ArrayList<>();
		double self = 0, fund = 0;
		for (JsonObject r : page(c, inYear(all, "date", year), "recordStart", "recordCount")) {
			JsonObject bx = pick(r, "date", "ent", "med_type");
			bx.addProperty("all_pay", money(d(r, "self") + d(r, "fund")));
			JsonArray pays = new JsonArray();
			pays.add(pay("个人自付", d(r, "self"), "PAY_FA_TOT"));
			pays.add(pay("基金支付", d(r, "fund"), "PAY_FB_TOT"));
			bx.add("pay_list", pays);
			self += d(r, "self");
			fund += d(r, "fund");
			list.add(bx);
		}
		JsonObject o = ok();
		o.addProperty("year", year);
		o.addProperty("all_pay_sum", money(self + fund));
		JsonArray sums = new JsonArray();
		if (!list.isEmpty()) {
			sums.add(pay("个人自付", self, "PAY_FA_TOT"));
			sums.add(pay("基金支付", fund, "PAY_FB_TOT"));
		}
		o.add("sum_list", sums);
		o.add("acc_bx_list", array(list));
		return EbaoServer.as(o, MedBxListDTO.class);
	}

	// ---- 5701, 5702 pension: the months of the year summed from their parts; the account less what it paid out ----

	static Object pensionList(EbaoServer server, EbaoServer.Call c) {
		String miId = c.str("p_mi_id");
		JsonObject acc = server.row("pensionAccounts", "miId", miId);
		List<JsonObject> parts = rows(server, "pensionPays", "miId", miId, "month");
		String year = year(c, parts, "month");
		Map<String, Double> months = new LinkedHashMap<>();
		TreeSet<String> received = new TreeSet<>();
		double fromAccount = 0;
		for (JsonObject r : parts) {
			String m = s(r, "month");
			if (m.substring(0, 4).compareTo(year) <= 0) {
				received.add(m);
				fromAccount += "个人账户养老金".equals(s(r, "type")) ? d(r, "money") : 0;
			}
			if (m.startsWith(year)) {
				months.merge(m, d(r, "money"), Double::sum);
			}
		}
		List<JsonObject> list = new ArrayList<>();
		months.forEach((m, v) -> {
			JsonObject p = new JsonObject();
			p.addProperty("month", m);
			p.addProperty("money", money(v));
			list.add(p);
		});
		JsonObject o = ok();
		o.addProperty("year", year);
		o.addProperty("retire_flag", s(acc, "retire_flag"));
		o.addProperty("show_flag", s(acc, "show_flag"));
		o.addProperty("stat", s(acc, "stat"));
		o.addProperty("months", String.valueOf(received.size()));
		o.addProperty("all_money", acc == null ? "" : s(acc, "all_money"));
		o.addProperty("surplus_money", acc == null ? "" : money(d(acc, "all_money") - fromAccount));
		o.add("pension_list", array(list));
		return EbaoServer.as(o, PensionListDTO.class);
	}

	static Object pensionDetail(EbaoServer server, EbaoServer.Call c) {
		String month = c.str("month");
		JsonArray list = new JsonArray();
		double sum = 0;
		for (JsonObject r : rows(server, "pensionPays", "miId", c.str("p_mi_id"), "month")) {
			if (s(r, "month").equals(month)) {
				list.add(pick(r, "month", "money", "type"));
				sum += d(r, "money");
			}
		}
		JsonObject o = ok();
		o.addProperty("sum_money", money(sum));
		o.add("det_list", list);
		return EbaoServer.as(o, PensionDetDTO.class);
	}

	// ---- 12102, 12101 the card's contact data (the bound mobile is the account's phone) ----

	static Object cardInfo(EbaoServer server, EbaoServer.Call c) {
		String miId = c.str("pMiId");
		JsonObject card = server.row("siCards", "miId", miId);
		if (card == null) {
			return EbaoServer.code("65001");
		}
		JsonObject o = pick(card, "siCardNo", "mobile", "phone", "email", "addr", "postCode", "bindEmail");
		o.addProperty("pMiId", miId);
		o.addProperty("bindMobile", s(server.row("users", "miId", miId), "phone"));
		o.addProperty("code", "0");
		return EbaoServer.as(o, SiCardInfoDTO.class);
	}

	static Object updateCard(EbaoServer server, EbaoServer.Call c) {
		JsonObject card = server.row("siCards", "miId", c.str("pMiId"));
		if (card == null || !s(card, "siCardNo").equals(c.str("siCardNo"))) {
			return EbaoServer.code("65005");
		}
		for (String k : new String[] { "mobile", "phone", "email", "addr", "postCode" }) {
			card.addProperty(k, c.str(k) == null ? "" : c.str(k));
		}
		return EbaoServer.code("0");
	}

	// ---- 12202, 12201 the card's state: "1" may be reported lost, "2" report accepted, "3" lost ----

	static Object cardState(EbaoServer server, EbaoServer.Call c) {
		String miId = c.str("pMiId");
		JsonObject card = server.row("siCards", "miId", miId);
		if (card == null) {
			return EbaoServer.code("65004");
		}
		JsonObject p = server.row("hallPersons", "miId", miId);
		JsonObject o = pick(card, "siCardNo", "state", "unlockDate");
		o.addProperty("name", s(p, "p_name"));
		o.addProperty("idNo", s(p, "p_cert_no"));
		o.addProperty("code", "0");
		return EbaoServer.as(o, SiCardStateDTO.class);
	}

	static Object loseCard(EbaoServer server, EbaoServer.Call c) {
		JsonObject card = server.row("siCards", "miId", c.str("pMiId"));
		if (card == null || !s(card, "siCardNo").equals(c.str("siCardNo")) || !"1".equals(s(card, "state"))) {
			return EbaoServer.code("65006");
		}
		// a temporary loss: the card stays blocked for the days the card table gives, then unlocks
		card.addProperty("state", "3");
		card.addProperty("unlockDate", LocalDate.now().plusDays(card.get("lossDays").getAsInt()).toString());
		return EbaoServer.code("0");
	}

	// ---- 5301 progress of a card application, by the applicant's ID number; an empty card number: none found ----

	static Object progress(EbaoServer server, EbaoServer.Call c) {
		JsonObject r = server.row("siCardProgress", "idNo", c.str("siCardNo"));
		JsonObject o = r == null ? new JsonObject() : pick(r, "siCardNo", "currentState", "name", "operTime", "place");
		o.addProperty("code", "0");
		return EbaoServer.as(o, SiCardStateQueryDTO.class);
	}

	// ---- 12301, 12302, 12303 complaints, listed and read by the user who filed them ----

	static Object complaints(EbaoServer server, EbaoServer.Call c) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject r : page(c, rows(server, "complaints", "userId", c.str("userId"), "cdate"), "start", "count")) {
			JsonObject item = pick(r, "bcId", "recordNo", "org");
			item.addProperty("date", s(r, "cdate").substring(0, 10));
			item.addProperty("teamFlg", s(r, "teamFlag"));
			list.add(item);
		}
		JsonObject o = ok();
		o.add("complainHistroyList", array(list));
		return EbaoServer.as(o, ComplaintHistroyDTO.class);
	}

	static Object saveComplaint(EbaoServer server, EbaoServer.Call c) {
		if (c.str("entName") == null || c.str("entName").isEmpty() || c.str("factDesc") == null || c.str("factDesc").isEmpty()) {
			return EbaoServer.code("65003");
		}
		JsonArray table = server.table("complaints");
		JsonObject r = c.data.deepCopy();
		int no = table.size() + 1;
		r.addProperty("bcId", String.valueOf(no));
		r.addProperty("recordNo", "TS" + today("yyyyMMdd") + String.format("%03d", no));
		r.addProperty("cdate", today("yyyy-MM-dd HH:mm:ss"));
		r.addProperty("org", "市社会保险投诉受理中心");
		r.addProperty("state", "受理中");
		r.addProperty("retCode", "");
		table.add(r);
		return new BaseDTO("0");
	}

	static Object complaintDetail(EbaoServer server, EbaoServer.Call c) {
		for (JsonObject r : rows(server, "complaints", "userId", c.str("userId"), "cdate")) {
			if (s(r, "bcId").equals(c.str("bcId"))) {
				JsonObject o = pick(r, "entPhone", "entChrgMan", "reqDesc", "state", "retCode", "cdate", "pName", "pIdNo",
						"phone", "entName", "entAddr", "factDesc", "teamFlag", "anmFlag");
				o.addProperty("code", "0");
				return EbaoServer.as(o, ComplaintDetailDTO.class);
			}
		}
		return EbaoServer.code("65002");
	}
}
