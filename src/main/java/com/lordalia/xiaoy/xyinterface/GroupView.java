/*
 * ItemAdapter casts every row view to this: bind fills the row from one RowGroup, and clear runs
 * when the row is recycled.
 */
package com.lordalia.xiaoy.xyinterface;

public interface GroupView {

    void bind(RowGroup rowGroup);

    void clear();

}
