package com.braletra.model;

/**
 * One series of the series-wise feed, filled by Gson; it travels to the series screen as a
 * Serializable extra.
 */
public class SerieswiseFixtureModel extends BaseRecyclerModel {
    private String id, series_name, time_period;

    /**
     * Row type 6 is fixed, so every series row shares one layout.
     */
    public SerieswiseFixtureModel() {
        setTypeRow(6);
    }

    public String getId() {
        return id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getTime_period() {
        return time_period;
    }
}
