/*
 * Enum of resource kinds, each tied to an int id, so GAME maps to 1.
 */
package com.xy51.libcommon.entity.res;

/**
 * Describe：资源类型
 */
public enum ResourceType {
    GAME(1);

    private final int id;

    ResourceType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
