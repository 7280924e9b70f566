/*
 * Mutable holder for one personal-centre button: the title and subtitle can change after
 * construction, but the icon resource cannot.
 */
package com.lordalia.xiaoy.ui.viewbean;

/**
 * A button of the personal centre's grids: title, optional subtitle and icon.
 */
public class PersonalBtn {
    private String title;
    private String subtitle;
    private int iconRes;

    public PersonalBtn(String title, String subtitle, int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }

    /**
     * The subtitle defaults to the empty string, so getSubtitle returns "" rather than null unless
     * setSubtitle is later given null.
     */
    public PersonalBtn(String title, int iconRes) {
        this(title, "", iconRes);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getIconRes() {
        return iconRes;
    }
}
