/*
 * Turns categories into display rows, and flat video lists into rows of four. buildGroups checks
 * each category's video count and emits one or two RowGroup objects whose type code tells
 * ItemAdapter which layout to build. buildRows slices a video list into RowItem chunks of four and
 * labels the first one. Both return an empty list for null input, and both hand out subList views
 * backed by the input lists rather than copies.
 */
package com.lordalia.xiaoy.xyinterface;

import com.xy51.libcommon.entity.video.CategoryListBean;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按分类视频条目数生成分组
 */
public class VideoGroupFactory {

    public static List<RowGroup> buildGroups(List<CategoryListBean> list) {
        List<RowGroup> datas = new ArrayList<>();
        if (list == null) {
            return datas;
        }
        for (int i = 0; i < list.size(); i++) {
            CategoryListBean categoryListBean = list.get(i);
            // A category whose video list is null throws here. A count of zero matches no branch,
            // so that category produces no row.
            int count = categoryListBean.getVideodramaList().size();
            //视频1-2个
            if (count == 1 || count == 2) {
                RowGroup data = new RowGroup(222);
                data.setTitle(categoryListBean.getName());
                // Only the first category's titled group is marked; later categories and every
                // second group keep first false.
                if (i == 0) {
                    data.setFirst(true);
                }
                data.setVideos(categoryListBean.getVideodramaList());
                datas.add(data);
            }
            //视频3个
            if (count == 3) {
                RowGroup data = new RowGroup(333);
                data.setTitle(categoryListBean.getName());
                if (i == 0) {
                    data.setFirst(true);
                }
                data.setVideos(categoryListBean.getVideodramaList());
                datas.add(data);
            }
            //视频4个：前2个带标题，其余另成一组
            if (count == 4) {
                RowGroup data = new RowGroup(624);
                data.setTitle(categoryListBean.getName());
                if (i == 0) {
                    data.setFirst(true);
                }
                // These subList views share the category's list, so changes to that list show
                // through both groups.
                data.setVideos(categoryListBean.getVideodramaList().subList(0, 2));
                datas.add(data);

                // The second group has no title; for four videos it holds items 2 and 3.
                RowGroup nextGroup = new RowGroup(2);
                nextGroup.setVideos(categoryListBean.getVideodramaList().subList(2, categoryListBean.getVideodramaList().size()));
                datas.add(nextGroup);
            }
            //视频5个
            if (count == 5) {
                RowGroup data = new RowGroup(5);
                data.setTitle(categoryListBean.getName());
                if (i == 0) {
                    data.setFirst(true);
                }
                data.setVideos(categoryListBean.getVideodramaList());
                datas.add(data);
            }
            //视频6个以上：前2个带标题，再取4个组成带更多的一组
            if (count >= 6) {
                RowGroup data = new RowGroup(624);
                data.setTitle(categoryListBean.getName());
                if (i == 0) {
                    data.setFirst(true);
                }
                data.setVideos(categoryListBean.getVideodramaList().subList(0, 2));
                datas.add(data);

                // This group always holds exactly items 2 to 5, even for 20 videos. The whole
                // category is attached so the group still carries the full list.
                RowGroup nextGroup = new RowGroup(9);
                nextGroup.setCategory(categoryListBean);
                nextGroup.setVideos(categoryListBean.getVideodramaList().subList(2, 6));
                datas.add(nextGroup);
            }
        }

        return datas;
    }


    /**
     * 视频组装成行，每行4个
     */
    public static ArrayList<RowItem<VideoBean>> buildRows(List<VideoBean> videos) {
        ArrayList<RowItem<VideoBean>> list = new ArrayList<>();
        if (videos == null) {
            return list;
        }
        int size = videos.size();
        // Ceiling division: 10 videos give 10/4 + 1 = 3 rows, 8 give exactly 2, and 0 give 0, so
        // the loop never runs.
        int rowCount = size % 4 == 0 ? size / 4 : size / 4 + 1;//行数

        for (int i = 0; i < rowCount; i++) {
            List<VideoBean> tempList;
            // Only the last row can be short; for 10 videos, row 2 takes items 8 and 9.
            if (i != rowCount - 1) {
                tempList = videos.subList(i * 4, i * 4 + 4);
            } else {//最后一个list
                tempList = videos.subList(i * 4, videos.size());
            }
            RowItem<VideoBean> item = new RowItem<>();
            // Only the first row gets a fixed name and item type 1; later rows are type 0 with no
            // name.
            if (i == 0) {
                item.setName("一周内");
                item.setList(tempList);
                item.setItemType(1);
            } else {
                item.setList(tempList);
                item.setItemType(0);
            }
            list.add(item);
        }

        return list;
    }

}
