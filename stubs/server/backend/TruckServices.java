// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Trucks and their drivers, kept per enterprise: the look-up of DriverSearchActivity and the
 * driver's details that the entry screens store after a submit. A truck is
 * {entpid, truck_id, plate_number, vehicle_brand, axle_type, ratify_capacity, b_dump, yszh, xszh,
 * BFCLZD_*}; a driver is {truck_id, name, code (the phone), idNumber, cyzgzh, username}.
 */
final class TruckServices {
    private static final String[] TRUCK_FIELDS = {"truck_id", "plate_number", "vehicle_brand", "axle_type",
            "ratify_capacity", "b_dump", "yszh"};
    private static final String[] DRIVER_FIELDS = {"name", "code", "idNumber", "cyzgzh"};
    private static final String[] CUSTOM_FIELDS = {"plate_number", "BFCLZD_CJ", "BFCLZD_CD", "BFCLZD_KD",
            "BFCLZD_GK", "BFCLZD_LJWZ", "BFCLZD_CLFL"};

    private TruckServices() {
    }

    static void register(Map<String, Service> services) {
        services.put("10310000012", TruckServices::trucksByPlate);
        services.put("10310000015", TruckServices::truck);
        services.put("10310000016", TruckServices::drivers);
        services.put("10310000017", TruckServices::saveDriver);
    }

    /** The enterprise's (id) trucks whose plate holds the typed text, in any letter case. */
    static Reply trucksByPlate(Call call) {
        String entpid = call.arg("id");
        if (entpid.isEmpty()) return Reply.fail("未指定企业");
        String text = plate(call.arg("plate_number"));
        JsonArray data = new JsonArray();
        for (JsonObject t : call.store().find("trucks",
                r -> Store.text(r, "entpid").equals(entpid) && Store.text(r, "plate_number").contains(text))) {
            data.add(Store.pick(t, TRUCK_FIELDS));
        }
        return Reply.ok(data);
    }

    /**
     * One truck by its whole plate. On the login gateway: the enterprise's (id) truck with
     * plate_number, its vehicle fields. On an enterprise gateway: the truck cTruckName of that
     * enterprise, its custom fields (BFCLZD_*).
     */
    static Reply truck(Call call) {
        boolean custom = call.enterpriseId != null;
        String entpid = custom ? call.enterpriseId : call.arg("id");
        if (entpid.isEmpty()) return Reply.fail("未指定企业");
        JsonObject t = findTruck(call.store(), entpid, plate(call.arg(custom ? "cTruckName" : "plate_number")));
        JsonArray data = new JsonArray();
        if (t != null) data.add(Store.pick(t, custom ? CUSTOM_FIELDS : TRUCK_FIELDS));
        return Reply.ok(data);
    }

    /** The drivers of the enterprise's (id) truck whose truck_id comes as plate_number, narrowed by name (driver). */
    static Reply drivers(Call call) {
        Store store = call.store();
        String entpid = call.arg("id");
        String truckId = call.arg("plate_number");
        String name = call.arg("driver");
        JsonArray data = new JsonArray();
        synchronized (store) {
            JsonObject t = store.first("trucks",
                    r -> Store.text(r, "entpid").equals(entpid) && Store.text(r, "truck_id").equals(truckId));
            if (t == null) return Reply.fail("车辆不存在");
            for (JsonObject d : store.find("drivers",
                    r -> Store.text(r, "truck_id").equals(truckId) && Store.text(r, "name").contains(name))) {
                data.add(Store.pick(d, DRIVER_FIELDS));
            }
        }
        return Reply.ok(data);
    }

    /**
     * Keeps the truck (plate_number) and its driver (idnumber) as an entry screen sent them: a new
     * truck or driver is added, a known one takes the values that were sent (empty ones are left
     * as they were). Answers the truck with the driver's fields.
     */
    static Reply saveDriver(Call call) {
        Store store = call.store();
        String entpid = call.arg("id");
        String plate = plate(call.arg("plate_number"));
        String idNumber = call.arg("idnumber").trim().toUpperCase();
        if (plate.isEmpty()) return Reply.fail("车牌号码不能为空");
        if (call.arg("driver").trim().isEmpty()) return Reply.fail("司机姓名不能为空");
        if (idNumber.isEmpty()) return Reply.fail("身份证号不能为空");
        JsonObject out;
        synchronized (store) {
            if (store.first("enterprises", "enterprise_id", entpid) == null) return Reply.fail("企业不存在");
            JsonObject t = findTruck(store, entpid, plate);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("entpid", entpid);
                t.addProperty("truck_id", newTruckId(store));
                t.addProperty("plate_number", plate);
                store.add("trucks", t);
            }
            set(t, "vehicle_brand", call.arg("vehicleBrand"));
            set(t, "axle_type", call.arg("axleType"));
            set(t, "ratify_capacity", call.arg("capacity"));
            set(t, "b_dump", call.arg("dumpType"));
            set(t, "yszh", call.arg("yszh"));
            set(t, "xszh", call.arg("xszh"));
            String truckId = Store.text(t, "truck_id");
            JsonObject d = store.first("drivers",
                    r -> Store.text(r, "truck_id").equals(truckId) && Store.text(r, "idNumber").equals(idNumber));
            if (d == null) {
                d = new JsonObject();
                d.addProperty("truck_id", truckId);
                d.addProperty("idNumber", idNumber);
                store.add("drivers", d);
            }
            set(d, "name", call.arg("driver").trim());
            set(d, "code", call.arg("phone"));
            set(d, "cyzgzh", call.arg("cyzgzh"));
            set(d, "username", call.arg("username"));
            out = Store.pick(t, TRUCK_FIELDS);
            for (String f : DRIVER_FIELDS) out.addProperty(f, Store.text(d, f));
        }
        JsonArray data = new JsonArray();
        data.add(out);
        return Reply.ok("保存成功", data);
    }

    // ---- helpers ----

    /** A plate as the app checks it: trimmed, in upper case. */
    private static String plate(String text) {
        return text.trim().toUpperCase();
    }

    private static JsonObject findTruck(Store store, String entpid, String plate) {
        return store.first("trucks",
                r -> Store.text(r, "entpid").equals(entpid) && Store.text(r, "plate_number").equals(plate));
    }

    /** Sets the field unless the value is empty. */
    private static void set(JsonObject record, String field, String value) {
        if (!value.trim().isEmpty()) record.addProperty(field, value.trim());
    }

    /** "TK" + the smallest four-digit number not yet used by a truck (call with the store locked). */
    private static String newTruckId(Store store) {
        for (int n = 1; ; n++) {
            String id = String.format("TK%04d", n);
            if (store.first("trucks", "truck_id", id) == null) return id;
        }
    }
}
