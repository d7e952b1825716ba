// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/** Services of the login gateway (/proxy/host/https_dcip_call). */
final class GatewayServices {
    private static final SecureRandom RANDOM = new SecureRandom();

    private GatewayServices() {
    }

    static void register(Map<String, Service> services) {
        services.put("10210000001", GatewayServices::login);
        services.put("10210000047", GatewayServices::ossToken);
        services.put("10210000011", GatewayServices::version);
        services.put("10210000041", GatewayServices::enterprises);
        services.put("10210000042", GatewayServices::removeEnterprise);
        services.put("10210000027", GatewayServices::checkMember);
        services.put("10210000028", GatewayServices::join);
        services.put("10210000007", GatewayServices::serverCodes);
    }

    /** Log in with phone and Password; answers the user (without Password) with its corp's code and name. */
    static Reply login(Call call) {
        Store store = call.store();
        JsonObject user = store.first("users", "phone", call.arg("phone"));
        if (user == null) return Reply.fail("用户不存在");
        if (!Store.text(user, "Password").equals(call.arg("Password"))) return Reply.fail("密码错误");

        JsonObject out;
        JsonObject corp;
        synchronized (store) {
            out = user.deepCopy();
            corp = store.first("corps", "corpID", Store.text(user, "corpID"));
        }
        out.remove("Password");
        out.addProperty("CorpCode", Store.text(corp, "CorpCode"));
        out.addProperty("CorpName", Store.text(corp, "CorpName"));
        JsonArray data = new JsonArray();
        data.add(out);
        return Reply.ok("登录成功", data);
    }

    /** A new temporary OSS credential on every call; the OSS part of the backend takes its key id from then on. */
    static Reply ossToken(Call call) {
        JsonObject token = new JsonObject();
        String keyId = "STS." + hex(12);
        call.backend.issueOssKey(keyId);
        token.addProperty("AccessKeyId", keyId);
        token.addProperty("AccessKeySecret", hex(20));
        token.addProperty("SecurityToken", Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(96)));
        JsonArray data = new JsonArray();
        data.add(token);
        return Reply.ok(data);
    }

    /** The app version record with this versionID, with a download URL on this server. */
    static Reply version(Call call) {
        JsonObject v = call.store().first("versions", "versionID", call.arg("versionID"));
        if (v == null) return Reply.fail("没有版本信息");
        String file = Store.text(v, "file");
        JsonObject out = new JsonObject();
        out.addProperty("VersionNo", noBrackets(Store.text(v, "VersionNo")));
        out.addProperty("VersionDes", noBrackets(file));
        out.addProperty("cDefine05", noBrackets(Store.text(v, "cDefine05")));
        out.addProperty("UpdateUrl", noBrackets(call.backend.baseUrl() + "/download/" + file));
        JsonArray data = new JsonArray();
        data.add(out);
        return Reply.ok(data);
    }

    /** Enterprises of the phone's list (or all when no phone; refused for an unknown phone), narrowed by name and industry. */
    static Reply enterprises(Call call) {
        Store store = call.store();
        String phone = call.arg("phone");
        String name = call.arg("name");
        String industry = call.arg("industry");
        if (!phone.isEmpty() && store.first("users", "phone", phone) == null) return Reply.fail("用户不存在");
        JsonArray data = new JsonArray();
        synchronized (store) {
            for (JsonObject e : store.all("enterprises")) {
                String id = Store.text(e, "enterprise_id");
                if (!phone.isEmpty() && store.first("userEnterprises",
                        r -> Store.text(r, "phone").equals(phone) && Store.text(r, "entpid").equals(id)) == null) {
                    continue;
                }
                if (!name.isEmpty() && !Store.text(e, "name").contains(name)
                        && !Store.text(e, "short_name").contains(name)) {
                    continue;
                }
                if (!industry.isEmpty() && !Store.text(e, "industry").equals(industry)) continue;
                JsonObject copy = e.deepCopy();
                copy.addProperty("dcip_uri", call.backend.baseUrl() + "/dcip/" + id);
                data.add(copy);
            }
        }
        return Reply.ok(data);
    }

    /** Takes an enterprise off the user's list (the membership stays). */
    static Reply removeEnterprise(Call call) {
        String type = call.arg("type");
        if (!type.isEmpty() && !type.equals("delete")) return Reply.fail("不支持的操作: " + type);
        String phone = call.arg("phone");
        String entpid = call.arg("entpid");
        boolean removed = call.store().remove("userEnterprises",
                r -> Store.text(r, "phone").equals(phone) && Store.text(r, "entpid").equals(entpid));
        return removed ? Reply.ok("删除成功") : Reply.fail("该企业不在您的列表中");
    }

    /** Success (with the member record) if the corp has joined the enterprise. */
    static Reply checkMember(Call call) {
        Store store = call.store();
        JsonObject member;
        synchronized (store) {
            member = findMember(store, call.arg("corpid"), call.arg("entpid"));
            if (member != null) member = member.deepCopy();
        }
        if (member == null) return Reply.fail("未加入该企业");
        JsonArray data = new JsonArray();
        data.add(member);
        return Reply.ok("已加入该企业", data);
    }

    /** The corp joins the enterprise (a member with a new cTransCode) and the asker's list gets it. */
    static Reply join(Call call) {
        Store store = call.store();
        String corpid = call.arg("corpid");
        String entpid = call.arg("entpid");
        String phone = call.arg("askcode");
        JsonObject member;
        synchronized (store) {
            if (store.first("enterprises", "enterprise_id", entpid) == null) return Reply.fail("企业不存在");
            JsonObject corp = store.first("corps", "corpID", corpid);
            if (corp == null) return Reply.fail("用户所在公司不存在");

            member = findMember(store, corpid, entpid);
            if (member == null) {
                member = new JsonObject();
                member.addProperty("corpID", corpid);
                member.addProperty("entpid", entpid);
                member.addProperty("cTransCode", newTransCode(store, entpid, Store.text(corp, "CorpCode")));
                store.add("members", member);
            }
            boolean linked = store.first("userEnterprises",
                    r -> Store.text(r, "phone").equals(phone) && Store.text(r, "entpid").equals(entpid)) != null;
            if (!phone.isEmpty() && !linked) {
                JsonObject link = new JsonObject();
                link.addProperty("phone", phone);
                link.addProperty("entpid", entpid);
                store.add("userEnterprises", link);
            }
            member = member.deepCopy();
        }
        JsonArray data = new JsonArray();
        data.add(member);
        return Reply.ok("加入成功", data);
    }

    /** The server's code table rows of one codetype, as {code, name}. */
    static Reply serverCodes(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject r : call.store().find("serverCodes", "codetype", call.arg("codetype"))) {
            data.add(Store.pick(r, "code", "name"));
        }
        return Reply.ok(data);
    }

    // ---- helpers ----

    static JsonObject findMember(Store store, String corpid, String entpid) {
        return store.first("members",
                r -> Store.text(r, "corpID").equals(corpid) && Store.text(r, "entpid").equals(entpid));
    }

    /** "T" + CorpCode + "-" + the smallest two-digit number not yet used by a cTransCode of this enterprise. */
    private static String newTransCode(Store store, String entpid, String corpCode) {
        List<JsonObject> members = store.find("members", "entpid", entpid);
        for (int n = 1; ; n++) {
            String code = String.format("T%s-%02d", corpCode, n);
            if (members.stream().noneMatch(m -> Store.text(m, "cTransCode").equals(code))) return code;
        }
    }

    /** The app strips '[' and ']' from this answer, so none may be in a value. */
    private static String noBrackets(String s) {
        return s.replace('[', '【').replace(']', '】');
    }

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String hex(int n) {
        return HexFormat.of().formatHex(bytes(n));
    }
}
