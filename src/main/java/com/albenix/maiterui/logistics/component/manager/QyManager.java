/*
 * Keeps the current enterprise record as JSON in the ACache store under one fixed key, and hands
 * out its fields. getInstance builds one shared instance, and init must give it a Context before
 * any read or write. After that, every getter re-reads and re-parses the stored JSON through
 * getEnterprise, so the next getter call sees anything saveEnterprise wrote.
 */
package com.albenix.maiterui.logistics.component.manager;

import android.content.Context;
import android.text.TextUtils;

import com.albenix.gangwantechlibrary.component.util.ACache;
import com.albenix.maiterui.logistics.component.model.Enterprise;
import com.google.gson.Gson;

public class QyManager {
    private static QyManager qyManager = null;
    private Context context;

    public QyManager() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists. The inner
     * test, made while holding the lock, stops two threads that both saw null from each creating
     * an instance.
     */
    public static QyManager getInstance() {
        if (qyManager == null) {
            synchronized (QyManager.class) {
                if (qyManager == null) {
                    qyManager = new QyManager();
                }
            }
        }
        return qyManager;
    }

    /**
     * Writes the context onto the shared instance rather than onto the receiver, so at least one
     * getInstance call must come first.
     */
    public void init(Context context) {
        qyManager.context = context;
    }

    private final String KEY_ENTERPRISE_INFO = "enterpriseInfo";

    /**
     * 获取企业信息
     */
    public Enterprise getEnterprise() {

        // A missing entry or a stored empty string yields a blank Enterprise whose fields are all
        // null, so the getters below return null rather than throwing.
        String enterpriseInfo = ACache.get(context).getAsString(KEY_ENTERPRISE_INFO);
        if (TextUtils.isEmpty(enterpriseInfo)) {
            return new Enterprise();
        } else {
            Gson gson = new Gson();
            // Gson fills fields by matching JSON keys to Enterprise field names, so a renamed
            // field comes back null for records saved before the rename.
            return gson.fromJson(enterpriseInfo, Enterprise.class);
        }
    }

    public void saveEnterprise(Enterprise enterprise) {
        Gson gson = new Gson();
        ACache.get(context).put(KEY_ENTERPRISE_INFO, gson.toJson(enterprise, Enterprise.class));
    }

    /**
     * Each of these one-line getters parses the whole stored record again; to read several fields,
     * call getEnterprise once and use the result.
     */
    public String getAccountid() {
        return getEnterprise().getAccountid();
    }

    public String getEnterprise_id() {
        return getEnterprise().getEnterprise_id();
    }

    public String getDcip_uri() {
        return getEnterprise().getDcip_uri();
    }

    public String getCode() {
        return getEnterprise().getCode();
    }

    public String getName() {
        return getEnterprise().getName();
    }

    public String getShort_name() {
        return getEnterprise().getShort_name();
    }

    public String getcTransCode() {
        return getEnterprise().getcTransCode();
    }

    public String getWhpsh() {
        return getEnterprise().getHas_whpsh();
    }

    public String getWhpfh() {
        return getEnterprise().getHas_whpfh();
    }

    public String getWhpds() {
        return getEnterprise().getHas_whpds();
    }

}
