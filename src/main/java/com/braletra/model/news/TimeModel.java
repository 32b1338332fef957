/*
 * Wraps FieldsModel's time as a raw timestamp string; nothing here parses it into a date.
 */
package com.braletra.model.news;

import java.io.Serializable;

public class TimeModel implements Serializable {
    String timestampValue;

    public String getTimestampValue() {
        return timestampValue;
    }

    public void setTimestampValue(String timestampValue) {
        this.timestampValue = timestampValue;
    }
}
