/*
 * Builds and holds an OSS client for object storage from temporary credentials fetched through the
 * app's HTTP layer. A caller runs init once with a context, and init picks the endpoint and
 * requests a token. The response callback creates the client and records that moment in shared
 * preferences. updateToken later reads the moment back and requests a fresh token when the elapsed
 * time meets its refresh rule. The public oss field stays null until a successful response carries
 * at least one token.
 */
package com.albenix.maiterui.logistics.component.manager;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.maiterui.logistics.component.model.AliyunToken;
import com.albenix.maiterui.logistics.component.util.SpUtil;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliyunManager {

    private Context context;

    private String endpoint = "http://oss-cn-qingdao.aliyuncs.com";
    public OSS oss;
    private static AliyunManager instance;

    private AliyunManager() {

    }

    /**
     * The instance is created inside a lock on the class object, so two threads cannot both see
     * null and build separate managers. init must still be called before the other methods,
     * because context is set only there.
     */
    public static AliyunManager getInstance() {
        synchronized (AliyunManager.class) {
            if (instance == null) {
                instance = new AliyunManager();
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // A host that runs the app against another OSS server names it in this setting.
        endpoint = System.getProperty("logistics.ossEndpoint", endpoint);
        getToken();

    }

    public void getToken() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_code", "android");// 用户编码
        params.put("user_pwd", "YOUR_USER_PWD");// 用户密码
        params.put("signature", "");// 数字签名
        params.put("cur_phone", "");
        // The context handed to HttpUtil is the one stored by init, so calling getToken before
        // init passes null.
        HttpUtil.post(context, ServerIP.LoginIP, "10210000047", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (entity.isSuccess()) {
                    List<AliyunToken> list = GsonUtil.fromJson(entity.getData(), new TypeToken<List<AliyunToken>>() {
                    }.getType());
                    if (list != null && !list.isEmpty()) {
                        // Only the first token in the list is used, and a null or empty list
                        // leaves oss as it was.
                        AliyunToken token = list.get(0);
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        oss = new OSSClient(context, endpoint, credentialProvider, conf);
                        // updateToken measures against this timestamp, which is written only after
                        // a client has been built.
                        SpUtil.put(context, "ossTime",System.currentTimeMillis());
                    }
                }
            }
        });
    }

    public void updateToken() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time1 = stampToDate(System.currentTimeMillis());
        // When no time was ever stored, the default 0 gives the epoch, so the elapsed time is
        // large. Both times are formatted to whole seconds and parsed back, which drops
        // milliseconds and makes dif a multiple of 1000.
        String time2 = stampToDate((long) SpUtil.get(context, "ossTime", 0L));
        Date date1;
        Date date2;
        try {
            date1 = sdf.parse(time1);
            date2 = sdf.parse(time2);
            // 时间差（ms）
            Long dif = date1.getTime() - date2.getTime();
            // 天
            Long day = dif / (24 * 60 * 60 * 1000);
            // 小时
            Long hour = dif / (60 * 60 * 1000) - day * 24;
            // 分钟
            Long min = ((dif / (60 * 1000)) - day * 24 * 60 - hour * 60);
            Long s = (dif / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            // A token saved 30 hours ago gives dif 108,000,000 ms, day 1 and hour 6, so there is
            // no refresh. At 44 hours, day is 1 and hour is 20, so it refreshes. Anything under a
            // day refreshes because day is 0.
            if (dif==0||day == 0 || hour == 0 || hour >= 20) {
                getToken();
            }
        } catch (Exception e) {
            // A parse failure only prints the stack trace, so no refresh happens on that call.
            e.printStackTrace();
        }
    }

    /**
     * Formats a millisecond timestamp in the device's default time zone, to whole seconds, using a
     * new formatter on each call.
     */
    public String stampToDate(long lt) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

}
