package com.lordalia.xiaoy.event;

/**
 * Posted when a user logs in or out.
 */
public class LoginInfoEvent {
}
