package com.braletra.model.news;

import com.braletra.model.BaseRecyclerModel;

/**
 * One news item; it travels to NewsDescriptionActivity as the Serializable extra "newsModel".
 */
public class NewsModel extends BaseRecyclerModel {
    /**
     * Never assigned in this class, so getFields returns null until something fills it.
     */
    FieldsModel fields;

    public NewsModel() {
        setTypeRow(7);
    }

    public FieldsModel getFields() {
        return fields;
    }
}
