/*
 * Shows a two-team cricket scorecard as an expandable list, with one group per team holding its
 * batting, bowling and fall-of-wickets rows. A key from the fragment arguments selects a JSON
 * document, which is fetched with Volley; the response goes to jsonParser, which rebuilds six
 * lists and hands them to makeListView. makeListView writes the lists into the two Innings objects
 * that the adapter also holds, then notifies the adapter, so the adapter must always be built
 * around the current Innings instances. refreshKey swaps in fresh Innings and a new adapter, and
 * cancels requests tagged with the context before fetching, so replies for an older key are never
 * delivered.
 */
package com.braletra.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.braletra.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below are set in onActivityCreated and by each response; Volley delivers responses on
 * the main thread, so the adapter and makeListView read them there.
 */
public class ScorecardCricketAllFragment extends AppBaseFragment {
    ExpandableListView expListView;
    RequestQueue queue;
    /**
     * These start as empty Innings so the first adapter has objects to read; their null batsmen
     * make each group report zero children until data arrives.
     */
    Innings firstInnings = new Innings(null, null, null, null),
            secondInnings = new Innings(null, null, null, null);
    ExpandableScorecardAdapter listAdapter;
    /**
     * Scorecard key that fetchData appends to the request URL; refreshKey sets it before any
     * fetch.
     */
    String key;
    /**
     * Rebuilt on every parsed response. Each list begins with a column-label row, so a list of
     * size one means no players were parsed.
     */
    private ArrayList<Batsman> team1batsmen, team2batsmen;
    private ArrayList<FOW> team1FOW, team2FOW;
    private ArrayList<Bowler> team1bowlers, team2bowlers;
    private String teamname1, teamname2;
    /**
     * Loaded once in onActivityCreated and reused by every group header view: group 0 gets the
     * first drawable, group 1 the second.
     */
    Drawable firstInningsBackground, secondInningsBackground;

    /**
     * This is an instance method that builds a separate fragment. Only the returned fragment gets
     * the key, in its arguments, so it is kept when the system recreates the fragment.
     */
    public ScorecardCricketAllFragment getInstance(String key) {
        ScorecardCricketAllFragment scorecardCricketAllFragment = new ScorecardCricketAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        scorecardCricketAllFragment.setArguments(bundle);
        return scorecardCricketAllFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new queue is made for each view; onDestroyView stops it, so the next onActivityCreated
        // must create another.
        queue = Volley.newRequestQueue(getActivity());
        expListView = (ExpandableListView) getView().findViewById(R.id.scoreExpandableView);
        // Dividers and the default group indicator are removed because getGroupView draws its own
        // arrow and each row sets its own padding.
        expListView.setChildDivider(null);
        expListView.setDivider(null);
        // This adapter references the initial empty Innings; refreshKey below replaces both it and
        // the Innings right away.
        listAdapter = new ExpandableScorecardAdapter(getActivity(), firstInnings, secondInnings);
        expListView.setAdapter(listAdapter);
        firstInningsBackground = getResources().getDrawable(R.drawable.inningsback);
        secondInningsBackground = getResources().getDrawable(R.drawable.inningsback2);
        expListView.setGroupIndicator(null);
        // Requires arguments holding "key", as getInstance sets them; without arguments
        // getArguments() returns null.
        refreshKey(getArguments().getString("key"));
    }

    /**
     * Can be called before the fragment is attached. Then only the key is stored;
     * onActivityCreated loads the key from the arguments.
     */
    public void refreshKey(String key) {
        this.key = key;
        if (getActivity() != null) {
            // New Innings objects and a new adapter over them clear the previous key's rows at
            // once rather than after the reply; the old adapter keeps pointing at the old Innings,
            // which makeListView no longer touches.
            firstInnings = new Innings(null, null, null, null);
            secondInnings = new Innings(null, null, null, null);
            listAdapter = new ExpandableScorecardAdapter(getActivity(), firstInnings, secondInnings);
            expListView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
            // fetchData tags each request with this same context, so this drops any reply still
            // pending for the previous key, and Volley then calls neither of its listeners.
            queue.cancelAll(getContext());
            fetchData();
        }
    }

    @Override
    public int getViewID() {
        // Layout id for this fragment; it must contain the scoreExpandableView list looked up in
        // onActivityCreated.
        return R.layout.fragment_scorecard_cricket_all;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the fragment becomes visible after its queue exists, so returning to this
        // page reloads the scorecard for the current key.
        if (isVisibleToUser && queue != null) {
            Log.e("TAG", "setUserVisibleHint: ");
            // Before onActivityCreated there is no queue yet; onActivityCreated then loads the key.
            fetchData();
        }
    }

    @Override
    public void initViews() {
    }

    /**
     * Expects {team1:{teamName, bowlers, players, FOW}, team2:{...}}. Bowler and player entries
     * are objects under arbitrary keys, each wrapping a "bowler" or "player" object;
     * fall-of-wicket entries hold name, over and score directly. Rows are added in the order
     * keys() yields them.
     */
    public void jsonParser(JSONObject res) {
        try {
            JSONObject team1 = res.getJSONObject("team1");
            teamname1 = team1.getString("teamName");
            // All six lists are replaced only after team1 and its name are read, so a response
            // lacking team1 keeps the lists from the previous response.
            team1batsmen = new ArrayList<>();
            team2batsmen = new ArrayList<>();
            team1bowlers = new ArrayList<>();
            team2bowlers = new ArrayList<>();
            team1FOW = new ArrayList<>();
            team2FOW = new ArrayList<>();
            // The first entry of each list is a label row. The six-argument constructors store
            // these labels as given, so "SR" and "ER" take the place of the derived rates, and the
            // adapter styles these rows as column headers.
            team1bowlers.add(new Bowler("Bowler Name", "M", "O", "R", "W", "ER"));
            team1batsmen.add(new Batsman("Batsman Name", "B", "4s", "R", "6s", "SR"));
            team1FOW.add(new FOW("Batsman Name", "Over", "Score"));
            JSONObject team2 = res.getJSONObject("team2");
            teamname2 = team2.getString("teamName");
            team2batsmen.add(new Batsman("Batsman Name", "B", "4s", "R", "6s", "SR"));
            team2bowlers.add(new Bowler("Bowler Name", "M", "O", "R", "W", "ER"));
            team2FOW.add(new FOW("Batsman Name", "Over", "Score"));
            JSONObject bowlers = team1.getJSONObject("bowlers");
            Iterator<String> bowlerKeys1 = bowlers.keys();
            while (bowlerKeys1.hasNext()) {
                JSONObject oneBowler = bowlers.getJSONObject(bowlerKeys1.next()).getJSONObject("bowler");
                // The five-argument constructor derives the economy rate from overs and runs.
                team1bowlers.add(new Bowler(oneBowler.getString("bowlerName"),
                        oneBowler.getString("maiden"),
                        oneBowler.getString("overs"),
                        oneBowler.getString("run"),
                        oneBowler.getString("wickets")));
            }
            JSONObject batsmen = team1.getJSONObject("players");
            Iterator<String> batsmanKeys1 = batsmen.keys();

            while (batsmanKeys1.hasNext()) {
                JSONObject batsman = batsmen.getJSONObject(batsmanKeys1.next()).getJSONObject("player");

                // The player name may carry a dismissal after a line break; the Batsman
                // constructor splits it off and derives the strike rate.
                team1batsmen.add(new Batsman(batsman.getString("playerName"),
                        batsman.getString("balls"),
                        batsman.getString("fours"),
                        batsman.getString("run"),
                        batsman.getString("sixes")));
            }
            JSONObject fows = team1.getJSONObject("FOW");
            Iterator<String> fowKeys1 = fows.keys();
            while (fowKeys1.hasNext()) {
                JSONObject fow = fows.getJSONObject(fowKeys1.next());
                team1FOW.add(new FOW(fow.getString("name"),
                        fow.getString("over"),
                        fow.getString("score")));
            }
            JSONObject bowlers2 = team2.getJSONObject("bowlers");
            Iterator<String> bowlerKeys2 = bowlers2.keys();
            while (bowlerKeys2.hasNext()) {
                JSONObject oneBowler = bowlers2.getJSONObject(bowlerKeys2.next()).getJSONObject("bowler");
                team2bowlers.add(new Bowler(oneBowler.getString("bowlerName"),
                        oneBowler.getString("maiden"),
                        oneBowler.getString("overs"),
                        oneBowler.getString("run"),
                        oneBowler.getString("wickets")));
            }
            JSONObject team2batsman = team2.getJSONObject("players");
            Iterator<String> batsmanKeys2 = team2batsman.keys();
            while (batsmanKeys2.hasNext()) {
                JSONObject batsman = team2batsman.getJSONObject(batsmanKeys2.next()).getJSONObject("player");
                team2batsmen.add(new Batsman(batsman.getString("playerName"),
                        batsman.getString("balls"),
                        batsman.getString("fours"),
                        batsman.getString("run"),
                        batsman.getString("sixes")));
            }
            JSONObject fow2 = team2.getJSONObject("FOW");
            Iterator<String> fowKeys2 = fow2.keys();
            while (fowKeys2.hasNext()) {
                JSONObject fow = fow2.getJSONObject(fowKeys2.next());
                team2FOW.add(new FOW(fow.getString("name"),
                        fow.getString("over"),
                        fow.getString("score")));
            }
            makeListView();
        } catch (JSONException e) {
            // On a missing key or wrong type, the lists keep whatever was added before the failure
            // and are still shown. If team2 itself is missing, its lists stay empty, and
            // getChildrenCount gives 0+0+0+3, so only the three section titles appear.
            makeListView();
        }
    }

    /**
     * Copies the parsed lists into the two Innings objects shared with the adapter, then notifies
     * it. The expanded state is read first and reapplied afterwards, so groups the user had opened
     * stay open across a refresh.
     */
    private void makeListView() {
        boolean groupexpanded = false;
        boolean groupexpanded2 = false;
        // listAdapter is set in onActivityCreated before any fetch can run.
        if (listAdapter != null) {
            groupexpanded = expListView.isGroupExpanded(0);
            groupexpanded2 = expListView.isGroupExpanded(1);
        }
        firstInnings.batsmen = team1batsmen;
        firstInnings.bowlers = team1bowlers;
        firstInnings.fow = team1FOW;
        firstInnings.team = teamname1;
        secondInnings.batsmen = team2batsmen;
        secondInnings.bowlers = team2bowlers;
        secondInnings.fow = team2FOW;
        secondInnings.team = teamname2;
        listAdapter.notifyDataSetChanged();
        if (groupexpanded) expListView.expandGroup(0);
        if (groupexpanded2) expListView.expandGroup(1);
    }

    private void fetchData() {
        if (key.equals("")) {
        }
        // With a null body, JsonObjectRequest sends a GET. The path is the key followed by
        // ".json", so key "m1" requests m1.json under the scorecards base.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://livescore-db.example/scorecards/" + key + ".json",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Volley calls this on the main thread, so jsonParser can update the list
                        // views directly.
                        jsonParser(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // Any exception from showing the toast, such as when the fragment no
                            // longer has an activity, is swallowed, so a failed load cannot crash.
                            Toast.makeText(getActivity(), "Error Loading", Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                        }
                    }
                }
        );
        // The context tag lets refreshKey and onDestroyView cancel these requests with cancelAll.
        jsonObjectRequest.setTag(getContext());
        queue.add(jsonObjectRequest);
    }


    /**
     * Mutable per-team container read by the adapter. Its fields stay null until the first
     * makeListView, which getChildrenCount treats as no children.
     */
    private class Innings {
        public ArrayList<Batsman> batsmen;
        public ArrayList<Bowler> bowlers;
        public ArrayList<FOW> fow;
        public String team;

        public Innings(ArrayList<Batsman> batsmen, ArrayList<Bowler> bowlers, ArrayList<FOW> fow, String team) {
            this.batsmen = batsmen;
            this.bowlers = bowlers;
            this.fow = fow;
            this.team = team;
        }
    }


    /**
     * One bowling row. All figures stay strings as read from JSON; economyRate is the only derived
     * value.
     */
    private class Bowler {
        String maiden;
        String bowlerName;
        String run;
        String wickets;
        String overs;
        String economyRate;

        public Bowler(String name, String maiden, String overs, String run, String wickets) {
            this.bowlerName = name;
            this.maiden = maiden;
            this.overs = overs;
            this.run = run;
            this.wickets = wickets;
            try {

                // Overs use cricket notation, where the digit after the point counts balls. For
                // "4.2": 4*6 = 24 balls, 4.2*10 = 42, and 42 % 10 = 2, giving 26 balls; with 26
                // runs, 6*26/26 formats as "6.00". Any parse failure leaves economyRate empty.
                int ballsBowled = 0;
                double oversValue = Double.parseDouble(overs);
                ballsBowled += (int) oversValue * 6;
                oversValue *= 10;
                int ballsInOver = (int) (oversValue % 10);
                ballsBowled += ballsInOver;
                this.economyRate = String.format("%2.2f", 6 * Double.parseDouble(run) / ballsBowled);
            } catch (Exception ex) {
                economyRate = "";
            }
        }

        /**
         * Stores every value as given; used for the label row, where economy is the text "ER".
         */
        public Bowler(String name, String maiden, String overs, String run, String wickets, String economy) {
            this.bowlerName = name;
            this.maiden = maiden;
            this.overs = overs;
            this.run = run;
            this.wickets = wickets;
            this.economyRate = economy;
        }

    }

    /**
     * One batting row. outstatus defaults to the literal "" and changes only when the name holds a
     * line break.
     */
    private class Batsman {
        String playerName;
        String balls;
        String fours;
        String run;
        String sixes;
        String strikeRate;
        String outstatus = "";

        public Batsman(String name, String balls, String fours, String run, String sixes) {
            this.playerName = name;
            // "Name" followed by a line break and a dismissal becomes playerName "Name" with the
            // dismissal in outstatus; text after a second line break is dropped.
            String[] split = name.split("\n");
            if (split.length > 1) {
                this.playerName = split[0];
                this.outstatus = split[1];
            }
            this.balls = balls;
            this.fours = fours;
            this.run = run;
            this.sixes = sixes;
            try {
                // Zero balls is routed to the catch, so no rate is shown; non-numeric values also
                // give "". For example, 45 runs off 30 balls gives 45/30*100 = "150.00".
                if (Integer.parseInt(balls) == 0) throw new Exception();
                this.strikeRate = String.format("%.2f",
                        Double.parseDouble(run) / Integer.parseInt(balls) * 100);
            } catch (Exception e) {
                this.strikeRate = "";
            }
        }

        /**
         * Label-row constructor: it stores the values without splitting the name or computing a
         * rate, so outstatus stays "".
         */
        public Batsman(String playerName, String balls, String fours, String run, String sixes, String strikeRate) {
            this.playerName = playerName;
            this.balls = balls;
            this.fours = fours;
            this.run = run;
            this.sixes = sixes;
            this.strikeRate = strikeRate;
        }

    }


    /**
     * One fall-of-wicket row, kept as three strings from JSON or from the label row.
     */
    private class FOW {
        String name;
        String over;
        String score;

        public FOW(String name, String over, String score) {
            this.name = name;
            this.over = over;
            this.score = score;
        }

    }

    /**
     * Maps the two Innings to two groups. An expanded group lists, in order, a "Batting team"
     * title, the batsmen, a "Bowling Team" title, the bowlers, a "Fall of Wickets" title and the
     * fow entries, each list led by its label row. Views are inflated fresh on every call.
     */
    private class ExpandableScorecardAdapter extends BaseExpandableListAdapter {
        private Context context;
        /**
         * Holds the Innings objects passed in; changes to their fields show up on the next
         * notifyDataSetChanged.
         */
        private Innings inningsList[] = new Innings[2];

        public ExpandableScorecardAdapter(Context context, Innings firstInnings, Innings secondInnings) {
            this.context = context;
            inningsList[0] = firstInnings;
            inningsList[1] = secondInnings;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A size of one means only the label row was added, so the group shows no children.
            // Otherwise bowlers and fow were assigned together with batsmen, and the count is the
            // three list sizes plus three titles: batsmen 3, bowlers 2 and fow 2 give 3+2+2+3 =
            // 10.
            if (inningsList[groupPosition].batsmen == null || inningsList[groupPosition].batsmen.size() == 1)
                return 0;
            else
                return inningsList[groupPosition].batsmen.size()
                        + inningsList[groupPosition].bowlers.size()
                        + inningsList[groupPosition].fow.size() + 3;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return inningsList[groupPosition].team;
        }

        @Override
        public int getGroupCount() {
            // Always two groups, the first and second team, matching the two slots of inningsList.
            return 2;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

            // Inflates a new header each call rather than reusing the passed view.
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = li.inflate(R.layout.teamname, null);
            TextView textView = (TextView) v.findViewById(R.id.team);
            textView.setGravity(Gravity.CENTER);
            ImageView arrow = (ImageView) v.findViewById(R.id.fullscore_list_arrow);
            textView.setTextSize(15f);
            textView.setText(inningsList[groupPosition].team);
            if (groupPosition == 0) {
                // setBackground exists only from API 16; below that the header keeps the layout's
                // own background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    textView.setBackground(firstInningsBackground);
            } else if (groupPosition == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    textView.setBackground(secondInningsBackground);
            }
            // This custom arrow replaces the group indicator removed in onActivityCreated.
            if (isExpanded)
                arrow.setImageResource(R.drawable.ic_drop_up_white);
            else
                arrow.setImageResource(R.drawable.ic_drop_down_white);
            textView.setPadding(10, 20, 10, 20);
            // The first group gets a top padding of 25 instead of 10, which sets it off from the
            // top of the list.
            v.setPadding(10, 10, 10, 0);
            if (groupPosition == 0) {
                v.setPadding(10, 25, 10, 0);
            }

            v.setBackgroundColor(Color.TRANSPARENT);
            return v;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // getChildView reads inningsList directly, so no child object is needed here.
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            PlayerHolder playerHolder;
            TeamHolder teamHolder;
            // Positions, with B batsmen rows, W bowler rows and F fow rows (label rows included):
            // 0 is the batting title, 1..B are batsmen, B+1 is the bowling title, B+2..B+W+1 are
            // bowlers, B+W+2 is the wickets title, and the rest are fow. With B=3, W=2 and F=2,
            // the titles sit at 0, 4 and 7, batsmen at 1-3, bowlers at 5-6 and fow at 8-9.
            Innings selectedInning = inningsList[groupPosition];
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (childPosition == 0 || // Batting team Text position and view
                    childPosition == inningsList[groupPosition].batsmen.size() + 1 || //Bowling team text position and view
                    childPosition == inningsList[groupPosition].batsmen.size()
                            + inningsList[groupPosition].bowlers.size() + 2) {//Fall of wickets
                teamHolder = new TeamHolder();
                view = li.inflate(R.layout.teamname, null);
                TextView textView = (TextView) view.findViewById(R.id.team);
                View rightIcon = view.findViewById(R.id.fullscore_list_arrow);
                // Section titles reuse the team header layout but hide its arrow.
                rightIcon.setVisibility(View.GONE);
                if (childPosition == 0)
                    textView.setText("Batting team");
                else if (childPosition == inningsList[groupPosition].batsmen.size() + 1)
                    textView.setText("Bowling Team");
                else
                    textView.setText("Fall of Wickets");
                textView.setGravity(Gravity.START);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextSize(14f);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    textView.setBackground(getResources().getDrawable(R.drawable.topround));
                if (childPosition == 0 || childPosition == inningsList[groupPosition].batsmen.size() + 1) {
                    view.setPadding(10, 15, 10, 0);
                } else {
                    view.setPadding(10, 25, 10, 0);
                    textView.setPadding(20, 8, 0, 8);
                    teamHolder.teamname = textView;
                    view.setTag(teamHolder);
                    view.setPadding(0, childPosition, 0, 0);
                }
                textView.setPadding(20, 8, 0, 8);
                teamHolder.teamname = textView;
                view.setTag(teamHolder);
            } else if (childPosition <= selectedInning.batsmen.size()) {
                playerHolder = new PlayerHolder();
                view = li.inflate(R.layout.player_list, null);
                TextView playerName = (TextView) view.findViewById(R.id.player_name);
                TextView runs_overs = (TextView) view.findViewById(R.id.runs_overs);
                TextView balls_maidens = (TextView) view.findViewById(R.id.balls_maidens);
                TextView outstatus = (TextView) view.findViewById(R.id.outstatus);
                TextView fours_runs = (TextView) view.findViewById(R.id.fours_runs);
                TextView sixes_wickets = (TextView) view.findViewById(R.id.sixes_wickets);
                TextView strikerate_economy = (TextView) view.findViewById(R.id.strikerate_economy);
                LinearLayout container = (LinearLayout) view.findViewById(R.id.player_container);
                Batsman selectedPlayer = selectedInning.batsmen.get(childPosition - 1);
                // Hides the dismissal line for rows whose outstatus still holds the default
                // literal "".
                if (selectedPlayer.outstatus == "")
                    outstatus.setVisibility(View.GONE);
                container.setBackgroundColor(Color.WHITE);
                view.setPadding(0, 0, 0, 0);
                playerName.setText(selectedPlayer.playerName);
                runs_overs.setText(selectedPlayer.run);
                balls_maidens.setText(selectedPlayer.balls);
                fours_runs.setText(selectedPlayer.fours);
                sixes_wickets.setText(selectedPlayer.sixes);
                outstatus.setText(selectedPlayer.outstatus);
                strikerate_economy.setText(selectedPlayer.strikeRate);
                // The label row passes the literal "R" as run, so this branch gives it the dark
                // green column-header style.
                if (selectedPlayer.run == "R") {
                    playerName.setTypeface(null, Typeface.NORMAL);
                    playerName.setTextColor(Color.parseColor("#164730"));
                    runs_overs.setTextColor(Color.parseColor("#164730"));
                    balls_maidens.setTextColor(Color.parseColor("#164730"));
                    fours_runs.setTextColor(Color.parseColor("#164730"));
                    sixes_wickets.setTextColor(Color.parseColor("#164730"));
                    strikerate_economy.setTextColor(Color.parseColor("#164730"));
                    outstatus.setVisibility(View.GONE);
                    container.setPadding(10, 15, 10, 15);
                } else {
                    playerName.setTypeface(null, Typeface.NORMAL);
                    playerName.setTextColor(Color.parseColor("#000000"));
                    runs_overs.setTextColor(Color.parseColor("#80000000"));
                    balls_maidens.setTextColor(Color.parseColor("#80000000"));
                    fours_runs.setTextColor(Color.parseColor("#80000000"));
                    sixes_wickets.setTextColor(Color.parseColor("#80000000"));
                    strikerate_economy.setTextColor(Color.parseColor("#80000000"));
                    outstatus.setVisibility(View.VISIBLE);
                    container.setPadding(10, 10, 10, 10);
                }
                playerHolder.balls_maidens = balls_maidens;
                playerHolder.player = playerName;
                playerHolder.runs_overs = runs_overs;
                playerHolder.fours_runs = fours_runs;
                playerHolder.sixes_wickets = sixes_wickets;
                playerHolder.strikerate_economy = strikerate_economy;
                playerHolder.outstatus = outstatus;
                playerHolder.container = container;
                // The last batsman row gets 30 pixels of bottom padding before the bowling title.
                if (childPosition == inningsList[groupPosition].batsmen.size()) {
                    view.setPadding(0, 0, 0, 30);
                }
                view.setTag(playerHolder);

            } else if ((childPosition > selectedInning.batsmen.size() + 1)
                    && (childPosition <= selectedInning.batsmen.size() + 1
                    + selectedInning.bowlers.size())) {//Bowler Entries
                playerHolder = new PlayerHolder();
                view = li.inflate(R.layout.player_list, null);
                LinearLayout container = (LinearLayout) view.findViewById(R.id.player_container);
                TextView playerName = (TextView) view.findViewById(R.id.player_name);
                TextView runs_overs = (TextView) view.findViewById(R.id.runs_overs);
                TextView balls_maidens = (TextView) view.findViewById(R.id.balls_maidens);
                TextView outstatus = (TextView) view.findViewById(R.id.outstatus);
                TextView fours_runs = (TextView) view.findViewById(R.id.fours_runs);
                TextView sixes_wickets = (TextView) view.findViewById(R.id.sixes_wickets);
                TextView strikerate_economy = (TextView) view.findViewById(R.id.strikerate_economy);

                outstatus.setVisibility(View.GONE);
                // The index is childPosition-2-B; with B=3, position 5 gives bowler index 0, the
                // label row.
                Bowler selectedBowler = selectedInning.bowlers.get(
                        childPosition - 2 - selectedInning.batsmen.size()
                );
                playerName.setText(selectedBowler.bowlerName);
                fours_runs.setText(selectedBowler.run);
                runs_overs.setText(selectedBowler.overs);
                balls_maidens.setText(selectedBowler.maiden);
                sixes_wickets.setText(selectedBowler.wickets);
                strikerate_economy.setText(selectedBowler.economyRate);
                container.setBackgroundColor(Color.WHITE);
                view.setPadding(8, 0, 8, 0);
                // As with batsmen, the label row's literal "R" selects the header style, here with
                // a bold name.
                if (selectedBowler.run == "R") {
                    playerName.setTypeface(null, Typeface.BOLD);
                    playerName.setTextColor(Color.parseColor("#164730"));
                    fours_runs.setTextColor(Color.parseColor("#164730"));
                    runs_overs.setTextColor(Color.parseColor("#164730"));
                    balls_maidens.setTextColor(Color.parseColor("#164730"));
                    sixes_wickets.setTextColor(Color.parseColor("#164730"));
                    strikerate_economy.setTextColor(Color.parseColor("#164730"));
                    container.setPadding(10, 15, 10, 15);
                } else {
                    playerName.setTypeface(null, Typeface.NORMAL);
                    playerName.setTextColor(Color.parseColor("#000000"));
                    fours_runs.setTextColor(Color.parseColor("#80000000"));
                    runs_overs.setTextColor(Color.parseColor("#80000000"));
                    balls_maidens.setTextColor(Color.parseColor("#80000000"));
                    sixes_wickets.setTextColor(Color.parseColor("#80000000"));
                    strikerate_economy.setTextColor(Color.parseColor("#80000000"));
                    container.setPadding(10, 10, 10, 10);
                }
                playerHolder.player = playerName;
                playerHolder.container = container;
                playerHolder.strikerate_economy = strikerate_economy;
                playerHolder.balls_maidens = balls_maidens;
                playerHolder.runs_overs = runs_overs;
                playerHolder.fours_runs = fours_runs;
                playerHolder.sixes_wickets = sixes_wickets;
                playerHolder.outstatus = outstatus;
                view.setTag(playerHolder);
            } else {//Fow Entries
                view = li.inflate(R.layout.fow_list, null);
                LinearLayout container = (LinearLayout) view.findViewById(R.id.fow_container);
                TextView fow_name = (TextView) view.findViewById(R.id.fow_name);
                TextView fow_score = (TextView) view.findViewById(R.id.fow_score);
                TextView fow_over = (TextView) view.findViewById(R.id.fow_over);
                // The remaining positions map to fow index childPosition-B-W-3; with B=3 and W=2,
                // position 8 gives index 0, the label row.
                FOW selectedFow = selectedInning.fow
                        .get(childPosition
                                - selectedInning.batsmen.size()
                                - selectedInning.bowlers.size()
                                - 3);
                fow_name.setText(selectedFow.name);
                fow_score.setText(selectedFow.score);
                fow_over.setText(selectedFow.over);
                container.setBackgroundColor(Color.WHITE);
                view.setPadding(0, 0, 0, 0);
                // The label row has over "Over", which selects the bold header style.
                if (selectedFow.over.trim().equals("Over") || selectedFow.over == "Over") {
                    fow_name.setTypeface(null, Typeface.BOLD);
                    fow_name.setTextColor(Color.parseColor("#164730"));
                    fow_score.setTextColor(Color.parseColor("#164730"));
                    fow_over.setTextColor(Color.parseColor("#164730"));
                    container.setPadding(40, 15, 30, 15);
                } else {
                    fow_name.setTypeface(null, Typeface.NORMAL);
                    fow_name.setTextColor(Color.parseColor("#000000"));
                    fow_score.setTextColor(Color.parseColor("#80000000"));
                    fow_over.setTextColor(Color.parseColor("#80000000"));
                    container.setPadding(40, 10, 30, 10);
                }
                // The group's final child gets extra bottom padding, which separates it from the
                // next group header.
                if (isLastChild) {
                    view.setPadding(0, 0, 0, 30);
                }
            }
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows only display figures, so no child can be selected.
            return false;
        }
    }


    /**
     * Bundles a player row's text views and container; getChildView attaches one as each player or
     * bowler row's tag.
     */
    static class PlayerHolder {
        TextView runs_overs;
        TextView fours_runs;
        LinearLayout container;
        TextView sixes_wickets;
        TextView strikerate_economy;
        TextView player;
        TextView outstatus;
        TextView balls_maidens;

    }

    /**
     * Tag object for section title rows, holding their single text view.
     */
    static class TeamHolder {
        TextView teamname;

    }

    /**
     * Stops this view's request queue and drops its pending requests; the next view builds its own
     * queue.
     */
    @Override
    public void onDestroyView() {
        // Cancelling by the context tag means no listener of a pending request runs after the view
        // is gone, so jsonParser never touches the destroyed list; stop then halts the queue.
        queue.cancelAll(getContext());
        queue.stop();
        super.onDestroyView();
    }
}
