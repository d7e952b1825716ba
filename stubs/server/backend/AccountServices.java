// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/** Account services of the login gateway: SMS codes, sign-up, carrier binding, licence, passwords. */
final class AccountServices {
    private AccountServices() {
    }

    static void register(Map<String, Service> services) {
        services.put("10210000002", AccountServices::smsCode);
        services.put("10210000003", AccountServices::signUp);
        services.put("10210000004", AccountServices::licence);
        services.put("10210000005", AccountServices::carriers);
        services.put("10210000006", AccountServices::bind);
        services.put("10210000013", AccountServices::password);
    }

    /** A new code for the phone, printed on the console instead of sent. */
    static Reply smsCode(Call call) {
        String phone = call.arg("phone");
        if (!phone.matches("1[3-9]\\d{9}")) return Reply.fail("手机号格式错误");
        call.backend.newSmsCode(phone);
        return Reply.ok("验证码已发送");
    }

    /** A new user, once the phone's SMS code is right; one account per phone. */
    static Reply signUp(Call call) {
        String phone = call.arg("phone");
        if (!call.backend.checkSmsCode(phone, call.arg("authcode"))) return Reply.fail("验证码错误");
        Store store = call.store();
        synchronized (store) {
            if (store.first("users", "phone", phone) != null) return Reply.fail("该手机号已注册");
            JsonObject user = Store.pick(call.args, "phone", "UserName", "Password", "UserType", "IdNumber");
            user.addProperty("corpID", "");
            store.add("users", user);
        }
        return Reply.ok("注册成功");
    }

    /** Certifies the user as a driver when name and licence number (the ID number) match the account. */
    static Reply licence(Call call) {
        Store store = call.store();
        synchronized (store) {
            JsonObject user = store.first("users", "phone", call.arg("phone"));
            if (user == null) return Reply.fail("用户不存在");
            if (!Store.text(user, "UserName").equals(call.arg("UserName"))
                    || !Store.text(user, "IdNumber").equalsIgnoreCase(call.arg("LicenseNo"))) {
                return Reply.fail("姓名或驾驶证号与注册信息不符");
            }
            user.addProperty("bIsDriver", "1");
            // A driver with no company carries as a company of their own.
            if (Store.text(user, "corpID").isEmpty()) {
                JsonObject corp = new JsonObject();
                corp.addProperty("corpID", "corp-" + call.arg("phone"));
                corp.addProperty("CorpCode", "P" + call.arg("phone"));
                corp.addProperty("CorpName", call.arg("UserName"));
                store.add("corps", corp);
                user.addProperty("corpID", Store.text(corp, "corpID"));
            }
        }
        return Reply.ok("认证成功");
    }

    /** Carrier companies whose name holds PartnerName. */
    static Reply carriers(Call call) {
        String name = call.arg("PartnerName");
        JsonArray data = new JsonArray();
        for (JsonObject corp : call.store().find("corps", r -> Store.text(r, "CorpName").contains(name))) {
            data.add(Store.pick(corp, "CorpCode", "CorpName"));
        }
        return Reply.ok(data);
    }

    /** Binds the user (UserCode, the phone) to the carrier company entcode. */
    static Reply bind(Call call) {
        Store store = call.store();
        synchronized (store) {
            JsonObject user = store.first("users", "phone", call.arg("UserCode"));
            if (user == null) return Reply.fail("用户不存在");
            JsonObject corp = store.first("corps", "CorpCode", call.arg("entcode"));
            if (corp == null) return Reply.fail("承运商不存在");
            user.addProperty("corpID", Store.text(corp, "corpID"));
        }
        return Reply.ok("绑定成功");
    }

    /** Flag 忘记 sets a new password by SMS code; Flag 修改 also needs the old password. */
    static Reply password(Call call) {
        String flag = call.arg("Flag");
        if (!flag.equals("忘记") && !flag.equals("修改")) return Reply.fail("不支持的操作: " + flag);
        String phone = call.arg("phone");
        Store store = call.store();
        synchronized (store) {
            JsonObject user = store.first("users", "phone", phone);
            if (user == null) return Reply.fail("用户不存在");
            if (!call.backend.checkSmsCode(phone, call.arg("authcode"))) return Reply.fail("验证码错误");
            if (flag.equals("修改") && !Store.text(user, "Password").equals(call.arg("Password"))) {
                return Reply.fail("原密码错误");
            }
            user.addProperty("Password", call.arg("newPwd"));
        }
        return Reply.ok("修改成功");
    }
}
