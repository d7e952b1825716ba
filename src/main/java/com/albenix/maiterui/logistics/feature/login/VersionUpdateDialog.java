/*
 * Shows an available app update in a custom view, then downloads and opens its package. setData
 * fills in the version number and notes from a Version; the update button either opens a file
 * already downloaded or switches the view to its progress area and starts download. Download
 * callbacks move to the UI thread through the hosting Activity, where they update the bar and
 * percentage, store the file, start the package installer and report success or failure to the
 * LoadCallback. cxxz returns the view to its first layout for another try.
 */
package com.albenix.maiterui.logistics.feature.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.gangwantechlibrary.component.CustomView;
import com.albenix.gangwantechlibrary.component.FolderManager;
import com.albenix.maiterui.logistics.R;
import com.albenix.maiterui.logistics.component.model.Version;
import com.albenix.maiterui.logistics.component.util.OkHttpUtils;

import java.io.File;
import java.io.IOException;

public class VersionUpdateDialog extends CustomView<Version> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.tv_bbh)
    TextView tvBbh;
    @BindView(R.id.tv_gxnr)
    TextView tvGxnr;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_jd)
    TextView tvJd;
    @BindView(R.id.ll_ksxz)
    LinearLayout llKsxz;
    @BindView(R.id.btn_ljgx)
    Button btnLjgx;
    private Dialog dialog;
    /**
     * isSuccess and file together decide whether the button reopens the installer or downloads
     * again.
     */
    private boolean isSuccess;
    private File file;
    private LoadCallback callback;

    public VersionUpdateDialog(Context context,LoadCallback callback) {
        super(context);
        this.callback=callback;
    }

    @Override
    protected void init(Context context) {
        // Inflates the layout into this view and binds the fields to it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_version_update, this));
    }

    @Override
    public void setData(Version data) {
        this.data = data;
        tvBbh.setText("V " + this.data.getVersionNo());
        tvGxnr.setText(this.data.getcDefine05());
    }

    @OnClick(R.id.btn_ljgx)
    public void onViewClicked() {
        // Skipping the download needs both a true isSuccess and a non-null file; otherwise the
        // flag is cleared, the notes and button are hidden and the progress area is shown before
        // the request.
        if (isSuccess && file != null) {
            startActivity();
        } else {
            isSuccess = false;
            tvBt.setText("正在下载");
            tvGxnr.setVisibility(GONE);
            llKsxz.setVisibility(VISIBLE);
            btnLjgx.setVisibility(GONE);
            download();
        }
    }

    private void download() {
        // The file name is the last path part of getVersionDes, so "a/b/app.apk" gives "app.apk",
        // and a null description gives a null name; the folder comes from FolderManager for
        // "download".
        OkHttpUtils.build().downLoadFile(data.getUpdateUrl(), FolderManager.getInstance().getPath("download"), fileNameOf(data.getVersionDes()), new OkHttpUtils.OkhttpFreshProgress() {
            @Override
            public void freshProgress(final long total, final long current) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: current 512 of total 2048 gives 25.0, shown as "25%"; float
                        // division keeps fractions until the int cast truncates them.
                        float percent = ((float) current / total) * 100;
                        progressBar.setProgress((int) percent);
                        tvJd.setText(((int) percent) + "%");
                    }
                });
            }

            @Override
            public void success(final File result) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // file is set before startActivity because the install intent is built
                        // from it; isSuccess is set afterwards so a later tap reopens the
                        // installer without downloading.
                        file = result;
                        startActivity();
                        isSuccess = true;
                        callback.success();
                    }
                });
            }

            @Override
            public void failed(IOException e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isSuccess = false;
                        // Only the flag and callback change; the view stays in its downloading
                        // layout until cxxz is called.
                        callback.fail();
                    }
                });
            }

            @Override
            public void start() {

            }
        });

    }

    private static String fileNameOf(String name) {
        return name == null ? null : new File(name).getName();
    }

    private void startActivity() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N on, the file is shared through the FileProvider authority with a read
        // grant for the receiving app; older versions pass a plain file URI. Both use the APK MIME
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(context, "com.albenix.maiterui.logistics.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Uses the view's context, which download already casts to Activity.
        context.startActivity(intent);
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Sets progress to 0 and restores the initial layout with a relabelled download button;
     * isSuccess and file are left unchanged.
     */
    public void cxxz() {
        progressBar.setProgress(0);
        llKsxz.setVisibility(GONE);
        tvBt.setText("发现新版本");
        tvGxnr.setVisibility(VISIBLE);
        btnLjgx.setVisibility(VISIBLE);
        btnLjgx.setText("重新下载(5.3MB)");
    }

    /**
     * Both methods are called on the UI thread; success comes after the installer has been
     * started.
     */
    public interface LoadCallback {
        void success();

        void fail();
    }



}
