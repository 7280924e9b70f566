/*
 * Holds two lists, categories with their videos and a recommend list of small video cards, and
 * either list may be null.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：首页
 */
@Keep
public class VideoHome implements Serializable {
    private List<CategoryListBean> categoryList;
    private List<SmallVideoBean> recommendList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<SmallVideoBean> getRecommendList() {
        return recommendList;
    }
}
