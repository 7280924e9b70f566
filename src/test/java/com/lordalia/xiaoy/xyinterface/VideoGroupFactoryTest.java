/*
 * Checks how VideoGroupFactory.buildGroups turns categories into typed rows by their video count,
 * and how buildRows splits play records into rows. The categories are parsed from JSON by Gson, so
 * every category id is "c" plus its index, and every video id is its category index, a dash and
 * its own index.
 */
package com.lordalia.xiaoy.xyinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xy51.libcommon.entity.video.CategoryListBean;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The rows a server tab shows: chosen by each category's video count. */
public class VideoGroupFactoryTest {

    /**
     * Writes the JSON array by hand. For example, categories(2, 0) gives
     * [{"id":"c0","name":"分类0","videodramaList":[{"id":"0-0"},{"id":"0-1"}]},{"id":"c1","name":"分类1","videodramaList":[]}].
     * The anonymous TypeToken keeps the List element type that Gson needs.
     */
    private static List<CategoryListBean> categories(int... sizes) {
        StringBuilder json = new StringBuilder("[");
        for (int c = 0; c < sizes.length; c++) {
            json.append(c == 0 ? "" : ",").append("{\"id\":\"c").append(c).append("\",\"name\":\"分类").append(c).append("\",\"videodramaList\":[");
            for (int v = 0; v < sizes[c]; v++) {
                json.append(v == 0 ? "" : ",").append("{\"id\":\"").append(c).append('-').append(v).append("\"}");
            }
            json.append("]}");
        }
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<List<CategoryListBean>>() {}.getType());
    }

    @Test
    public void rowsFollowTheCategorySize() {
        List<RowGroup> groups = VideoGroupFactory.buildGroups(categories(2, 3, 4, 5, 7, 0));
        int[] types = new int[groups.size()];
        for (int i = 0; i < types.length; i++) types[i] = groups.get(i).getType();
        // 1-2 -> 222; 3 -> 333; 4 -> 624 + 2; 5 -> 5; 6 and more -> 624 + 9; 0 adds nothing
        assertEquals("[222, 333, 624, 2, 5, 624, 9]", java.util.Arrays.toString(types));
        assertEquals("分类0", groups.get(0).getTitle());
        // The four-video category (index 2) is split in two: its 624 row holds two videos, and the
        // type 2 row after it starts at "2-2" and has no title.
        assertEquals(2, groups.get(2).getVideos().size());
        assertEquals("2-2", groups.get(3).getVideos().get(0).getId());
        assertNull(groups.get(3).getTitle());
        // The seven-video category ends in a type 9 row of four videos that still carries its
        // category, c4.
        assertEquals(4, groups.get(6).getVideos().size());
        assertEquals("c4", groups.get(6).getCategory().getId());
        // A null category list gives an empty list rather than an exception.
        assertTrue(VideoGroupFactory.buildGroups(null).isEmpty());
    }

    @Test
    public void playRecordRowsHoldFourAndOnlyTheFirstIsNamed() {
        List<VideoBean> videos = new ArrayList<>();
        for (int i = 0; i < 10; i++) videos.add(new VideoBean());
        List<RowItem<VideoBean>> rows = VideoGroupFactory.buildRows(videos);
        // Ten records make rows of 4, 4 and 2. Only the first row gets the name "一周内" and item
        // type 1; the later rows have item type 0.
        assertEquals(3, rows.size());
        assertEquals("一周内", rows.get(0).getName());
        assertEquals(1, rows.get(0).getItemType());
        assertEquals(0, rows.get(2).getItemType());
        assertEquals(2, rows.get(2).getList().size());
        // A null record list also gives an empty list.
        assertTrue(VideoGroupFactory.buildRows(null).isEmpty());
    }
}
