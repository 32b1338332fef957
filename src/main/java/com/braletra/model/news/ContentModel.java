/*
 * Serializable wrapper around the single string that FieldsModel stores as its content.
 */
package com.braletra.model.news;

import java.io.Serializable;

public class ContentModel implements Serializable {
    String stringValue;

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
