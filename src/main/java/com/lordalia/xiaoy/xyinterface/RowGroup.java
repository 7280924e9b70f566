/*
 * Holds one row of a grouped video list. The type code is fixed at construction, and ItemAdapter
 * uses it as the view type. The title, video list and category are optional, and VideoGroupFactory
 * fills them depending on the type.
 */
package com.lordalia.xiaoy.xyinterface;

import com.xy51.libcommon.entity.video.CategoryListBean;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.List;

//分组视频

public class RowGroup {

    private int type = -1;  //item的类型

    private String title; //标题名
    List<VideoBean> videos; //行的条目列表
    private CategoryListBean category;

    /**
     * buildGroups sets this only for the titled group of the first category.
     */
    private boolean first;//处于第一个位置

    public RowGroup(int type) {
        this.type = type;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

    public CategoryListBean getCategory() {
        return category;
    }

    public void setCategory(CategoryListBean category) {
        this.category = category;
    }
}
