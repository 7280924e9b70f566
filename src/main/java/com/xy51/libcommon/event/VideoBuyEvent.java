package com.xy51.libcommon.event;

/**
 * Describe：购买完成，刷新观看权限
 */
public class VideoBuyEvent {
}
