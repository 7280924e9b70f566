/*
 * Shows the device's storage paths as a list in a centered dialog and saves the picked one under
 * the default_dir key of CacheManager; this activity sets no content view of its own. In detail
 * mode, selected by the isDetailSelectPath extra, the dialog adds a title with the GameSize extra
 * and reports the pick with SELECTED_STORAGE_PATH. Otherwise a pick that differs from the stored
 * path also becomes StorageUtils' default path. Closing the dialog by any route finishes the
 * activity.
 */
package com.lordalia.xiaoy.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.adapter.StorageAdapter;
import com.lordalia.xiaoy.data.utils.LogUtils;
import com.lordalia.xiaoy.moduler.Utils.StorageUtils;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.utils.CacheManager;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 设置下载地址
 */
public class SelectDefaultStorageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The result code set in detail mode after a path is picked.
     */
    public static final int SELECTED_STORAGE_PATH = 65537;
    public static final int NO_SELECTED_STORAGE_PATH = 65538;
    protected ListView listView;
    protected ArrayList<String> storagePaths;

    private Dialog dialog;

    private String selectedPath;

    private boolean isDetailSelect;

    private String gameSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDetailSelect = getIntent().getBooleanExtra("isDetailSelectPath", false);
        this.gameSize = getIntent().getStringExtra("GameSize");

        LogUtils.debug("location" + Environment.getExternalStorageDirectory().getAbsolutePath());

        // createDialog must run first, because initList looks up the list inside the dialog's
        // view.
        createDialog(this);
        initList();
        showDialog();

        LogUtils.debug("userSelectPath" + isDetailSelect);
    }

    private void initList() {
        // The cast succeeds only if the returned list is an ArrayList at run time.
        storagePaths = (ArrayList<String>) StorageUtils.getStoragePaths();

        listView = dialog.findViewById(R.id.lv_storage);
        listView.setCacheColorHint(getResources().getColor(R.color.transparent));

        StorageAdapter adapter = new StorageAdapter(SelectDefaultStorageActivity.this, storagePaths);
        listView.setAdapter(adapter);

        // indexOf gives -1 when the current base path is not in the list.
        int selection = storagePaths.indexOf(AppConstants.basePath);

        listView.setSelection(selection);
        listView.setOnItemClickListener(this);
    }

    private void showDialog() {
        dialog.show();
    }

    private void createDialog(final Context context) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_default_storage, null);

        if (isDetailSelect) {
            TextView title = dialogView.findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            title.setTextSize(XiaoYApplication.px2sp(40));
            // %s is replaced by the gameSize extra, and the HTML font tag colours part of the
            // sentence.
            title.setText(Html.fromHtml(String.format("此游戏支持安装到<font color='#ff0000'>外置存储盘</font>中,可为您节省约%s空间，请选择安装位置：",
                    gameSize)));
        }

        dialog = new Dialog(context, R.style.choose_shortcut_dialog);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        window.setGravity(Gravity.CENTER);

        // The dialog is 520 dp wide and as tall as its content.
        lp.width = AutoSizeUtils.dp2px(this, 520);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.onWindowAttributesChanged(lp);
        window.setAttributes(lp);

        // Every dismissal finishes the activity.
        dialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
    }

    private void onDialogDismiss(DialogInterface dialog) {
        this.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a row whose tag is a String counts as a path. Other clicks still close the dialog
        // and finish with nothing saved.
        if (view.getTag() != null) {
            if (view.getTag() instanceof String) {
                selectedPath = (String) view.getTag();

                // Detail mode always stores the path and reports SELECTED_STORAGE_PATH. Otherwise
                // no result is set, and StorageUtils is updated only when the path differs from the
                // stored one.
                if (isDetailSelect) {
                    Analytics.onEvent(SelectDefaultStorageActivity.this, "set_storage_position");
                    //保存数据

                    CacheManager.getInstance(this).putString("default_dir",selectedPath);
                    setResult(SELECTED_STORAGE_PATH);
                } else {
                    String path = CacheManager.getInstance(this).getString("default_dir", "");
                    // Picking the path that is already stored writes nothing and leaves
                    // StorageUtils unchanged.
                    if (!path.equals(selectedPath)) {
                        CacheManager.getInstance(this).putString("default_dir",selectedPath);
                        StorageUtils.setDefaultStoragePath(XiaoYApplication.get(), selectedPath);
                    }
                }
                Analytics.onEvent(this, "set_custom_path", selectedPath);
            }
        }
        // Dismissing here also runs onDialogDismiss, which finishes the activity; finish is then
        // called once more below.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.finish();
    }
}
