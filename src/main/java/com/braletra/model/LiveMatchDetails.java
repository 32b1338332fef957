/*
 * Carries one match from the live feed as 28 strings. They are set only through the constructor
 * and read through getters, with no setters. Construction also picks the row type from status, and
 * compareTo lets a list of matches be sorted by the numeric order field.
 */
package com.braletra.model;

/**
 * One match of the live-matches feed. Its row type follows its status: "0" upcoming, "1" live,
 * "2" finished; a blank placeholder row gets the placeholder type.
 */
public class LiveMatchDetails extends BaseRecyclerModel implements Comparable<LiveMatchDetails> {
    /**
     * Several fields, such as venue, target and order, have no getter here; order is read only by
     * compareTo.
     */
    private String key, ballsdone, ballsdone2, comment, date, flag1, flag2, inning,
            match_number, rate, rate2, rate_team, score, score2, series_name, status, t1, t2, team1,
            team2, title, type, venue, wicket, wicket2, target, total_balls, order;

    /**
     * All arguments are Strings taken by position, so swapping two of them still compiles and goes
     * unnoticed; callers must match this order exactly.
     */
    public LiveMatchDetails(String key, String ballsdone, String ballsdone2, String comment,
            String date, String flag1, String flag2, String inning, String match_number, String rate,
            String rate2, String rate_team, String score, String score2, String series_name,
            String status, String t1, String t2, String team1, String team2, String title,
            String type, String venue, String wicket, String wicket2, String target,
            String total_balls, String order) {
        this.key = key;
        this.ballsdone = ballsdone;
        this.ballsdone2 = ballsdone2;
        this.comment = comment;
        this.date = date;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.inning = inning;
        this.match_number = match_number;
        this.rate = rate;
        this.rate2 = rate2;
        this.rate_team = rate_team;
        this.score = score;
        this.score2 = score2;
        this.series_name = series_name;
        this.status = status;
        this.t1 = t1;
        this.t2 = t2;
        this.team1 = team1;
        this.team2 = team2;
        this.title = title;
        this.type = type;
        this.venue = venue;
        this.wicket = wicket;
        this.wicket2 = wicket2;
        this.target = target;
        this.total_balls = total_balls;
        this.order = order;
        // status must not be null, because switching on a null String throws NullPointerException.
        // Matching is exact: "1" gives type 1, while " 1" or "3" falls to the default type 10.
        switch (status) {
            case "0":
                setTypeRow(0);
                break;
            case "1":
                setTypeRow(1);
                break;
            case "2":
                setTypeRow(2);
                break;
            default:
                setTypeRow(10);
        }
    }

    /**
     * Orders matches by their numeric order field.
     */
    @Override
    public int compareTo(LiveMatchDetails other) {
        // Parses both trimmed order values as int, so the sort is numeric: "9" comes before "10",
        // and " 12 " compares as 12. A null order throws NullPointerException, and a blank or
        // non-numeric one throws NumberFormatException, instead of comparing.
        return Integer.compare(Integer.parseInt(order.trim()),
                Integer.parseInt(other.order.trim()));
    }

    public String getKey() {
        return key;
    }

    public String getBallsdone() {
        return ballsdone;
    }

    public String getBallsdone2() {
        return ballsdone2;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getFlag1() {
        return flag1;
    }

    public String getFlag2() {
        return flag2;
    }

    public String getScore() {
        return score;
    }

    public String getScore2() {
        return score2;
    }

    public String getStatus() {
        return status;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWicket() {
        return wicket;
    }

    public String getWicket2() {
        return wicket2;
    }
}
