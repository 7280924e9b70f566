/*
 * Callback contract reporting when a top-bar item becomes selected or deselected.
 */
package com.lordalia.xiaoy.listener

import com.xy51.libcommon.entity.video.TopBarItemBean

interface TopBarItemListener {
    /**
     * 选中状态发生变化
     * @param select 是否选中
     */
    fun onTopBarItemChanged(select : Boolean, item: TopBarItemBean)
}
