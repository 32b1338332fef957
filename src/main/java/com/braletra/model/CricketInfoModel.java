/*
 * Plain title and value holder. The constructor fixes the row type at 8, so every info entry
 * shares one row kind, and the setters fill both strings afterwards.
 */
package com.braletra.model;

/**
 * One title and value row of a match's info.
 */
public class CricketInfoModel extends BaseRecyclerModel {
    private String title, titleValue;

    public CricketInfoModel() {
        setTypeRow(8);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }
}
