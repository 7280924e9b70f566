/*
 * Reuses the video tile layout at a fixed 275 by 155 dp with the badge hidden. The cover shows a
 * "more" icon that switches on focus, and bind sets the count text. A click opens the category's
 * list and logs a video_more_click event with the category's name.
 */
package com.lordalia.xiaoy.ui.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.BorderFrameLayout;
import com.lordalia.xiaoy.ui.activity.VideoListActivity;
import com.xy51.libcommon.Analytics;
import com.xy51.libcommon.entity.video.CategoryListBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The "more" tile at the end of a row: shows the category's video count and opens the category's
 * full list.
 */
public class RecommentVideoMore extends ConstraintLayout {
    private final ImageView image;
    private final TextView title;
    private CategoryListBean category;

    public RecommentVideoMore(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.recomment_video_item, this, true);
        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        findViewById(R.id.vipTag).setVisibility(GONE);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = AutoSizeUtils.dp2px(context, 275);
        params.height = AutoSizeUtils.dp2px(context, 155);
        title.getLayoutParams().width = params.width;
        // CENTER draws the icon at its own size instead of scaling it to the cover.
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(R.drawable.find_more_default);
        BorderFrameLayout border = findViewById(R.id.border);
        border.setOnFocusChangeListener((v, hasFocus) ->
                image.setImageResource(hasFocus ? R.drawable.find_more_focus : R.drawable.find_more_default));
        border.setOnClickListener(v -> {
            // category is read at click time, so bind must have been called first.
            VideoListActivity.go(context, category.getId());
            Analytics.trackEvent(context, "video_more_click", category.getName());
        });
    }

    public void bind(CategoryListBean category) {
        this.category = category;
        // For a category count of 12 the title reads "更多  共12视频".
        title.setText("更多  共" + category.getCategorycount() + "视频");
    }
}
