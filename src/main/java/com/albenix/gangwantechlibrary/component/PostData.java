/*
 * Models a request body as string fields with preset defaults plus a list of CommandsBean entries,
 * each carrying an account id, a service id, an argument list and an argument count kept as a
 * string. Callers build CommandsBean objects through one of its two constructors and add them to
 * the list that getCommands returns, since that list is the live field and not a copy.
 */
package com.albenix.gangwantechlibrary.component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("ALL")
public class PostData {
    private String serviceesn = "0001";
    private String userid = "admin";
    private String token = "";
    private String ismulti = "1";
    /**
     * Preset to "2" and changed only through setCmdnums, so it does not follow the size of
     * commands.
     */
    private String cmdnums = "2";

    /**
     * Starts empty; setCommands swaps in the caller's list reference, so later changes to that
     * list show up here.
     */
    private List<CommandsBean> commands = new ArrayList<>();

    public String getServiceesn() {
        return serviceesn;
    }

    public void setServiceesn(String serviceesn) {
        this.serviceesn = serviceesn;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsmulti() {
        return ismulti;
    }

    public void setIsmulti(String ismulti) {
        this.ismulti = ismulti;
    }

    public String getCmdnums() {
        return cmdnums;
    }

    public void setCmdnums(String cmdnums) {
        this.cmdnums = cmdnums;
    }

    public List<CommandsBean> getCommands() {
        return commands;
    }

    public void setCommands(List<CommandsBean> commands) {
        this.commands = commands;
    }

    public static class CommandsBean {
        private String acountid = "10010001";
        private String serviceid = "10310000008";
        /**
         * The default "1" matches the single-argument constructor, which adds exactly one element
         * and leaves this value alone.
         */
        private String argcounts = "1";
        private List args = new ArrayList<>();

        /**
         * Wraps one argument: args ends with one element, even when arg is null, and argcounts
         * keeps its default of "1".
         */
        public CommandsBean(String acountid, String serviceid, Object arg) {
            this.acountid = acountid;
            this.serviceid = serviceid;
            args.add(arg);
        }

        /**
         * Copies every element of the collection and writes its size as a string, so three
         * elements give argcounts "3" and an empty collection gives "0".
         */
        public CommandsBean(String acountid, String serviceid, Collection args) {
            this.acountid = acountid;
            this.serviceid = serviceid;
            this.args.addAll(args);
            argcounts = String.valueOf(args.size());
        }

        public String getAcountid() {
            return acountid;
        }

        public void setAcountid(String acountid) {
            this.acountid = acountid;
        }

        public String getServiceid() {
            return serviceid;
        }

        public void setServiceid(String serviceid) {
            this.serviceid = serviceid;
        }

        public String getArgcounts() {
            return argcounts;
        }

        public void setArgcounts(String argcounts) {
            this.argcounts = argcounts;
        }

        public List getArgs() {
            return args;
        }

        /**
         * Swaps in the caller's list; argcounts is not recomputed from it.
         */
        public void setArgs(List args) {
            this.args = args;
        }

        /**
         * Appends to the current args list; argcounts stays at its old value unless setArgcounts
         * is called.
         */
        public void addArgs(Object arg) {
            args.add(arg);
        }


    }
}
