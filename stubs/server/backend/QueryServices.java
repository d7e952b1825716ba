// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The query screens' services on an enterprise gateway: views over the enterprise's weightNotes
 * (seeded, and added by the entry jobs) of the carrier corp whose CorpCode is cRegCode.
 */
final class QueryServices {
    private QueryServices() {
    }

    static void register(Map<String, Service> services) {
        services.put("10310000081", QueryServices::weighNotes);
        services.put("10310000082", QueryServices::orders);
        services.put("10310000083", QueryServices::plans);
        services.put("10310000084", QueryServices::transactions);
        services.put("10310000085", QueryServices::summary);
    }

    /** The weighed notes (those with a DJBH), newest entry (RCSJ) first. */
    static Reply weighNotes(Call call) {
        return Reply.ok(array(newestFirst(weighed(call), "RCSJ")));
    }

    /** One row per order (HTBH) with its first note's order fields; remainNums = iNums less the weighed JSSL. */
    static Reply orders(Call call) {
        Map<String, JsonObject> orders = new LinkedHashMap<>();
        Map<String, BigDecimal> weighedSum = new LinkedHashMap<>();
        for (JsonObject n : notes(call)) {
            String htbh = Store.text(n, "HTBH");
            if (htbh.isEmpty()) continue;
            if (!orders.containsKey(htbh)) {
                orders.put(htbh, Store.pick(n, "HTBH", "cVenName", "cCusName", "StartDate", "EndDate", "iNums",
                        "cInvCode", "cInvName", "cInvStd", "cVenAddress", "cCusAddress", "cWHName", "billType"));
                weighedSum.put(htbh, BigDecimal.ZERO);
            }
            if (!Store.text(n, "DJBH").isEmpty()) {
                weighedSum.put(htbh, weighedSum.get(htbh).add(number(n, "JSSL")));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : orders.entrySet()) {
            JsonObject order = e.getValue();
            BigDecimal iNums = numberOrNull(Store.text(order, "iNums"));
            if (iNums != null) order.addProperty("remainNums", plain(iNums.subtract(weighedSum.get(e.getKey()))));
            rows.add(order);
        }
        return Reply.ok(array(newestFirst(rows, "StartDate")));
    }

    /** Every note as the plan it was booked under, newest plan (StartDate) first. */
    static Reply plans(Call call) {
        return Reply.ok(array(newestFirst(notes(call), "StartDate")));
    }

    /** One row per payment (bffkd_djbh) with its bffkd_* fields, newest (bffkd_rq) first. */
    static Reply transactions(Call call) {
        Map<String, JsonObject> payments = new LinkedHashMap<>();
        for (JsonObject n : notes(call)) {
            String djbh = Store.text(n, "bffkd_djbh");
            if (!djbh.isEmpty() && !payments.containsKey(djbh)) {
                payments.put(djbh, Store.pick(n, "bffkd_djbh", "bffkd_shdw", "bffkd_bmmc", "bffkd_je", "bffkd_rq",
                        "bffkd_zdxm", "bffkd_fkfs", "bffkd_djlx"));
            }
        }
        return Reply.ok(array(newestFirst(new ArrayList<>(payments.values()), "bffkd_rq")));
    }

    /**
     * The weighed notes summed per material, spec and bill type: CS trucks, iPreNums, JSSL, JE and
     * YFJE. Narrowed by cInvName and billType (equal), cInvStd and cTruckName (contained) and
     * StartDate..EndDate (the day of RCSJ, both ends included); an empty filter narrows nothing.
     */
    static Reply summary(Call call) {
        String invName = call.arg("cInvName");
        String invStd = call.arg("cInvStd");
        String truck = call.arg("cTruckName");
        String billType = call.arg("billType");
        String start = call.arg("StartDate");
        String end = call.arg("EndDate");
        JsonObject corp = call.store().first("corps", "CorpCode", call.arg("cRegCode"));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject n : weighed(call)) {
            String day = Store.text(n, "RCSJ").length() >= 10 ? Store.text(n, "RCSJ").substring(0, 10) : Store.text(n, "RCSJ");
            if (!invName.isEmpty() && !Store.text(n, "cInvName").equals(invName)) continue;
            if (!invStd.isEmpty() && !Store.text(n, "cInvStd").contains(invStd)) continue;
            if (!truck.isEmpty() && !Store.text(n, "cTruckName").contains(truck)) continue;
            if (!billType.isEmpty() && !Store.text(n, "billType").equals(billType)) continue;
            if (!start.isEmpty() && day.compareTo(start) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end) > 0) continue;

            String key = Store.text(n, "cInvName") + "\n" + Store.text(n, "cInvStd") + "\n" + Store.text(n, "billType");
            JsonObject g = groups.get(key);
            if (g == null) {
                g = Store.pick(n, "cInvName", "cInvStd", "billType");
                g.addProperty("Corp", Store.text(corp, "CorpName"));
                for (String f : new String[]{"CS", "iPreNums", "JSSL", "JE", "YFJE"}) g.addProperty(f, "0");
                groups.put(key, g);
            }
            g.addProperty("CS", String.valueOf(Integer.parseInt(Store.text(g, "CS")) + 1));
            for (String f : new String[]{"iPreNums", "JSSL", "JE", "YFJE"}) {
                g.addProperty(f, plain(number(g, f).add(number(n, f))));
            }
        }
        return Reply.ok(array(new ArrayList<>(groups.values())));
    }

    /** Copies of this enterprise's notes of the corp cRegCode, in the order they were kept. */
    private static List<JsonObject> notes(Call call) {
        String entpid = call.enterpriseId == null ? "" : call.enterpriseId;
        String corpCode = call.arg("cRegCode");
        Store store = call.store();
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject n : store.find("weightNotes",
                    r -> Store.text(r, "entpid").equals(entpid) && Store.text(r, "cRegCode").equals(corpCode))) {
                out.add(n.deepCopy());
            }
        }
        return out;
    }

    private static List<JsonObject> weighed(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notes(call)) {
            if (!Store.text(n, "DJBH").isEmpty()) out.add(n);
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, field)).reversed());
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonObject r : rows) data.add(r);
        return data;
    }

    /** A field as a number; 0 when empty or not a number. */
    private static BigDecimal number(JsonObject record, String field) {
        BigDecimal n = numberOrNull(Store.text(record, field));
        return n == null ? BigDecimal.ZERO : n;
    }

    private static BigDecimal numberOrNull(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }
}
