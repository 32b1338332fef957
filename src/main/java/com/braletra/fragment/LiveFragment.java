/*
 * Shows live matches in a vertical RecyclerView, starting with seven blank rows and replacing them
 * once a JSON response arrives. initViews wires the adapter, adds the blank rows and calls
 * getMatches, which queues a Volley request. The response listener turns every top-level key of
 * the reply into a LiveMatchDetails and swaps the two score slots when the inning is "2". It then
 * sorts the rows and keeps only those with status "1" before refreshing the adapter.
 * liveMatchDetailsArrayList is shared by the parser, the filter and the click handler, and the
 * click handler reads it by adapter position.
 */
package com.braletra.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.braletra.R;
import com.braletra.SpacesItemDecoration;
import com.braletra.activity.CricketDetailActivity;
import com.braletra.adapters.BaseRecyclerAdapter;
import com.braletra.listioner.OnRecyclerClickListener;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.LiveMatchDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists matches and handles row taps itself, opening the detail screen with the tapped match's key
 * and type.
 */
public class LiveFragment extends AppBaseFragment implements OnRecyclerClickListener {

    private RecyclerView recyclerView;
    /**
     * Created anew by every getMatches call and stopped in onDestroyView; it stays null until
     * getMatches has run once.
     */
    RequestQueue requestQueue;
    /**
     * Index in parse order of the first match whose order trims to "0", or 0 if none does. It is
     * set only while still -1 and is never reset, so later responses keep the first value. It is
     * taken before sorting and filtering, so it need not match a displayed row.
     */
    int this_match = -1;
    /**
     * Rows in display order after each response; onRecyclerClick indexes this list, so it must
     * stay in step with baseRecyclerModelList.
     */
    ArrayList<LiveMatchDetails> liveMatchDetailsArrayList =new ArrayList<>();
    /**
     * The adapter holds this exact list, so changing its contents and calling notifyDataSetChanged
     * is how the view is updated.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    private BaseRecyclerAdapter baseRecyclerAdapter;

    /**
     * Returns a fresh fragment with no arguments; all state is built in initViews.
     */
    public static LiveFragment getInstance(){
        return new LiveFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_live;
    }

    /**
     * Passing a null body makes Volley send a GET. Volley delivers the JSON reply or the error to
     * the listeners below on the main thread.
     */
    public void getMatches(){
        requestQueue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest req = new JsonObjectRequest("https://scores-db.example/liveMatches.json", null,
                new MatchesResponseListener(), new MatchesErrorListener());
        // The activity is the tag that onDestroyView passes to cancelAll, so both calls must use
        // the same object.
        req.setTag(getActivity());
        requestQueue.add(req);
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        // The adapter receives the backing list itself rather than a copy, which lets
        // setRecyclerAdapter refresh it in place.
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing dimension is converted to whole pixels and applied as the gap between rows.
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(baseRecyclerAdapter);
        // Taps come back to onRecyclerClick with the row position and a type id chosen by the
        // adapter.
        baseRecyclerAdapter.setOnRecyclerClickListener(this);

        // Empty placeholder rows shown until the first response arrives
        liveMatchDetailsArrayList.add(new LiveMatchDetails("", "", "", "", "", "", "", "", "", "", "","", "", "", "", "", "","", "", "", "", "", "", "","", "", "", ""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("", "", "", "", "", "", "", "", "", "", "","", "", "", "", "", "","", "", "", "", "", "", "","", "", "", ""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("", "", "", "", "", "", "", "", "", "", "","", "", "", "", "", "","", "", "", "", "", "", "","", "", "", ""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("", "", "", "", "", "", "", "", "", "", "","", "", "", "", "", "","", "", "", "", "", "", "","", "", "", ""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("", "", "", "", "", "", "", "", "", "", "","", "", "", "", "", "","", "", "", "", "", "", "","", "", "", ""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("", "", "", "", "", "", "", "", "", "", "","", "", "", "", "", "","", "", "", "", "", "", "","", "", "", ""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("", "", "", "", "", "", "", "", "", "", "","", "", "", "", "", "","", "", "", "", "", "", "","", "", "", ""));

        // The same seven objects now back the adapter. A tap before the response arrives opens the
        // detail screen with an empty key and type.
        baseRecyclerModelList.addAll(liveMatchDetailsArrayList);
        // The request is started only after the adapter and rows exist, so the reply always has a
        // list to update.
        getMatches();

    }

    /**
     * Replaces the adapter rows with matchDetails; an empty list clears the view, including the
     * blank rows.
     */
    private void setRecyclerAdapter(List<LiveMatchDetails> matchDetails){
        baseRecyclerModelList.clear();
        if(matchDetails.size()> 0 ){
            baseRecyclerModelList.addAll(matchDetails);
        }
        baseRecyclerAdapter.notifyDataSetChanged();

    }



    /**
     * Type ids 0, 1 and 2 all open the same detail screen with the same two extras; any other id
     * does nothing. The position is applied to liveMatchDetailsArrayList, so it relies on that
     * list matching the displayed order.
     */
    @Override
    public void onRecyclerClick(int postion, BaseRecyclerModel baseRecyclerModel, int typeId) {
        switch (typeId) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("key",liveMatchDetailsArrayList.get(postion).getKey());
                bundle.putString("type",liveMatchDetailsArrayList.get(postion).getType());
                startNextActivity(bundle,CricketDetailActivity.class);
                break;
            case 1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("key",liveMatchDetailsArrayList.get(postion).getKey());
                bundle1.putString("type",liveMatchDetailsArrayList.get(postion).getType());
                startNextActivity(bundle1,CricketDetailActivity.class);
                break;
            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("key",liveMatchDetailsArrayList.get(postion).getKey());
                bundle2.putString("type",liveMatchDetailsArrayList.get(postion).getType());
                startNextActivity(bundle2,CricketDetailActivity.class);
                break;

        }
    }

    /**
     * Keeps only matches whose status is exactly "1", preserving the sorted order; e.g. statuses
     * 1, 0, 1 leave two rows. The survivors are collected first because the list cannot be changed
     * while a for-each loop walks it, and only then is it refilled and shown.
     */
    private void getSortedList() {
        ArrayList<LiveMatchDetails> tempList = new ArrayList<>();
        for (LiveMatchDetails matchDetails:liveMatchDetailsArrayList) {
            if(matchDetails.getStatus().equals("1")){
                tempList.add(matchDetails);
            }
        }
        liveMatchDetailsArrayList.clear();
        liveMatchDetailsArrayList.addAll(tempList);
        setRecyclerAdapter(liveMatchDetailsArrayList);
    }



    /**
     * Expects a JSON object whose keys are match keys, each mapping to an object of match fields.
     */
    class MatchesResponseListener implements Response.Listener<JSONObject> {
        public void onResponse(JSONObject response) {

            Iterator iterator = response.keys();
            // Drops the blank rows and any earlier results before this response is parsed.
            liveMatchDetailsArrayList.clear();
            while (iterator.hasNext()){
                // The key is stored on the row and later passed to the detail screen as "key".
                String key = iterator.next().toString();
                JSONObject jsonObject;
                // Each entry has its own try, so an entry missing any required field is skipped
                // with a stack trace and the rest are still parsed.
                try {
                    jsonObject = response.getJSONObject(key);
                    String ballsdone = jsonObject.getString("ballsdone");
                    String ballsdone2 = jsonObject.getString("ballsdone2");
                    String comment = jsonObject.getString("comment");
                    String date = jsonObject.getString("date");
                    // These four fields are optional and stay "" when absent.
                    String flag1 = "";
                    String flag2 ="";
                    String target ="";
                    String total_balls ="";
                    // The four reads share one try, so the first missing field stops the rest. For
                    // example, if flag1 is absent then flag2, target and total_balls stay "" even
                    // when present, while a missing target still keeps both flags.
                    try{
                        flag1 = jsonObject.getString("flag1");
                        flag2 = jsonObject.getString("flag2");
                        target = jsonObject.getString("target");
                        total_balls = jsonObject.getString("total_balls");
                    }catch (JSONException e){

                    }

                    String inning = jsonObject.getString("inning");
                    String match_number = jsonObject.getString("match_number");
                    String rate = jsonObject.getString("rate");
                    String rate2 = jsonObject.getString("rate2");
                    String rate_team = jsonObject.getString("rate_team");
                    String score = jsonObject.getString("score");
                    String score2 = jsonObject.getString("score2");
                    String series_name = jsonObject.getString("series_name");
                    String status = jsonObject.getString("status");
                    String t1 = jsonObject.getString("t1");
                    String t2 = jsonObject.getString("t2");
                    String team1 = jsonObject.getString("team1");
                    String team2 = jsonObject.getString("team2");
                    String title = jsonObject.getString("title");
                    String type = jsonObject.getString("type");
                    String venue = jsonObject.getString("venue");
                    String wicket = jsonObject.getString("wicket");
                    String wicket2 = jsonObject.getString("wicket2");
                    String order = jsonObject.getString("order");
                    // Only the comparison uses the trimmed value; the untrimmed inning is what
                    // gets stored.
                    String trimmedInning = inning.trim();


                    // In the second inning the first and second score, wicket and balls-done
                    // values trade places; e.g. score "80" and score2 "150" become score "150" and
                    // score2 "80". The rate fields and team fields are not swapped.
                    if(trimmedInning.equals("2")){
                        String temp_score = score;
                        String temp_wicket = wicket;
                        String temp_ballsdone = ballsdone;
                        String temp_ballsdone2 = ballsdone2;
                        String temp_score2 = score2;
                        String temp_wicket2 = wicket2;


                        score = temp_score2;
                        score2 = temp_score;
                        wicket = temp_wicket2;
                        wicket2 = temp_wicket;
                        ballsdone = temp_ballsdone2;
                        ballsdone2 = temp_ballsdone;
                    }

                    // Constructor arguments are positional; target, total_balls and order come
                    // last, after wicket2.
                    LiveMatchDetails liveMatchDetails = new LiveMatchDetails(key, ballsdone, ballsdone2, comment, date, flag1, flag2, inning, match_number, rate, rate2, rate_team, score, score2, series_name, status, t1, t2, team1, team2, title, type, venue, wicket, wicket2,target,total_balls,order);
                    // The current size is the index this entry is about to take, so the first
                    // match with order "0" records its own position.
                    if(this_match == -1){
                        if(order.trim().equals("0")){
                            this_match = liveMatchDetailsArrayList.size();
                        }
                    }
                    liveMatchDetailsArrayList.add(liveMatchDetails);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // With no match ordered "0", the first parsed match is used.
            if(this_match == -1){
                this_match = 0;
            }

            // Sorts by the natural ordering of LiveMatchDetails.
            Collections.sort(liveMatchDetailsArrayList);
            // Filtering after sorting keeps the sorted order in the rows that are shown.
            getSortedList();

        }
    }

    /**
     * Failures are ignored, so the list keeps what it showed before: the blank rows on first load,
     * or the last good result.
     */
    class MatchesErrorListener implements Response.ErrorListener {
        public void onErrorResponse(VolleyError error) {

        }
    }

    /**
     * Stops this view's request queue and drops its pending requests; the next view builds its own
     * queue.
     */
    @Override
    public void onDestroyView() {
        // Cancelling with the activity tag set in getMatches stops Volley from calling the
        // listeners after the view is gone.
        requestQueue.cancelAll(getActivity());
        requestQueue.stop();
        super.onDestroyView();
    }
}
