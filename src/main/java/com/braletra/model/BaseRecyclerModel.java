/*
 * Serializable base for list models, carrying an int row type that defaults to zero.
 */
package com.braletra.model;

import java.io.Serializable;

public class BaseRecyclerModel implements Serializable {
    private int typeRow;
    public int getTypeRow() {
        return typeRow;
    }

    public void setTypeRow(int typeRow) {
        this.typeRow = typeRow;
    }
}
