/*
 * Part of the replacement backend (test-side stand-in): the actions of the personal centre (evaluations of treatments, feedback),
 * computed from the server's tables.
 *
 * Tables: "treatments" (per userId; "evaluated" "0"/"1" tells whether the treatment has an evaluation, the account's
 * 3101 counts the "0" rows as eval_count), "treatmentEvals" (per userId; scores by scoreId, labelids, edit_times = how
 * often it was evaluated again, deadline = last day it may be changed), "evalScoreItems" and "evalLabels" (what every
 * evaluation rates and may tag), "feedback" (what 3501 stored).
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.ebao123.std.evaluate.dto.EvalDetailDTO;
import com.valrevan.ebao123.std.evaluate.dto.MyEvalDTO;
import com.valrevan.ebao123.std.evaluate.dto.UnevalDTO;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PersonalActions {

	/** An evaluation may be evaluated again this many times. */
	static final int MAX_EDITS = 3;
	/** A new evaluation may be changed for this many days. */
	static final int EDIT_DAYS = 30;
	static final int MAX_CONTENT = 200;

	static void register(EbaoServer server) {
		server.on("8101", c -> unevaluated(server, c));
		server.on("8102", c -> evaluated(server, c));
		server.on("8201", c -> detail(server, c));
		server.on("8202", c -> save(server, c));
		server.on("3501", c -> advice(server, c));
	}

	/** The rows of a table that belong to the user. */
	static List<JsonObject> rowsOf(EbaoServer server, String table, String userId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : server.table(table)) {
			if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
				rows.add(e.getAsJsonObject());
			}
		}
		return rows;
	}

	static String s(JsonObject row, String key) {
		JsonElement e = row.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	/** One page (start, count) of the rows. */
	static <T> List<T> page(EbaoServer.Call c, List<T> rows) {
		int start = Math.max(0, c.num("start", 0));
		int end = Math.min(rows.size(), start + Math.max(0, c.num("count", 20)));
		return start >= end ? new ArrayList<>() : new ArrayList<>(rows.subList(start, end));
	}

	/** 8101: the user's treatments without an evaluation, newest treatment first. */
	static Object unevaluated(EbaoServer server, EbaoServer.Call c) {
		if (c.userId == null) {
			return EbaoServer.code("1000");
		}
		List<UnevalDTO.Uneval> list = new ArrayList<>();
		List<JsonObject> rows = rowsOf(server, "treatments", c.userId);
		rows.removeIf(r -> !"0".equals(s(r, "evaluated")));
		rows.sort(Comparator.comparing((JsonObject r) -> s(r, "treat_date")).reversed());
		for (JsonObject r : page(c, rows)) {
			list.add(EbaoServer.as(r, UnevalDTO.Uneval.class));
		}
		UnevalDTO dto = new UnevalDTO();
		dto.setCode("0");
		dto.setUnevallist(list);
		return dto;
	}

	/** 8102: the user's evaluations, newest first, with their treatment and whether they may be changed. */
	static Object evaluated(EbaoServer server, EbaoServer.Call c) {
		if (c.userId == null) {
			return EbaoServer.code("1000");
		}
		List<JsonObject> rows = rowsOf(server, "treatmentEvals", c.userId);
		rows.sort(Comparator.comparing((JsonObject r) -> s(r, "eval_date")).thenComparing(r -> s(r, "eval_id")).reversed());
		List<MyEvalDTO.MyEval> list = new ArrayList<>();
		for (JsonObject r : page(c, rows)) {
			MyEvalDTO.MyEval e = EbaoServer.as(r, MyEvalDTO.MyEval.class);
			JsonObject t = server.row("treatments", "treatment_id", s(r, "treatment_id"));
			e.setHosp_name(s(t, "hosp"));
			e.setTreat_date(s(t, "treat_date"));
			e.setEdit_flag(editFlag(r));
			list.add(e);
		}
		MyEvalDTO dto = new MyEvalDTO();
		dto.setCode("0");
		dto.setMyeval(list);
		return dto;
	}

	/** 0: under audit, no change; 1: may be evaluated again; 2: no more changes left; 3: past its deadline. */
	static String editFlag(JsonObject eval) {
		if ("1".equals(s(eval, "check_state"))) {
			return "0";
		}
		if (eval.get("edit_times").getAsInt() >= MAX_EDITS) {
			return "2";
		}
		return LocalDate.now().isAfter(LocalDate.parse(s(eval, "deadline"))) ? "3" : "1";
	}

	/** The user's evaluation with that id, or null. */
	static JsonObject evalOf(EbaoServer server, String userId, String evalId) {
		JsonObject eval = evalId == null || evalId.isEmpty() ? null : server.row("treatmentEvals", "eval_id", evalId);
		return eval != null && userId.equals(s(eval, "userId")) ? eval : null;
	}

	/** The user's treatment with that id, or null. */
	static JsonObject treatmentOf(EbaoServer server, String userId, String treatmentId) {
		JsonObject t = treatmentId == null ? null : server.row("treatments", "treatment_id", treatmentId);
		return t != null && userId.equals(s(t, "userId")) ? t : null;
	}

	/**
	 * 8201: a treatment and its evaluation (eval_id) or, without one, a new evaluation: every score item with its
	 * score (5 when new) and every label, chosen when the evaluation has it.
	 */
	static Object detail(EbaoServer server, EbaoServer.Call c) {
		if (c.userId == null) {
			return EbaoServer.code("1000");
		}
		JsonObject t = treatmentOf(server, c.userId, c.str("treatment_id"));
		JsonObject eval = evalOf(server, c.userId, c.str("eval_id"));
		boolean isNew = c.str("eval_id") == null || c.str("eval_id").isEmpty();
		if (t == null || (!isNew && (eval == null || !s(eval, "treatment_id").equals(s(t, "treatment_id"))))) {
			return EbaoServer.code("45002");
		}
		JsonObject scores = eval == null ? new JsonObject() : eval.getAsJsonObject("scores");
		JsonArray chosen = eval == null ? new JsonArray() : eval.getAsJsonArray("labelids");
		EvalDetailDTO dto = EbaoServer.as(t, EvalDetailDTO.class);
		dto.setCode("0");
		dto.setEval_id(eval == null ? null : s(eval, "eval_id"));
		dto.setGrade(eval == null ? "5" : s(eval, "grade"));
		dto.setContent(eval == null ? "" : s(eval, "content"));
		List<EvalDetailDTO.ScoreDef> scoreList = new ArrayList<>();
		for (JsonElement e : server.table("evalScoreItems")) {
			EvalDetailDTO.ScoreDef d = EbaoServer.as(e, EvalDetailDTO.ScoreDef.class);
			d.setScore(scores.has(d.getScoreId()) ? scores.get(d.getScoreId()).getAsString() : "5");
			scoreList.add(d);
		}
		dto.setScoreList(scoreList);
		List<EvalDetailDTO.Label> labels = new ArrayList<>();
		for (JsonElement e : server.table("evalLabels")) {
			EvalDetailDTO.Label l = EbaoServer.as(e, EvalDetailDTO.Label.class);
			l.setChooseFlg(chosen.contains(e.getAsJsonObject().get("labelId")) ? "1" : "0");
			labels.add(l);
		}
		dto.setLabellist(labels);
		return dto;
	}

	/**
	 * 8202: saves a new evaluation of a treatment (no eval_id; the treatment becomes evaluated) or evaluates again
	 * (45005 when no change is left, 45006 past the deadline); either goes to audit.
	 */
	static Object save(EbaoServer server, EbaoServer.Call c) {
		if (c.userId == null) {
			return EbaoServer.code("1000");
		}
		JsonObject t = treatmentOf(server, c.userId, c.str("treatment_id"));
		String content = c.str("content") == null ? "" : c.str("content");
		int grade = c.num("grade", 0);
		if (t == null || content.length() > MAX_CONTENT || grade < 1 || grade > 5) {
			return EbaoServer.code("45003");
		}
		JsonObject eval;
		if (c.str("eval_id") == null || c.str("eval_id").isEmpty()) {
			if (!"0".equals(s(t, "evaluated"))) {
				return EbaoServer.code("45003");
			}
			eval = new JsonObject();
			eval.addProperty("userId", c.userId);
			eval.addProperty("eval_id", "E" + s(t, "treatment_id").substring(1));
			eval.addProperty("treatment_id", s(t, "treatment_id"));
			eval.addProperty("edit_times", 0);
			eval.addProperty("deadline", LocalDate.now().plusDays(EDIT_DAYS).toString());
			server.table("treatmentEvals").add(eval);
			t.addProperty("evaluated", "1");
		} else {
			eval = evalOf(server, c.userId, c.str("eval_id"));
			if (eval == null || !s(eval, "treatment_id").equals(s(t, "treatment_id"))) {
				return EbaoServer.code("45007");
			}
			if (eval.get("edit_times").getAsInt() >= MAX_EDITS) {
				return EbaoServer.code("45005");
			}
			if (LocalDate.now().isAfter(LocalDate.parse(s(eval, "deadline")))) {
				return EbaoServer.code("45006");
			}
			eval.addProperty("edit_times", eval.get("edit_times").getAsInt() + 1);
		}
		eval.addProperty("check_state", "1");
		eval.addProperty("reject_reason", "");
		eval.addProperty("eval_date", LocalDate.now().toString());
		eval.addProperty("grade", String.valueOf(grade));
		eval.addProperty("content", content);
		JsonObject scores = new JsonObject();
		if (c.data.has("scorelist")) {
			for (JsonElement e : c.data.getAsJsonArray("scorelist")) {
				scores.add(e.getAsJsonObject().get("scoreId").getAsString(), e.getAsJsonObject().get("score"));
			}
		}
		eval.add("scores", scores);
		eval.add("labelids", c.data.has("labelids") ? c.data.getAsJsonArray("labelids") : new JsonArray());
		return EbaoServer.code("0");
	}

	/** 3501: stores the user's feedback with the device it came from; empty or over 200 characters: 20002. */
	static Object advice(EbaoServer server, EbaoServer.Call c) {
		if (c.userId == null) {
			return EbaoServer.code("1000");
		}
		String content = c.str("content");
		if (content == null || content.trim().isEmpty() || content.length() > MAX_CONTENT) {
			return EbaoServer.code("20002");
		}
		JsonObject row = c.data.deepCopy();
		row.addProperty("userId", c.userId);
		row.addProperty("date", LocalDate.now().toString());
		server.table("feedback").add(row);
		return EbaoServer.code("0");
	}
}
