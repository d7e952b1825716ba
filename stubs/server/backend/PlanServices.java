// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The carrier's plans on an enterprise's gateway: the collection "plans", records with the field
 * names of the app's Order plus entpid (the enterprise) and cRegCode (the carrier corp's CorpCode).
 */
final class PlanServices {
    private PlanServices() {
    }

    static void register(Map<String, Service> services) {
        for (int status = 1; status <= 4; status++) {
            final int s = status;
            services.put("1031000006" + s, call -> plans(call, s));
        }
        services.put("10310000099", PlanServices::delete);
        services.put("10310000014", call -> entry(call, "iSaleNums", "iSaleItems", "dSaleWeigh02", true));
        services.put("10310000024", call -> entry(call, "iStockNums", "iStockItems", "dStockWeigh02", false));
    }

    /** The bill type that the app sends as a code (search and delete): 0 送货, 1 提货, 4 调拨. */
    private static String billType(String code) {
        switch (code) {
            case "0": return "送货";
            case "1": return "提货";
            case "4": return "调拨";
            default: return code;
        }
    }

    /** The corp's plans of this enterprise in one status, narrowed by every filter that is not empty. */
    static Reply plans(Call call, int status) {
        String from = call.arg("StartDate");
        String to = call.arg("EndDate");
        String type = billType(call.arg("BillType"));
        JsonArray data = new JsonArray();
        Store store = call.store();
        synchronized (store) {
            for (JsonObject p : store.all("plans")) {
                String day = Store.text(p, "StartDate").length() >= 10 ? Store.text(p, "StartDate").substring(0, 10) : "";
                if (Store.text(p, "entpid").equals(call.enterpriseId)
                        && Store.text(p, "cRegCode").equals(call.arg("cRegCode"))
                        && Store.text(p, "Status").equals(String.valueOf(status))
                        && Store.text(p, "cInvName").contains(call.arg("cInvName"))
                        && Store.text(p, "cVenName").contains(call.arg("cVenName"))
                        && Store.text(p, "cCusName").contains(call.arg("cCusName"))
                        && Store.text(p, "cTruckName").contains(call.arg("cTruckName"))
                        && (type.isEmpty() || Store.text(p, "billType").equals(type))
                        && (from.isEmpty() || day.compareTo(from) >= 0)
                        && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    data.add(p.deepCopy());
                }
            }
        }
        return Reply.ok(data);
    }

    /** Deletes the plan RegBillNo of this enterprise, if its bill type is the one sent. */
    static Reply delete(Call call) {
        Store store = call.store();
        synchronized (store) {
            JsonObject plan = plan(call);
            if (plan == null) return Reply.fail("计划不存在");
            if (!Store.text(plan, "billType").equals(billType(call.arg("BillType")))) return Reply.fail("计划类型不符");
            if (Store.text(plan, "Status").equals("4")) return Reply.fail("已送达的计划不能删除");
            store.remove("plans", plan);
        }
        return Reply.ok("删除成功");
    }

    /**
     * Records the entered figures on the plan RegBillNo: quantity, pieces and weigh time into the
     * given fields, with the bill number and remark; the shipped entry also keeps its two weights.
     */
    static Reply entry(Call call, String nums, String items, String time, boolean shipped) {
        for (String f : new String[]{"DFSL", "DFJS", "DFRQ", "DFBD"}) {
            if (call.arg(f).isEmpty()) return Reply.fail("缺少" + f);
        }
        Store store = call.store();
        synchronized (store) {
            JsonObject plan = plan(call);
            if (plan == null) return Reply.fail("计划不存在");
            plan.addProperty(nums, call.arg("DFSL"));
            plan.addProperty(items, call.arg("DFJS"));
            plan.addProperty(time, call.arg("DFRQ"));
            plan.addProperty("DFBD", call.arg("DFBD"));
            plan.addProperty("cRemark", call.arg("cRemark"));
            if (shipped) {
                plan.addProperty("YFMZ", call.arg("yfmz"));
                plan.addProperty("YFPZ", call.arg("yfpz"));
            }
        }
        return Reply.ok("录入成功");
    }

    /** This enterprise's plan named by RegBillNo, or null (call with the store locked). */
    private static JsonObject plan(Call call) {
        return call.store().first("plans", p -> Store.text(p, "entpid").equals(call.enterpriseId)
                && Store.text(p, "RegBillNo").equals(call.arg("RegBillNo")));
    }
}
