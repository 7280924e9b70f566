/*
 * Adds nothing to the base class; the private constructor means it is never instantiated itself.
 */
package com.lordalia.xiaoy.revised.utils;

/**
 * The user manager under the name the TCL pay dialog imports; getInstance() is that of
 * {@link com.lordalia.xiaoy.manager.UserManager}, so both names reach the same user.
 */
public final class UserManager extends com.lordalia.xiaoy.manager.UserManager {
    private UserManager() {
    }
}
