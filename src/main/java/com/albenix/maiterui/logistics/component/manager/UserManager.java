/*
 * Caches the current User as JSON in ACache under a fixed key. getInstance gives the one shared
 * instance, and init must supply a Context before any other call. Each accessor reads and parses
 * the stored text again. clearUser stores an empty string, which getUser treats like a missing
 * entry, answering with a blank User.
 */
package com.albenix.maiterui.logistics.component.manager;

import android.content.Context;
import android.text.TextUtils;

import com.albenix.gangwantechlibrary.component.util.ACache;
import com.albenix.maiterui.logistics.component.model.User;
import com.google.gson.Gson;

public class UserManager {

    private static UserManager mUserManager = null;
    private Context mContext;
    private boolean isLogin = false;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (mUserManager == null) {
            synchronized (UserManager.class) {
                if (mUserManager == null) {
                    mUserManager = new UserManager();
                }
            }
        }
        return mUserManager;
    }

    public void init(Context context) {
        mUserManager.mContext = context;
    }

    private final String KEY_USERINFO = "userInfo";

    /**
     * 获取用户信息
     */
    public User getUser() {

        // An empty string, as left by clearUser, and a missing entry both produce a fresh User
        // instead of null.
        String userInfo = ACache.get(mContext).getAsString(KEY_USERINFO);
        if (TextUtils.isEmpty(userInfo)) {
            return new User();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(userInfo, User.class);
        }
    }

    public void updateUserInfo(User user) {
        // Writes an empty string to the entry before the new JSON is stored under the same key.
        clearUser();
        Gson gson = new Gson();
        ACache.get(mContext).put(KEY_USERINFO, gson.toJson(user, User.class));
    }

    public void saveUserInfo(User user) {
        Gson gson = new Gson();
        ACache.get(mContext).put(KEY_USERINFO, gson.toJson(user, User.class));
    }

    public void clearUser() {
        ACache.get(mContext).put(KEY_USERINFO, "");
    }

    public String getPhone() {
        // getUser runs twice here, so the cache is read and parsed twice for one phone number;
        // getIdNum does the same.
        if (getUser() != null) {
            return getUser().getPhone();
        }
        return "";
    }

    public String getIdNum() {
        if (getUser() != null) {
            return getUser().getIdNumber();
        }
        return "";
    }

    /**
     * 当前账户是否已登陆
     */
    public boolean checkLogin() {
        // If getUser returned null, the previous isLogin value is returned unchanged; it starts
        // false.
        if (getUser() != null) {
            isLogin = getUser().isLogin();
        }
        return isLogin;
    }
}
