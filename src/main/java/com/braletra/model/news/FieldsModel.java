/*
 * Groups the five wrapped parts of a news entry (header, content, url, subheading and time) into a
 * Serializable record with plain getters and setters. Each part is its own object, so any of them
 * can be null, and a call such as getHeader().getStringValue() throws NullPointerException when
 * the header was never set.
 */
package com.braletra.model.news;

import java.io.Serializable;

public class FieldsModel implements Serializable {
    HeaderModel header;

    ContentModel content;

    UrlModel url;

    SubheadingModel subheading;

    TimeModel time;

    public HeaderModel getHeader() {
        return header;
    }

    public void setHeader(HeaderModel header) {
        this.header = header;
    }

    public ContentModel getContent() {
        return content;
    }

    public void setContent(ContentModel content) {
        this.content = content;
    }

    public UrlModel getUrl() {
        return url;
    }

    public void setUrl(UrlModel url) {
        this.url = url;
    }

    public SubheadingModel getSubheading() {
        return subheading;
    }

    public void setSubheading(SubheadingModel subheading) {
        this.subheading = subheading;
    }

    public TimeModel getTime() {
        return time;
    }

    public void setTime(TimeModel time) {
        this.time = time;
    }
}
