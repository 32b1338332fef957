package com.braletra.model;

/**
 * One fixture of the date-wise and series feeds, filled by Gson. Its row type follows its status,
 * which Gson sets without running a constructor: "1" live, "2" finished, else upcoming.
 */
public class DatewiseFixtureModel extends BaseRecyclerModel {
    private String f_key, series_name, status, team1, team2, team1_flag, team2_flag, result, date_time;

    /**
     * Computed on each call rather than stored, so a status set after construction still decides
     * the row: 4 for live, 5 for finished, and 3 for anything else, null included.
     */
    @Override
    public int getTypeRow() {
        // The constant comes first, so a null status falls through to 3 rather than throwing.
        if ("1".equals(status)) {
            return 4;
        } else if ("2".equals(status)) {
            return 5;
        }
        return 3;
    }

    public String getF_key() {
        return f_key;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getStatus() {
        return status;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeam1_flag() {
        return team1_flag;
    }

    public String getTeam2_flag() {
        return team2_flag;
    }

    public String getResult() {
        return result;
    }

    public String getDate_time() {
        return date_time;
    }
}
