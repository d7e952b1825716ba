/*
 * Keeps lookup tables, each a pair of lists: one of parsed objects and one of display strings at
 * matching positions. init stores the context and posts one request per table. Each response
 * callback clears its pair and refills it in place, so lists already handed out through the
 * getters see the new contents. Code tables come from two endpoints and partner tables from four
 * queries. A failed request shows the server message and leaves its pair untouched. After a
 * successful fill, index 0 of both lists is a blank entry, except in the PDFS pair.
 */
package com.albenix.maiterui.logistics.component.manager;

import android.content.Context;
import android.text.TextUtils;

import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.gangwantechlibrary.component.util.T;
import com.albenix.maiterui.logistics.component.model.Data;
import com.albenix.maiterui.logistics.component.model.Data1;
import com.albenix.maiterui.logistics.component.model.Partner;
import com.albenix.maiterui.logistics.component.model.ServerData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManager {

    private Context context;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking; setOurInstance can
     * swap it for another object.
     */
    private static DataManager ourInstance = new DataManager();

    /**
     * Each type list is paired with the name list after it. Position i in the name list is the
     * display text of position i in the type list, which holds because the same callback fills
     * both.
     */
    private List<Data> typeSHYS = new ArrayList<>();
    private List<String> nameSHYS = new ArrayList<>();
    private List<Data> typeTHYS = new ArrayList<>();
    private List<String> nameTHYS = new ArrayList<>();
    private List<Data> typeDBYS = new ArrayList<>();
    private List<String> nameDBYS = new ArrayList<>();
    private List<Data> typeDSYS = new ArrayList<>();
    private List<String> nameDSYS = new ArrayList<>();
    private List<Data> typeGK = new ArrayList<>();
    private List<String> nameGK = new ArrayList<>();
    private List<ServerData> typeCLZS = new ArrayList<>();
    private List<String> nameCLZS = new ArrayList<>();
    private List<ServerData> typeXHFS = new ArrayList<>();
    private List<String> nameXHFS = new ArrayList<>();
    /**
     * This pair is public as well as having accessors, so outside code can change or reassign it
     * directly. Its callback still writes into the list objects that init passed in.
     */
    public List<Data1> typeCYS = new ArrayList<>();
    public List<String> nameCYS = new ArrayList<>();
    private List<Data> typeSKLX = new ArrayList<>();
    private List<String> nameSKLX = new ArrayList<>();
    private List<Data> typeSKFS = new ArrayList<>();
    private List<String> nameSKFS = new ArrayList<>();
    private List<Data> typePDFS = new ArrayList<>();
    private List<String> namePDFS = new ArrayList<>();
    private List<Data> typeFHDD = new ArrayList<>();
    private List<String> nameFHDD = new ArrayList<>();
    private List<Partner> transPartnerList = new ArrayList<>();
    private List<String> transPartnerNameList = new ArrayList<>();
    private List<Partner> cusPartnerList = new ArrayList<>();
    private List<String> cusPartnerNameList = new ArrayList<>();
    private List<Partner> venPartnerList = new ArrayList<>();
    private List<String> venPartnerNameList = new ArrayList<>();

    private DataManager() {
    }

    public static DataManager getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        this.context = context;

        // The order of these calls only sets the order the requests are posted. Each pair changes
        // only inside its own callback and stays empty until that runs.
        getSysData("SHRegistryType", typeSHYS, nameSHYS);
        getSysData("FHRegistryType", typeTHYS, nameTHYS);
        getSysData("DBRegistryType", typeDBYS, nameDBYS);
        // DBYS and DSYS are requested with the same code type, so after both responses they hold
        // the same entries.
        getSysData("DBRegistryType", typeDSYS, nameDSYS);
        getSysData("port", typeGK, nameGK);

        getSysData("PayMode",typeSKFS,nameSKFS);
        getSysData("PayType",typeSKLX,nameSKLX);
        getSysData("PDFS",typePDFS,namePDFS);
        getSysData("FHDD",typeFHDD,nameFHDD);
        // These two go through getServerData, which posts to the login address instead of the
        // business one.
        getServerData("axle_type", typeCLZS, nameCLZS);
        getServerData("dump_type", typeXHFS, nameXHFS);
        // getPartnerSysData reads the corporate code from UserManager's user without a null check.
        // If getUser returns null, this throws before any of the company requests below are
        // posted.
        getPartnerSysData(typeCYS, nameCYS);
        // The three company pairs share one query that differs only in the UserType value.
        getCompany("trans",transPartnerList,transPartnerNameList);
        getCompany("cus",cusPartnerList,cusPartnerNameList);
        getCompany("ven",venPartnerList,venPartnerNameList);


    }

    /**
     * Uses the same fill pattern as getSysData, but for ServerData items whose display text comes
     * from getName. The parameter key is spelled codetype here and codeType in getSysData.
     */
    private void getServerData(final String codeType, final List<ServerData> dataList, final List<String> nameList) {
        Map<String, Object> params = new HashMap<>();
        params.put("codetype", codeType);
        HttpUtil.post(context, ServerIP.LoginIP, "10210000007", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (entity.isSuccess()) {
                    // Clearing before addAll replaces the contents rather than appending, so a
                    // repeated init does not duplicate entries.
                    dataList.clear();
                    nameList.clear();
                    dataList.addAll(GsonUtil.fromJson(entity.getData(), new TypeToken<List<ServerData>>() {
                    }.getType()));
                    for (ServerData d : dataList) {
                        nameList.add(d.getName());
                    }
                    // Items A and B give data [blank, A, B] and names ["", A's name, B's name], so
                    // a selected name index maps straight to the item at the same index.
                    nameList.add(0, "");
                    dataList.add(0, new ServerData());
                } else {
                    T.show(entity.getMessage());
                }
            }
        });
    }


    /**
     * Public, so other code can reload one code table. Passing lists this manager already owns
     * replaces their contents in place.
     */
    public void getSysData(final String type, final List<Data> dataList, final List<String> nameList) {
        Map<String, Object> params = new HashMap<>();
        params.put("codeType", type);
        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000007", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (entity.isSuccess()) {
                    dataList.clear();
                    nameList.clear();
                    dataList.addAll(GsonUtil.fromJson(entity.getData(), new TypeToken<List<Data>>() {
                    }.getType()));
                    for (Data d : dataList) {
                        nameList.add(d.getText());
                    }
                    // PDFS 列表不加空白首项
                    if (!TextUtils.equals("PDFS", type)) {
                        nameList.add(0, "");
                        dataList.add(0, new Data());
                    }

                } else {
                    T.show(entity.getMessage());
                }
            }
        });
    }


    /**
     * Fills the CYS pair from the business endpoint, keyed by the current user's corporate code.
     * It adds placeholders like the other tables, with Data1 items and getText for the names.
     */
    private void getPartnerSysData(final List<Data1> dataList, final List<String> nameList) {
        Map<String, Object> params = new HashMap<>();
        params.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());
        params.put("cFlag", 3);
        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000002", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (entity.isSuccess()) {
                    dataList.clear();
                    nameList.clear();
                    dataList.addAll(GsonUtil.fromJson(entity.getData(), new TypeToken<List<Data1>>() {
                    }.getType()));
                    for (Data1 d : dataList) {
                        nameList.add(d.getText());
                    }
                    nameList.add(0, "");
                    dataList.add(0, new Data1());
                } else {
                    T.show(entity.getMessage());
                }
            }
        });
    }

    /**
     * Unlike the other fillers, it parses into a temporary list before clearing. The name list is
     * then rebuilt from partnerList after the copy, one getPartnerName per partner.
     */
    private void getCompany(String type, final List<Partner> partnerList, final List<String> partnerNameList) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserType", type);
        HttpUtil.post(context, ServerIP.BizIP, ServerIP.acountid, "10310000009", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (entity.isSuccess()) {
                    List<Partner> listTemp = GsonUtil.fromJson(entity.getData(), new TypeToken<List<Partner>>() {
                    }.getType());
                    partnerList.clear();
                    partnerList.addAll(listTemp);
                    partnerNameList.clear();
                    for (Partner p : partnerList) {
                        partnerNameList.add(p.getPartnerName());
                    }
                    // Blank entries are added after the loop, so the loop never sees the
                    // placeholder Partner. Both lists end up one longer than the response.
                    partnerNameList.add(0, "");
                    partnerList.add(0, new Partner());
                } else {
                    T.show(entity.getMessage());
                }
            }
        });
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only requests posted after this call use the new context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Getters return the live lists rather than copies, so callers see each refill, and any change
     * a caller makes is visible to every other caller.
     */
    public List<Data> getTypeSHYS() {
        return typeSHYS;
    }

    /**
     * A setter swaps only the stored reference. A callback still pending from init keeps writing
     * into the old list, so the new one is not refreshed.
     */
    public void setTypeSHYS(List<Data> typeSHYS) {
        this.typeSHYS = typeSHYS;
    }

    public List<String> getNameSHYS() {
        return nameSHYS;
    }

    public void setNameSHYS(List<String> nameSHYS) {
        this.nameSHYS = nameSHYS;
    }

    public List<Data> getTypeTHYS() {
        return typeTHYS;
    }

    public void setTypeTHYS(List<Data> typeTHYS) {
        this.typeTHYS = typeTHYS;
    }

    public List<String> getNameTHYS() {
        return nameTHYS;
    }

    public void setNameTHYS(List<String> nameTHYS) {
        this.nameTHYS = nameTHYS;
    }

    public List<Data> getTypeDBYS() {
        return typeDBYS;
    }

    public void setTypeDBYS(List<Data> typeDBYS) {
        this.typeDBYS = typeDBYS;
    }

    public List<String> getNameDBYS() {
        return nameDBYS;
    }

    public void setNameDBYS(List<String> nameDBYS) {
        this.nameDBYS = nameDBYS;
    }

    public List<Data> getTypeDSYS() {
        return typeDSYS;
    }

    public void setTypeDSYS(List<Data> typeDSYS) {
        this.typeDSYS = typeDSYS;
    }

    public List<String> getNameDSYS() {
        return nameDSYS;
    }

    public void setNameDSYS(List<String> nameDSYS) {
        this.nameDSYS = nameDSYS;
    }

    public List<Data> getTypeGK() {
        return typeGK;
    }

    public void setTypeGK(List<Data> typeGK) {
        this.typeGK = typeGK;
    }

    public List<String> getNameGK() {
        return nameGK;
    }

    public void setNameGK(List<String> nameGK) {
        this.nameGK = nameGK;
    }

    public List<ServerData> getTypeCLZS() {
        return typeCLZS;
    }

    public void setTypeCLZS(List<ServerData> typeCLZS) {
        this.typeCLZS = typeCLZS;
    }

    public List<String> getNameCLZS() {
        return nameCLZS;
    }

    public void setNameCLZS(List<String> nameCLZS) {
        this.nameCLZS = nameCLZS;
    }

    public List<ServerData> getTypeXHFS() {
        return typeXHFS;
    }

    public void setTypeXHFS(List<ServerData> typeXHFS) {
        this.typeXHFS = typeXHFS;
    }

    public List<String> getNameXHFS() {
        return nameXHFS;
    }

    public void setNameXHFS(List<String> nameXHFS) {
        this.nameXHFS = nameXHFS;
    }

    public List<Data1> getTypeCYS() {
        return typeCYS;
    }

    public void setTypeCYS(List<Data1> typeCYS) {
        this.typeCYS = typeCYS;
    }

    public List<String> getNameCYS() {
        return nameCYS;
    }

    public void setNameCYS(List<String> nameCYS) {
        this.nameCYS = nameCYS;
    }

    public List<Data> getTypeSKLX() {
        return typeSKLX;
    }

    public void setTypeSKLX(List<Data> typeSKLX) {
        this.typeSKLX = typeSKLX;
    }

    public List<String> getNameSKLX() {
        return nameSKLX;
    }

    public void setNameSKLX(List<String> nameSKLX) {
        this.nameSKLX = nameSKLX;
    }

    public List<Data> getTypeSKFS() {
        return typeSKFS;
    }

    public void setTypeSKFS(List<Data> typeSKFS) {
        this.typeSKFS = typeSKFS;
    }

    public List<String> getNameSKFS() {
        return nameSKFS;
    }

    public void setNameSKFS(List<String> nameSKFS) {
        this.nameSKFS = nameSKFS;
    }

    /**
     * The PDFS lists have no blank first entry, so index 0 here is a real item.
     */
    public List<Data> getTypePDFS() {
        return typePDFS;
    }

    public void setTypePDFS(List<Data> typePDFS) {
        this.typePDFS = typePDFS;
    }

    public List<String> getNamePDFS() {
        return namePDFS;
    }

    public void setNamePDFS(List<String> namePDFS) {
        this.namePDFS = namePDFS;
    }

    /**
     * Once loaded, the partner lists carry a blank Partner at index 0 and a matching empty name.
     */
    public List<Partner> getTransPartnerList() {
        return transPartnerList;
    }

    public void setTransPartnerList(List<Partner> transPartnerList) {
        this.transPartnerList = transPartnerList;
    }

    public List<String> getTransPartnerNameList() {
        return transPartnerNameList;
    }

    public void setTransPartnerNameList(List<String> transPartnerNameList) {
        this.transPartnerNameList = transPartnerNameList;
    }

    public List<Partner> getCusPartnerList() {
        return cusPartnerList;
    }

    public void setCusPartnerList(List<Partner> cusPartnerList) {
        this.cusPartnerList = cusPartnerList;
    }

    public List<String> getCusPartnerNameList() {
        return cusPartnerNameList;
    }

    public void setCusPartnerNameList(List<String> cusPartnerNameList) {
        this.cusPartnerNameList = cusPartnerNameList;
    }

    public List<Partner> getVenPartnerList() {
        return venPartnerList;
    }

    public void setVenPartnerList(List<Partner> venPartnerList) {
        this.venPartnerList = venPartnerList;
    }

    public List<String> getVenPartnerNameList() {
        return venPartnerNameList;
    }

    public void setVenPartnerNameList(List<String> venPartnerNameList) {
        this.venPartnerNameList = venPartnerNameList;
    }

    /**
     * Returns the same object as getInstance.
     */
    public static DataManager getOurInstance() {
        return ourInstance;
    }

    /**
     * Replacing the shared instance makes later getInstance calls return the new object; lists
     * already fetched from the old one are not changed.
     */
    public static void setOurInstance(DataManager ourInstance) {
        DataManager.ourInstance = ourInstance;
    }

    /**
     * Loaded from the FHDD code type, with the usual blank first entry.
     */
    public List<Data> getTypeFHDD() {
        return typeFHDD;
    }

    public void setTypeFHDD(List<Data> typeFHDD) {
        this.typeFHDD = typeFHDD;
    }

    public List<String> getNameFHDD() {
        return nameFHDD;
    }

    public void setNameFHDD(List<String> nameFHDD) {
        this.nameFHDD = nameFHDD;
    }
}
