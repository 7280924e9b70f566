/*
 * The private constructor stops any instance being made; callers reach the shared user through the
 * inherited static members.
 */
package com.lordalia.xiaoy.user;

/**
 * The user manager under the name some screens import; getInstance() and logout() are those of
 * {@link com.lordalia.xiaoy.manager.UserManager}, so both names reach the same user.
 */
public final class UserManager extends com.lordalia.xiaoy.manager.UserManager {
    private UserManager() {
    }
}
