/*
 * Fills a search tile with one online result's name, thumbnail and installed badge, asking the
 * package manager whether the game's package is present.
 */
package com.lordalia.xiaoy.moduler.ui.customwidget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kt720.edu.R;
import com.xy51.libcommon.entity.search.GameResultByOnlineSearch;

/**
 * One game of the online search grid: the search tile bound to a result. The installed badge
 * shows when the game's package is on the device.
 */
public class SearchOnlineItemWidget extends SearchItemWidget {

    public SearchOnlineItemWidget(Context context) {
        super(context);
    }

    /**
     * hint is the result tip above the grid, shared by all tiles; the activity writes its text.
     */
    public void bindData(GameResultByOnlineSearch.GamesBean item, TextView hint) {
        ((TextView) findViewById(R.id.tvGameName)).setText(item.getName());
        // An empty path leaves the thumbnail as it was.
        if (!TextUtils.isEmpty(item.getImgPath())) {
            ((SimpleDraweeView) findViewById(R.id.ivThumb)).setImageURI(item.getImgPath());
        }
        // INVISIBLE rather than GONE keeps the badge's space, so every tile keeps the same layout.
        findViewById(R.id.iv_tip).setVisibility(isInstalled(item.getPackageName()) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Returns false for an empty name. Otherwise getPackageInfo either returns, meaning the
     * package is installed, or throws NameNotFoundException, meaning it is not; flags 0 asks for
     * no extra package details.
     */
    private boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
