/*
 * Serializable holder of a skin's name, image resource id and in-use flag; it has no table
 * mapping, so instances live only in memory or in serialized form.
 */
package com.wellevo.signal.sunda.model;

import java.io.Serializable;

/**
 * 皮肤：名称、背景图资源与是否正在使用
 */
public class SkinInfo implements Serializable {

    private String name;

    private int imgId;

    /**
     * Nothing here keeps just one skin enabled; callers that set this flag handle the others.
     */
    private boolean enabled;

    private static final long serialVersionUID = 1L;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
