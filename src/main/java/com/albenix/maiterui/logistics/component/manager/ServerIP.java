/*
 * Static, writable fields holding server addresses and an account id; BizIP stays null until
 * assigned.
 */
package com.albenix.maiterui.logistics.component.manager;

public class ServerIP {

    public static String LoginIP="https://www.freight-portal.example/proxy/host/https_dcip_call";    //登录IP
    public static String acountid = "";              //管理帐号

    public static String BizIP;                  //业务IP

}
