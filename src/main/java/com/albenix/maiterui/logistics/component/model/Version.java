package com.albenix.maiterui.logistics.component.model;

/**
 * The newest release the backend knows: its number, its file name, what changed (cDefine05) and
 * where to download it.
 */
public class Version {
    private String VersionNo;
    private String VersionDes;
    private String cDefine05;
    private String UpdateUrl;

    public String getVersionNo() {
        return VersionNo;
    }

    public String getVersionDes() {
        return VersionDes;
    }

    public String getcDefine05() {
        return cDefine05;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }
}
