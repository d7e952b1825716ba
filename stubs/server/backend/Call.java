// Part of the backend stand-in for the app's gateway, which can't be had here.
package backend;

import com.google.gson.JsonObject;

/** What a service gets from one request: commands[0] of the posted PostData. */
public final class Call {
    public final String serviceId;
    public final String accountId;
    /** args[0] of commands[0]; an empty object when the request had none. */
    public final JsonObject args;
    /** The enterprise id from /dcip/<enterprise_id>; null on the login gateway. */
    public final String enterpriseId;
    public final Backend backend;

    public Call(String serviceId, String accountId, JsonObject args, String enterpriseId, Backend backend) {
        this.serviceId = serviceId;
        this.accountId = accountId;
        this.args = args == null ? new JsonObject() : args;
        this.enterpriseId = enterpriseId;
        this.backend = backend;
    }

    /** The argument as text: "" when missing or null, numbers as their text. */
    public String arg(String name) {
        return Store.text(args, name);
    }

    public Store store() {
        return backend.store();
    }
}
