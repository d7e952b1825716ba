// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Online order, on each enterprise's gateway: its products {entpid, cInvCode, cInvName, cInvStd,
 * iInvSCost, picurl, iSingWeight}, the regional prices a corp pays {entpid, cCusCode (the corp's
 * CorpCode), cInvCode, cfree1 (the place), iInvSCost, dstartdate, cCCCode}, the corp's funds
 * {entpid, cRegCode, creline, remaincreline, remain}, and the order itself, kept as a weigh note
 * (billType "提货") in weightNotes that draws on remaincreline.
 */
final class OrderServices {
    private OrderServices() {
    }

    static void register(Map<String, Service> services) {
        services.put("10310000150", OrderServices::products);
        services.put("10310000103", OrderServices::prices);
        services.put("10310000005", OrderServices::funds);
        services.put("10310000104", OrderServices::placeOrder);
    }

    /** The enterprise's products. */
    static Reply products(Call call) {
        if (call.enterpriseId == null) return Reply.fail("未指定企业");
        JsonArray data = new JsonArray();
        for (JsonObject p : call.store().find("products", "entpid", call.enterpriseId)) {
            JsonObject o = Store.pick(p, "cInvCode", "cInvName", "cInvStd", "picurl");
            o.addProperty("iInvSCost", number(p, "iInvSCost"));
            o.addProperty("iSingWeight", number(p, "iSingWeight"));
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** The regional prices of product cInvCode for the corp cRegCode. */
    static Reply prices(Call call) {
        String corp = call.arg("cRegCode");
        String invCode = call.arg("cInvCode");
        JsonArray data = new JsonArray();
        for (JsonObject r : call.store().find("regionalPrices", r -> Store.text(r, "entpid").equals(call.enterpriseId)
                && Store.text(r, "cCusCode").equals(corp) && Store.text(r, "cInvCode").equals(invCode))) {
            data.add(price(r));
        }
        return Reply.ok(data);
    }

    /** The funds of the corp cRegCode with this enterprise (one entry, none without an account). fkfs is not used. */
    static Reply funds(Call call) {
        JsonObject f = fundsOf(call.store(), call.enterpriseId, call.arg("cRegCode"));
        JsonArray data = new JsonArray();
        if (f == null) return Reply.ok(data);
        JsonObject o = new JsonObject();
        for (String field : new String[]{"creline", "remaincreline", "remain"}) {
            o.addProperty(field, number(f, field));
        }
        data.add(o);
        return Reply.ok(data);
    }

    /**
     * Places an order of iPreNums tons of cInvCode at the corp's price for the place cCusAddress:
     * the amount is taken from remaincreline, and the order is kept as a weigh note. Answers the
     * order number as the message.
     */
    static Reply placeOrder(Call call) {
        Store store = call.store();
        String entpid = call.enterpriseId;
        String corpCode = call.arg("cRegCode");
        BigDecimal tons;
        try {
            tons = new BigDecimal(call.arg("iPreNums").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("净重格式错误");
        }
        if (tons.signum() <= 0) return Reply.fail("净重不能为0");
        if (call.arg("cTruckName").isEmpty() || call.arg("cDriverName").isEmpty()) return Reply.fail("请选择司机");
        JsonObject note;
        synchronized (store) {
            JsonObject corp = store.first("corps", "CorpCode", corpCode);
            if (corp == null || store.first("members", m -> Store.text(m, "entpid").equals(entpid)
                    && Store.text(m, "corpID").equals(Store.text(corp, "corpID"))) == null) {
                return Reply.fail("承运商未加入该企业");
            }
            JsonObject product = store.first("products",
                    p -> Store.text(p, "entpid").equals(entpid) && Store.text(p, "cInvCode").equals(call.arg("cInvCode")));
            if (product == null) return Reply.fail("物料不存在");
            JsonObject price = store.first("regionalPrices", r -> Store.text(r, "entpid").equals(entpid)
                    && Store.text(r, "cCusCode").equals(corpCode)
                    && Store.text(r, "cInvCode").equals(call.arg("cInvCode"))
                    && Store.text(r, "cfree1").equals(call.arg("cCusAddress")));
            if (price == null) return Reply.fail("该物料无区域价格");
            JsonObject funds = fundsOf(store, entpid, corpCode);
            if (funds == null) return Reply.fail("未开通资金账户");
            BigDecimal unit = new BigDecimal(Store.text(price, "iInvSCost"));
            BigDecimal amount = tons.multiply(unit).setScale(2, RoundingMode.HALF_UP);
            BigDecimal remaining = new BigDecimal(Store.text(funds, "remaincreline"));
            if (amount.compareTo(remaining) > 0) return Reply.fail("剩余资金不足!");
            funds.addProperty("remaincreline", remaining.subtract(amount).stripTrailingZeros().toPlainString());

            String transCode = call.arg("cTransCode");
            JsonObject carrier = transCode.isEmpty() ? null : store.first("members", m -> Store.text(m, "entpid").equals(entpid)
                    && Store.text(m, "cTransCode").equals(transCode));
            JsonObject carrierCorp = carrier == null ? null : store.first("corps", "corpID", Store.text(carrier, "corpID"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            note = new JsonObject();
            note.addProperty("DJBH", newOrderNo(store));
            note.addProperty("entpid", entpid);
            note.addProperty("cRegCode", corpCode);
            note.addProperty("billType", "提货");
            note.addProperty("Flag", "未过磅");
            note.addProperty("cInvCode", Store.text(product, "cInvCode"));
            note.addProperty("cInvName", Store.text(product, "cInvName"));
            note.addProperty("cInvStd", Store.text(product, "cInvStd"));
            note.addProperty("cVenName", Store.text(store.first("enterprises", "enterprise_id", entpid), "name"));
            note.addProperty("cCusName", Store.text(corp, "CorpName"));
            note.addProperty("cCusAddress", call.arg("cCusAddress"));
            note.addProperty("cTruckName", call.arg("cTruckName"));
            note.addProperty("cTruckType", call.arg("cTruckType"));
            note.addProperty("cDriverName", call.arg("cDriverName"));
            note.addProperty("cDriPhone", call.arg("cDriPhone"));
            note.addProperty("cCreNo", call.arg("cCreNo"));
            note.addProperty("cTransCode", transCode);
            note.addProperty("cTransName", Store.text(carrierCorp, "CorpName"));
            note.addProperty("iPreNums", tons.toPlainString());
            note.addProperty("iPreItems", call.arg("iPreItems"));
            note.addProperty("DJ", unit.toPlainString());
            note.addProperty("JE", amount.toPlainString());
            note.addProperty("StartDate", now);
            note.addProperty("cRemark", call.arg("cRemark"));
            // The unloading carrier and the settlement unit, which one enterprise asks for.
            note.addProperty("sjcydw", call.arg("sjcydw"));
            note.addProperty("sjjsdw", call.arg("sjjsdw"));
            for (String empty : new String[]{"RCSJ", "CCSJ", "MZ", "PZ", "JZ", "JSSL", "YFDJ", "YFJE", "RegBillNo"}) {
                note.addProperty(empty, "");
            }
            store.add("weightNotes", note);
        }
        JsonArray data = new JsonArray();
        data.add(note);
        return Reply.ok(Store.text(note, "DJBH"), data);
    }

    // ---- helpers ----

    private static JsonObject price(JsonObject r) {
        JsonObject o = Store.pick(r, "cCusCode", "cInvCode", "cfree1", "dstartdate", "cCCCode");
        o.addProperty("iInvSCost", number(r, "iInvSCost"));
        return o;
    }

    private static JsonObject fundsOf(Store store, String entpid, String corpCode) {
        return store.first("funds",
                f -> Store.text(f, "entpid").equals(entpid) && Store.text(f, "cRegCode").equals(corpCode));
    }

    /** A numeric field (0 when missing). */
    private static double number(JsonObject record, String field) {
        String text = Store.text(record, field);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** "DD" + today + the next three-digit number of today's orders (call with the store locked). */
    private static String newOrderNo(Store store) {
        String prefix = "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int n = 1; ; n++) {
            String no = prefix + String.format("%03d", n);
            if (store.first("weightNotes", "DJBH", no) == null) return no;
        }
    }
}
