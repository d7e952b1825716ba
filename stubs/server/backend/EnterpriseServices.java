// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** Services of each enterprise's own gateway (/dcip/<enterprise_id>); call.enterpriseId names the enterprise. */
final class EnterpriseServices {
    private EnterpriseServices() {
    }

    static void register(Map<String, Service> services) {
        services.put("10310000003", EnterpriseServices::merchantCodes);
        services.put("10310000002", EnterpriseServices::carriers);
        services.put("10310000007", EnterpriseServices::codeTable);
        services.put("10310000009", EnterpriseServices::partners);
    }

    /** The cTransCodes this enterprise gave to the corp(s) with CorpCode cRegCode. */
    static Reply merchantCodes(Call call) {
        JsonArray data = new JsonArray();
        Store store = call.store();
        synchronized (store) {
            for (JsonObject m : membersOfCorpCode(store, call.enterpriseId, call.arg("cRegCode"))) {
                data.add(Store.pick(m, "cTransCode"));
            }
        }
        return Reply.ok(data);
    }

    /** The corp's carrier entries in this enterprise, as {Value: cTransCode, Text: CorpName}. cFlag is not used. */
    static Reply carriers(Call call) {
        JsonArray data = new JsonArray();
        Store store = call.store();
        synchronized (store) {
            for (JsonObject m : membersOfCorpCode(store, call.enterpriseId, call.arg("cRegCode"))) {
                JsonObject corp = store.first("corps", "corpID", Store.text(m, "corpID"));
                JsonObject row = new JsonObject();
                row.addProperty("Value", Store.text(m, "cTransCode"));
                row.addProperty("Text", Store.text(corp, "CorpName"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /** The code table rows of one codeType whose Text holds Group01 (the text typed, if any), as {Value, Text}. */
    static Reply codeTable(Call call) {
        JsonArray data = new JsonArray();
        String codeType = call.arg("codeType");
        String typed = call.arg("Group01");
        for (JsonObject r : call.store().find("codes",
                c -> Store.text(c, "codeType").equals(codeType) && Store.text(c, "Text").contains(typed))) {
            data.add(Store.pick(r, "Value", "Text"));
        }
        return Reply.ok(data);
    }

    /** This enterprise's partners of one UserType (trans, cus or ven). */
    static Reply partners(Call call) {
        String entpid = call.enterpriseId == null ? "" : call.enterpriseId;
        String userType = call.arg("UserType");
        JsonArray data = new JsonArray();
        for (JsonObject r : call.store().find("partners",
                p -> Store.text(p, "entpid").equals(entpid) && Store.text(p, "UserType").equals(userType))) {
            data.add(Store.pick(r, "UserCode", "UserName", "PartnerCode", "PartnerName"));
        }
        return Reply.ok(data);
    }

    /** Members of the enterprise whose corp has this CorpCode (call with the store locked). */
    private static List<JsonObject> membersOfCorpCode(Store store, String entpid, String corpCode) {
        return store.find("members", m -> {
            if (!Store.text(m, "entpid").equals(entpid)) return false;
            JsonObject corp = store.first("corps", "corpID", Store.text(m, "corpID"));
            return corp != null && Store.text(corp, "CorpCode").equals(corpCode);
        });
    }
}
