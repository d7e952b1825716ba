// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Entries against the enterprise's plan rows, for the three kinds of plan: 送货 (delivery), 提货
 * (carry) and 调拨 (allocation). A plan row is {entpid, billType, and the PlanValue fields:
 * BillNo, DetailBillNo, WLDH, OrderBillNo, cVenName, cCusName, cInvCode, iSingWeight, iNums (the
 * quantity left), cTransCode (the carrier it is given to), C01 ("是": hazardous goods), ...}; a
 * plan key is {entpid, billType, id, seq, field_name, field_title, is_show, is_constant,
 * field_brief} and names a field that the app shows. An entry books a truck on a row: it takes its
 * quantity off the row and becomes a weigh-note in weightNotes, unfinished until its Flag is
 * "二次过磅".
 */
final class EntryServices {
    static final String DELIVERY = "送货";
    static final String CARRY = "提货";
    static final String ALLOCATION = "调拨";
    /** The BillType codes that the entry screens send to 10310000010. */
    private static final Map<String, String> BILL_TYPES = new HashMap<>();
    /** The prefix of the weigh-note numbers of each kind. */
    private static final Map<String, String> PREFIXES = new HashMap<>();
    private static final String[] KEY_FIELDS = {"id", "seq", "field_name", "field_title", "is_show",
            "is_constant", "field_brief"};
    static final String FINISHED = "二次过磅";

    static {
        BILL_TYPES.put("0", DELIVERY);
        BILL_TYPES.put("1", CARRY);
        BILL_TYPES.put("4", ALLOCATION);
        PREFIXES.put(DELIVERY, "SH");
        PREFIXES.put(CARRY, "TH");
        PREFIXES.put(ALLOCATION, "DB");
    }

    private EntryServices() {
    }

    static void register(Map<String, Service> services) {
        services.put("10310000011", call -> planRows(call, DELIVERY));
        services.put("10310000021", call -> planRows(call, CARRY));
        services.put("10310000031", call -> planRows(call, ALLOCATION));
        services.put("10310000010", EntryServices::checkTruck);
        services.put("10210000056", EntryServices::verifyVehicle);
        services.put("10310000013", call -> record(call, DELIVERY));
        services.put("10310000033", call -> record(call, ALLOCATION));
        services.put("10310000023", call -> record(call, CARRY));
    }

    /**
     * The enterprise's plan rows of this kind that are given to the corp cRegCode and still have
     * a quantity left (an empty iNums has no limit), each as a PlanList: {valueHasMap: the row's
     * fields, keyList: the enterprise's shown keys of this kind in seq order}.
     */
    static Reply planRows(Call call, String billType) {
        Store store = call.store();
        JsonArray data = new JsonArray();
        synchronized (store) {
            Set<String> codes = transCodes(store, call.enterpriseId, call.arg("cRegCode"));
            List<JsonObject> keys = store.find("planKeys", k -> Store.text(k, "entpid").equals(call.enterpriseId)
                    && Store.text(k, "billType").equals(billType) && Store.text(k, "is_show").equals("1"));
            keys.sort(Comparator.comparingInt(k -> Integer.parseInt(Store.text(k, "seq"))));
            JsonArray keyList = new JsonArray();
            for (JsonObject k : keys) keyList.add(Store.pick(k, KEY_FIELDS));
            for (JsonObject row : store.find("planRows", r -> Store.text(r, "entpid").equals(call.enterpriseId)
                    && Store.text(r, "billType").equals(billType) && codes.contains(Store.text(r, "cTransCode")))) {
                BigDecimal left = number(Store.text(row, "iNums"));
                if (left != null && left.signum() <= 0) continue;
                JsonObject values = new JsonObject();
                for (String f : row.keySet()) {
                    if (!f.equals("entpid") && !f.equals("billType")) values.addProperty(f, Store.text(row, f));
                }
                JsonObject planList = new JsonObject();
                planList.add("valueHasMap", values);
                planList.add("keyList", keyList.deepCopy());
                data.add(planList);
            }
        }
        return Reply.ok(data);
    }

    /**
     * Before an entry: the enterprise must have a plan of this kind (BillType 0, 1 or 4) for the
     * goods cInvCode with a quantity left, and neither the truck cTruckName nor the driver cCreNo
     * may be on an unfinished weigh-note of the enterprise.
     */
    static Reply checkTruck(Call call) {
        String billType = BILL_TYPES.get(call.arg("BillType"));
        if (billType == null) return Reply.fail("未知的单据类型");
        String plate = call.arg("cTruckName").trim().toUpperCase();
        if (plate.isEmpty()) return Reply.fail("车牌号码不能为空");
        Store store = call.store();
        synchronized (store) {
            List<JsonObject> rows = store.find("planRows", r -> Store.text(r, "entpid").equals(call.enterpriseId)
                    && Store.text(r, "billType").equals(billType)
                    && Store.text(r, "cInvCode").equals(call.arg("cInvCode")));
            if (rows.isEmpty()) return Reply.fail("没有该物料的" + billType + "计划");
            boolean left = false;
            for (JsonObject r : rows) {
                BigDecimal n = number(Store.text(r, "iNums"));
                left |= n == null || n.signum() > 0;
            }
            if (!left) return Reply.fail("该物料的" + billType + "计划已无剩余数量");
            return busy(store, call.enterpriseId, plate, call.arg("cCreNo"));
        }
    }

    /**
     * The vehicle check for hazardous goods (login gateway): the truck clbh must be the
     * enterprise's (entpid) with a road transport licence (yszh), and the driver sfzh one of its
     * drivers with a qualification certificate (cyzgzh).
     */
    static Reply verifyVehicle(Call call) {
        Store store = call.store();
        String entpid = call.arg("entpid");
        String plate = call.arg("clbh").trim().toUpperCase();
        String idNumber = call.arg("sfzh").trim().toUpperCase();
        synchronized (store) {
            if (store.first("enterprises", "enterprise_id", entpid) == null) return Reply.fail("企业不存在");
            JsonObject truck = store.first("trucks", r -> Store.text(r, "entpid").equals(entpid)
                    && Store.text(r, "plate_number").equals(plate));
            if (truck == null) return Reply.fail("车辆" + plate + "未在企业登记");
            if (Store.text(truck, "yszh").isEmpty()) return Reply.fail("车辆" + plate + "没有道路运输证，不能运输危险货物");
            JsonObject driver = store.first("drivers", r -> Store.text(r, "truck_id").equals(Store.text(truck, "truck_id"))
                    && Store.text(r, "idNumber").equals(idNumber));
            if (driver == null) return Reply.fail("司机未登记在车辆" + plate + "下");
            if (Store.text(driver, "cyzgzh").isEmpty()) return Reply.fail("司机" + Store.text(driver, "name") + "没有从业资格证，不能运输危险货物");
        }
        return Reply.ok("车辆验证通过");
    }

    /**
     * Records an entry on the plan row BillNo/DetailBillNo of this kind, given to the corp
     * cRegCode: the quantity iPreNums (more than 0, at most what is left) comes off the row, and
     * a weigh-note of the entry, not yet weighed, goes into weightNotes. Answers the weigh-note.
     */
    static Reply record(Call call, String billType) {
        Store store = call.store();
        String plate = call.arg("cTruckName").trim().toUpperCase();
        if (plate.isEmpty() || call.arg("cDriverName").trim().isEmpty()) return Reply.fail("请选择车辆和司机");
        BigDecimal nums = number(call.arg("iPreNums"));
        if (nums == null || nums.signum() <= 0) return Reply.fail("数量必须大于0");
        JsonObject note = new JsonObject();
        synchronized (store) {
            JsonObject row = store.first("planRows", r -> Store.text(r, "entpid").equals(call.enterpriseId)
                    && Store.text(r, "billType").equals(billType) && Store.text(r, "BillNo").equals(call.arg("BillNo"))
                    && Store.text(r, "DetailBillNo").equals(call.arg("DetailBillNo")));
            if (row == null) return Reply.fail("计划不存在");
            if (!transCodes(store, call.enterpriseId, call.arg("cRegCode")).contains(Store.text(row, "cTransCode"))) {
                return Reply.fail("该计划不属于您的承运单位");
            }
            BigDecimal left = number(Store.text(row, "iNums"));
            if (left != null && nums.compareTo(left) > 0) {
                return Reply.fail("超出计划剩余数量" + left.toPlainString());
            }
            Reply busy = busy(store, call.enterpriseId, plate, call.arg("cCreNo"));
            if (!busy.success) return busy;
            if (left != null) row.addProperty("iNums", left.subtract(nums).stripTrailingZeros().toPlainString());

            String number = newNumber(store, PREFIXES.get(billType));
            note.addProperty("DJBH", number);
            note.addProperty("RegBillNo", number);
            note.addProperty("billType", billType);
            note.addProperty("Flag", "未过磅");
            for (String f : new String[]{"BillNo", "DetailBillNo", "WLDH", "HTBH", "cInvCode", "cInvName", "cInvStd",
                    "iNums", "iSingWeight", "cVenName", "cVenAddress", "cCusName", "cCusAddress", "EndDate"}) {
                note.addProperty(f, Store.text(row, f));
            }
            note.addProperty("DJ", Store.text(row, "iPrice"));
            note.addProperty("YFDJ", Store.text(row, "iYFPrice"));
            note.addProperty("cTransCode", or(call.arg("cTransCode"), Store.text(row, "cTransCode")));
            note.addProperty("cTransName", or(call.arg("cTransName"), Store.text(row, "cTransName")));
            note.addProperty("cTruckName", plate);
            for (String f : new String[]{"cDriverName", "cDriPhone", "cCreNo", "cTruckType", "iPreNums", "iPreItems",
                    "cRemark", "DFBD", "BLDH"}) {
                note.addProperty(f, call.arg(f));
            }
            note.addProperty("fhdd", or(call.arg("fhdd"), call.arg("bfpcd_c11")));
            note.addProperty("YFMZ", call.arg("yfmz"));
            note.addProperty("YFPZ", call.arg("yfpz"));
            note.addProperty("StartDate", call.arg("dSaleWeigh02"));
            for (String f : new String[]{"RCSJ", "CCSJ", "MZ", "PZ", "JZ", "JSSL", "JE", "YFJE"}) {
                note.addProperty(f, "");
            }
            note.addProperty("entpid", call.enterpriseId);
            note.addProperty("cRegCode", call.arg("cRegCode"));
            store.add("weightNotes", note);
        }
        JsonArray data = new JsonArray();
        data.add(note);
        return Reply.ok("录入成功", data);
    }

    // ---- helpers ----

    /** A refusal if the truck or the driver is on an unfinished weigh-note of the enterprise (call with the store locked). */
    static Reply busy(Store store, String entpid, String plate, String idNumber) {
        String id = idNumber.trim().toUpperCase();
        for (JsonObject n : store.find("weightNotes", r -> Store.text(r, "entpid").equals(entpid)
                && !Store.text(r, "Flag").equals(FINISHED))) {
            if (Store.text(n, "cTruckName").equals(plate)) {
                return Reply.fail("车辆" + plate + "有未完成的单据" + Store.text(n, "DJBH") + "，不能再次录入");
            }
            if (!id.isEmpty() && Store.text(n, "cCreNo").toUpperCase().equals(id)) {
                return Reply.fail("司机" + Store.text(n, "cDriverName") + "有未完成的单据" + Store.text(n, "DJBH") + "，不能再次录入");
            }
        }
        return Reply.ok("车辆可用");
    }

    /** The cTransCodes that the enterprise gave to the corp(s) with this CorpCode (call with the store locked). */
    private static Set<String> transCodes(Store store, String entpid, String corpCode) {
        Set<String> codes = new TreeSet<>();
        for (JsonObject m : store.find("members", "entpid", entpid == null ? "" : entpid)) {
            JsonObject corp = store.first("corps", "corpID", Store.text(m, "corpID"));
            if (corp != null && Store.text(corp, "CorpCode").equals(corpCode)) codes.add(Store.text(m, "cTransCode"));
        }
        return codes;
    }

    /** prefix + today (yyyyMMdd) + the smallest four-digit number not yet used (call with the store locked). */
    private static String newNumber(Store store, String prefix) {
        String stem = prefix + new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int n = 1; ; n++) {
            String number = String.format("%s%04d", stem, n);
            if (store.first("weightNotes", "DJBH", number) == null) return number;
        }
    }

    /** The number in the text, or null when it is empty or not a number. */
    private static BigDecimal number(String text) {
        try {
            return text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String or(String value, String fallback) {
        return value.trim().isEmpty() ? fallback : value;
    }
}
