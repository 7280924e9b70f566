package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class CategoryListBean implements Serializable {
    private String id; // 分类id，"更多"打开该分类的列表
    private String name;
    private String categorycount;
    private List<VideoBean> videodramaList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategorycount() {
        return categorycount;
    }

    public List<VideoBean> getVideodramaList() {
        return videodramaList;
    }
}
