/*
 * Lets a logged-in user pick which enterprise to work in. On create it refreshes the OSS token and
 * fills a grid with one image tile per enterprise fetched from the login server. It checks the
 * server version only once storage permission is available. Tapping a tile runs a chain of three
 * posts (getTransCode, then request28, then request) that points the shared ServerIP business
 * address and account at the enterprise, stores it with its first trans code and opens
 * MainActivity. The enterprises list and the grid adapter must stay in the same order, because
 * grid positions are used directly as list indexes.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.albenix.gangwantechlibrary.component.App;
import com.albenix.gangwantechlibrary.component.FolderManager;
import com.albenix.gangwantechlibrary.component.SimpleGridViewAdapter;
import com.albenix.gangwantechlibrary.component.bannderview.BannerView;
import com.albenix.gangwantechlibrary.component.util.DialogUtil;
import com.albenix.gangwantechlibrary.component.util.GsonUtil;
import com.albenix.gangwantechlibrary.component.util.HttpUtil;
import com.albenix.gangwantechlibrary.component.util.ImageUtil;
import com.albenix.gangwantechlibrary.component.util.JsonEntity;
import com.albenix.gangwantechlibrary.component.util.JsonProcessor;
import com.albenix.maiterui.logistics.MyApp;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.manager.AliyunManager;
import com.albenix.maiterui.logistics.component.manager.QyManager;
import com.albenix.maiterui.logistics.component.manager.ServerIP;
import com.albenix.maiterui.logistics.component.manager.UserManager;
import com.albenix.maiterui.logistics.component.model.Enterprise;
import com.albenix.maiterui.logistics.component.model.MerchantsCode;
import com.albenix.maiterui.logistics.component.model.User;
import com.albenix.maiterui.logistics.component.model.Version;
import com.albenix.maiterui.logistics.component.util.DialogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择界面
 */
public class ChooseActivity extends AppCompatActivity {
    /**
     * Prefix and separator that resourceIdToUri joins with the package name and a resource id.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    /**
     * Kept in the same order as the grid tiles; each successful getData replaces it whole, and a
     * successful return from AddEnterpriseActivity appends to it.
     */
    private List<Enterprise> enterprises = new ArrayList<>();
    private SimpleGridViewAdapter adapter;
    /**
     * Request code for AddEnterpriseActivity, matched in onActivityResult.
     */
    private static final int ADD_ENTERPRISE = 1;
    /**
     * 上次按下返回键的时间
     */
    private long exitTime = 0;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Loading dialog shared by the tap chain: getTransCode creates it, and whichever later
     * callback ends the chain dismisses it.
     */
    private AlertDialog loadingDialog;
    /**
     * Overwritten by every createView call, so it only holds the URL of the tile built last.
     */
    private String imgUrl;
    /**
     * Server version from update(); it stays null until that reply parses, and onRestart and the
     * permission result use that to choose their path.
     */
    private Version versionServer;
    private VersionUpdateDialog dialogView;
    /**
     * Set once the update dialog has been shown, so onRestart does not show it a second time.
     */
    private boolean isShowUpdate;
    /**
     * Enterprise tapped last; request later sets its trans code and saves it.
     */
    private Enterprise currEnterprise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        // Refreshed before any tile is built, because createView presigns image URLs through the
        // same manager.
        AliyunManager.getInstance().updateToken();
        initView();


        // Request code 123 is matched in onRequestPermissionsResult. On a grant there,
        // versionServer is still null, so the folders get created and update() runs.
        if (ActivityCompat.checkSelfPermission(ChooseActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ChooseActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        } else {
            update();
        }
        // The list loads whether or not permission was granted.
        getData(false);
    }

    private void initView() {
        adapter = new SimpleGridViewAdapter();
        gridView.setAdapter(adapter);
        List<String> bannerUris = new ArrayList<>();
        // Banner images come from bundled mipmaps, turned into android.resource URIs.
        bannerUris.add(String.valueOf(resourceIdToUri(R.mipmap.banner1)));
        bannerUris.add(String.valueOf(resourceIdToUri(R.mipmap.banner2)));
        bannerUris.add(String.valueOf(resourceIdToUri(R.mipmap.banner3)));
        bannerView.dealWithTheView(bannerUris);

        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reload shows no modal dialog, because the swipe spinner
                // already indicates progress.
                getData(true);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used as an index into enterprises.
                getTransCode(position);
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ChooseActivity.this);
                builder.setTitle("信息");
                builder.setMessage("确定删除该企业吗?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        Map<String, String> params = new HashMap<>();
                        params.put("phone", UserManager.getInstance().getUser().getPhone());
                        // The enterprise to delete is taken from the list entry at the
                        // long-pressed position.
                        params.put("entpid", enterprises.get(position).getEnterprise_id());
                        params.put("type", "delete");


                        final Dialog loadingDialog = DialogUtil.createLoadingDialog(ChooseActivity.this);
                        HttpUtil.post(ChooseActivity.this, ServerIP.LoginIP, "10010001", "10210000042", params, new JsonProcessor() {
                            @Override
                            public void process(JsonEntity entity) {
                                loadingDialog.dismiss();
                                com.albenix.gangwantechlibrary.component.util.T.show(entity.getMessage());
                                if (!entity.isSuccess()) {
                                    return;
                                }
                                // On success the whole list is reloaded instead of removing one
                                // tile locally.
                                getData(false);
                            }
                        });
                    }
                });


                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }


        });
    }


    /**
     * Clears the tiles at once, then posts the user's phone. On success it replaces enterprises
     * with the parsed list and builds one tile per entry. An empty list prompts the user to add an
     * enterprise instead.
     */
    private void getData(final boolean isRefresh) {
        adapter.clear();

        Map<String, String> params = new HashMap<>();
        params.put("industry", "");
        params.put("name", "");
        params.put("phone", UserManager.getInstance().getUser().getPhone());

        // Only a non-refresh load shows the modal loading dialog.
        final AlertDialog dialog = isRefresh ? null : DialogUtil.createLoadingDialog(this);
        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10210000041", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                // Skips all UI work if the activity is closing when the reply arrives.
                if (isFinishing()) return;
                // Stops the spinner on every outcome so a refresh never stays spinning.
                swipeRefreshLayout.setRefreshing(false);
                if (!isRefresh && null != dialog) {
                    dialog.dismiss();
                }
                if (!entity.isSuccess()) {
                    new AlertDialog.Builder(ChooseActivity.this).setMessage(entity.getMessage()).setPositiveButton("确定", null).show();
                    return;
                }
                // The list is replaced before the tiles are created, so tile positions match list
                // indexes.
                enterprises = GsonUtil.fromJson(entity.getData(), new TypeToken<List<Enterprise>>() {
                }.getType());
                if (enterprises.isEmpty()) {
                    showDialog();
                } else {
                    for (Enterprise enterprise : enterprises) {
                        createView(enterprise);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * First step of the tap chain: records the enterprise and sets the shared ServerIP business
     * address and account id, which request later posts to.
     */
    private void getTransCode(final int position) {
        currEnterprise = enterprises.get(position);
        ServerIP.BizIP = currEnterprise.getDcip_uri();
        ServerIP.acountid = currEnterprise.getAccountid();

        // An enterprise with no dcip_uri stops here with a toast, before any loading dialog is
        // created.
        if (TextUtils.isEmpty(enterprises.get(position).getDcip_uri())) {
            com.albenix.gangwantechlibrary.component.util.T.show("您没有该企业的业务权限");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("corpid", UserManager.getInstance().getUser().getCorpID());
        params.put("entpid", enterprises.get(position).getEnterprise_id());

        loadingDialog = DialogUtil.createLoadingDialog(this);


        // A failure offers to join through showErrorDialog; a success goes straight on to
        // request28.
        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10210000027", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (isFinishing()) return;
                if (!entity.isSuccess()) {
                    loadingDialog.dismiss();
                    showErrorDialog(position);
                    return;
                }
                request28(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful return the new enterprise arrives in a bundle under "data". It is
        // appended to both the list and the grid so their positions stay aligned.
        if (requestCode == ADD_ENTERPRISE && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("data");
            Enterprise enterprise = (Enterprise) (bundle.getSerializable("data"));
            enterprises.add(enterprise);
            createView(enterprise);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_add, R.id.tv_switch_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Intent intent = new Intent(this, AddEnterpriseActivity.class);
                startActivityForResult(intent, ADD_ENTERPRISE);
                break;
            case R.id.tv_switch_account:
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // Opens the login screen and overwrites the stored user with a blank User before
                // this screen finishes.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //注意本行的FLAG设置
                startActivity(loginIntent);
                UserManager.getInstance().saveUserInfo(new User());
                finish();
                break;
        }
    }

    /**
     * Last step of the chain: posts the corp code to the chosen enterprise's business server under
     * its account id. If the reply holds at least one merchants code, the first one's trans code
     * goes onto currEnterprise, which is saved through QyManager before MainActivity opens. An
     * empty reply just closes the dialog.
     */
    private void request() {
        Map<String, String> params = new HashMap<>();
        params.put("cRegCode", UserManager.getInstance().getUser().getCorpCode());

        HttpUtil.post(this, ServerIP.BizIP, ServerIP.acountid,
                "10310000003", params, new JsonProcessor() {
                    @Override
                    public void process(JsonEntity entity) {
                        if (isFinishing()) return;
                        loadingDialog.dismiss();
                        if (!entity.isSuccess()) {
                            com.albenix.gangwantechlibrary.component.util.T.show(entity.getMessage());
                            return;
                        }
                        List<MerchantsCode> merchantsCodeList = GsonUtil.fromJson(entity.getData(), new TypeToken<List<MerchantsCode>>() {
                        }.getType());
                        if (!merchantsCodeList.isEmpty()) {
                            currEnterprise.setcTransCode(merchantsCodeList.get(0).getcTransCode());
                            QyManager.getInstance().saveEnterprise(currEnterprise);
                            Intent intent = new Intent(ChooseActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Confirming calls request28 directly, skipping the check that just failed.
     */
    private void showErrorDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("信息");
        builder.setMessage("还未加入该企业，是否加入该企业?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request28(position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Resets the account id from the same list position, then posts the corp id, enterprise id,
     * phone as askcode and user name as askname. A success continues to request.
     */
    private void request28(final int position) {
        ServerIP.acountid = enterprises.get(position).getAccountid();
        Map<String, String> params = new HashMap<>();
        params.put("corpid", UserManager.getInstance().getUser().getCorpID());
        params.put("entpid", enterprises.get(position).getEnterprise_id());
        params.put("askcode", UserManager.getInstance().getUser().getPhone());
        params.put("askname", UserManager.getInstance().getUser().getUserName());
        params.put("", "android");

        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10210000028", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (isFinishing()) return;
                if (!entity.isSuccess()) {
                    loadingDialog.dismiss();
                    com.albenix.gangwantechlibrary.component.util.T.show(entity.getMessage());
                    return;
                }
                request();
            }
        });
    }

    private Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + getPackageName() + FOREWARD_SLASH + resourceId);
    }

    /**
     * Shown when the enterprise list comes back empty; confirming opens AddEnterpriseActivity for
     * a result.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("信息");
        builder.setMessage("你还没有加入企业，现在去加入?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(ChooseActivity.this, AddEnterpriseActivity.class);
                startActivityForResult(intent, ADD_ENTERPRISE);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Builds one grid tile and appends it to the adapter, so tiles follow the order of the calls.
     */
    private void createView(Enterprise enterprise) {
        // 创建FrameLayout
        FrameLayout frameLayout = new FrameLayout(this);
        GridView.LayoutParams layoutParams = new GridView.LayoutParams(
                GridView.LayoutParams.MATCH_PARENT,
                GridView.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);


        // 创建ImageView
        ImageView imageView = new ImageView(this);
        // This changes the params object already set on the frame, so the frame gets a fixed
        // height of 180 pixels, not the image view.
        layoutParams.height = 180;
        try {
            // The object key is built from the enterprise id plus "_in.jpg". The signed URL
            // expires after 30 * 60 = 1800 seconds.
            imgUrl = AliyunManager.getInstance().oss.presignConstrainedObjectURL("mtr-company", "Mtr_Images/corpImages/" + enterprise.getEnterprise_id() + "_in" + ".jpg", 30 * 60);
        } catch (ClientException e) {
            // No picture rather than the previous enterprise's.
            imgUrl = null;
            e.printStackTrace();
        }
        ImageUtil.displayImage(imgUrl, imageView);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        frameLayout.addView(imageView);
        adapter.addView(frameLayout);
    }

    /**
     * Compares the server's version number with the installed version name and shows the update
     * dialog when they differ.
     */
    public void update() {
        final String version = App.getAppVersionName(this);
        //获取服务器版本
        Map<String, String> params = new HashMap<>();
        params.put("versionID", "00010002");
        HttpUtil.post(this, ServerIP.LoginIP, "10010001", "10210000011", params, new JsonProcessor() {
            @Override
            public void process(JsonEntity entity) {
                if (isFinishing()) return;
                if (!entity.isSuccess()) return;
                // Removes square brackets so that a one-element JSON array parses as a single
                // object; for example, [{...}] becomes {...}.
                versionServer = GsonUtil.fromJson(entity.getData().replace("[", "").replace("]", ""), Version.class);
                // Exact string comparison, so any difference shows the dialog, whichever version
                // is newer.
                if (versionServer.getVersionNo().equals(version)) return;//版本相同
                showUpdateDialog();
            }
        });
    }

    private void showUpdateDialog() {
        // Both load outcomes call the same dialogView method.
        dialogView = new VersionUpdateDialog(this, new VersionUpdateDialog.LoadCallback() {
            @Override
            public void success() {
                dialogView.cxxz();
            }

            @Override
            public void fail() {
                dialogView.cxxz();
            }
        });
        Dialog dialog = DialogUtils.show(this, dialogView, Gravity.CENTER, false);
        // Data and the dialog handle go to the view after it has been shown.
        dialogView.setData(versionServer);
        dialogView.setDialog(dialog);
        isShowUpdate = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back and a differing server version is known, this asks for
        // permission again, or shows the dialog if it has not been shown yet.
        if (versionServer != null && !TextUtils.equals(versionServer.getVersionNo(), MyApp.getAppVersionName(this))) {
            if (ActivityCompat.checkSelfPermission(ChooseActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ChooseActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            } else {
                if (!isShowUpdate) showUpdateDialog();
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A non-null versionServer means the request came from onRestart, so only the
                // dialog is needed. A null value means the startup path, which creates the folders
                // and then checks the version.
                if (versionServer != null) {
                    if (!TextUtils.equals(versionServer.getVersionNo(), MyApp.getAppVersionName(this)))
                        showUpdateDialog();
                } else {
                    FolderManager.getInstance().createSdCardFolder("root", "/shandalvfen/");
                    FolderManager.getInstance().createSdCardFolder("tmp", "/shandalvfen/tmp/");
                    FolderManager.getInstance().createSdCardFolder("download", "/shandalvfen/download/");
                    update();
                }

            } else {
                // 当用户拒绝系统申请后将弹出自定义对话框让用户手动授权
                AlertDialog.Builder builder = new AlertDialog.Builder(ChooseActivity.this);
                builder.setTitle("权限申请");
                builder.setCancelable(false);
                builder.setMessage("在设置-应用-企运通客商-权限中开启存储权限，以正常更新下载");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转到本应用的系统设置页
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // GINGERBREAD and newer open the app-details settings page; FROYO and
                        // older use the settings component with a package extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    }
                });
                builder.show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two presses within 2000 ms exit. A press at 10000 ms starts the timer; a second at 11500
        // ms (1500 ≤ 2000) finishes and exits the process; a second at 12500 ms (2500) only shows
        // the toast again and restarts the timer.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // The back key-down is always consumed, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
