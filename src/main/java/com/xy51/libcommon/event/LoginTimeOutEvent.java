package com.xy51.libcommon.event;

/**
 * Describe：登录已过期
 */
public class LoginTimeOutEvent {
}
