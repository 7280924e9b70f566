/*
 * Fills a ListView-style list with storage paths, showing each path with its free and total space
 * from StatFs. The path saved as "default_dir" in CacheManager is marked with a checked icon. The
 * default path is read once in the constructor, so a later change shows only in a new adapter.
 * Each row view carries its path as its tag, so code outside can tell which path a row stands for.
 */
package com.lordalia.xiaoy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.Utils.FileSizeFormatter;
import com.xy51.libcommon.utils.CacheManager;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StorageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> paths;
    private String defaultPath;
    private Drawable checkedIcon;
    private Drawable normalIcon;

    public StorageAdapter(Context context, List<String> paths) {
        inflater = LayoutInflater.from(context);
        this.paths = paths;

        CacheManager cache = CacheManager.getInstance(context);
        defaultPath = cache.getString("default_dir", null);

        normalIcon = context.getResources().getDrawable(R.mipmap.ic_storage_state_normal);
        checkedIcon = context.getResources().getDrawable(R.mipmap.ic_storage_state_checked);
        // setCompoundDrawables draws a drawable within its bounds as set, so without these bounds
        // the icons would have zero size.
        normalIcon.setBounds(0, 0, normalIcon.getMinimumWidth(), normalIcon.getMinimumHeight());
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());

    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is provided; the row's path is available from the view's tag
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, ignoring convertView, and with a null parent the
        // root's layout params from the layout file are not applied.
        View view = inflater.inflate(R.layout.view_storage_item, null);
        TextView storage = view.findViewById(R.id.tv_storage);
        TextView storageSpace = view.findViewById(R.id.tv_storage_space);
        TextView tv_storage_state = view.findViewById(R.id.tv_storage_state);

        // This numbered label is overwritten two lines below, so the path is what shows.
        storage.setText("本机存储" + position);
        String path = paths.get(position);
        storage.setText(path);
        File mFile = new File(path);
        // StatFs throws IllegalArgumentException if the path cannot be queried.
        StatFs sf = new StatFs(mFile.getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        // 空闲的数据块的数量
        long freeBlocks = sf.getAvailableBlocks();
        // 剩余空间
        long free = freeBlocks * blockSize;  //单位Byte
        // 总的数据块数量
        long totalBlocks = sf.getBlockCount();
        // Both factors are held in long before multiplying, so 4096-byte blocks × 2,000,000 blocks
        // = 8,192,000,000 bytes does not overflow as int arithmetic would.
        long total = totalBlocks * blockSize;//单位byte
        storageSpace.setText("(剩余" + FileSizeFormatter.format(free) + ")" + "共" + FileSizeFormatter.format(total));
        tv_storage_state.setCompoundDrawablePadding(AutoSizeUtils.dp2px(view.getContext(), 5));
        // With no saved default every row shows the normal icon. A match needs exact string
        // equality, so "/a/b" and "/a/b/" differ.
        if (!TextUtils.isEmpty(defaultPath)) {
            if (path.equals(defaultPath)) {
                tv_storage_state.setCompoundDrawables(checkedIcon, null, null, null);
            } else {
                tv_storage_state.setCompoundDrawables(normalIcon, null, null, null);
            }
        } else {
            tv_storage_state.setCompoundDrawables(normalIcon, null, null, null);
        }

        view.setTag(path);

        return view;
    }
}
