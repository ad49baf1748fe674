/*
 * Pairs a display name with an int resource id for one entry; fields stay null or 0 until their
 * setters are called.
 */
package com.wellevo.signal.sunda.model;

/**
 * 分享对话框中的一项：平台名称与图标
 */
public class ShareDialogInfo {

    private String name;

    private int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
