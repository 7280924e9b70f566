/*
 * Immutable label-and-value pair; both strings are set once in the constructor and only read
 * afterwards.
 */
package com.lordalia.xiaoy.ui.viewbean;

/**
 * One row of 个人信息: a label and the user's value for it.
 */
public class PersonalInfo {
    private String title;
    private String content;

    public PersonalInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
