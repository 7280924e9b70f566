/*
 * A label with an id and a display name, both strings read through getters.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Describe：年级/科目标签
 */
@Keep
public class GradeSubjectBean implements Serializable {
    private String labelId;
    private String labelName;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }
}
