package com.albenix.maiterui.logistics;

import com.albenix.gangwantechlibrary.component.App;
import com.albenix.gangwantechlibrary.component.FolderManager;
import com.albenix.gangwantechlibrary.component.util.ImageUtil;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.component.manager.AliyunManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;

public class MyApp extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        T.init(this);
        ImageUtil.init(this);
        UserManager.getInstance().init(this);
        QyManager.getInstance().init(this);
        // The update download goes to the "download" folder, so the folders are known from the
        // start; they are made on storage once the permission is granted.
        FolderManager.getInstance().createSdCardFolder("root", "/shandalvfen/");
        FolderManager.getInstance().createSdCardFolder("tmp", "/shandalvfen/tmp/");
        FolderManager.getInstance().createSdCardFolder("download", "/shandalvfen/download/");
        // A host that runs the app against another gateway names it in this setting.
        String loginIP = System.getProperty("logistics.loginIP");
        if (loginIP != null) {
            ServerIP.LoginIP = loginIP;
        }
        AliyunManager.getInstance().init(this);
    }
}
