/*
 * Holds two lists of GradeSubjectBean, one for subjects and one for grades, in a serializable
 * bean. @Keep tells the shrinker to keep the class.
 */
package com.xy51.libcommon.entity.video;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class GradeSubjectList implements Serializable {
    private List<GradeSubjectBean> SUBJECT;
    private List<GradeSubjectBean> GRADE;

    public List<GradeSubjectBean> getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(List<GradeSubjectBean> SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public List<GradeSubjectBean> getGRADE() {
        return GRADE;
    }

    public void setGRADE(List<GradeSubjectBean> GRADE) {
        this.GRADE = GRADE;
    }
}
