/*
 * Shows a vertical list of cricket matches fetched from a JSON feed with Volley, and opens a
 * detail screen when a row is tapped. initViews sets up the RecyclerView, fills it with seven
 * empty placeholder entries so rows appear at once, and then calls getMatches. The response
 * handler parses each top-level key into a LiveMatchDetails and sorts the list. getSortedList then
 * regroups the entries by status and hands them to setRecyclerAdapter. liveMatchDetailsArrayList
 * holds the parsed matches, while baseRecyclerModelList is the list the adapter reads.
 * onDestroyView cancels the request by its activity tag and stops the queue.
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

public class CricketAllFragment extends AppBaseFragment implements OnRecyclerClickListener {

    public static CricketAllFragment getInstance() {
        return new CricketAllFragment();
    }
     /**
      * Created in getMatches, so onDestroyView depends on getMatches having run. Each call
      * replaces it with a new queue.
      */
     RequestQueue requestQueue;

    /**
     * Position of the first parsed entry whose order is "0", counted before sorting. -1 means not
     * yet found. It is never reset, so after the first response the check against -1 can no longer
     * match.
     */
    int this_match = -1;
    /**
     * Starts out holding the seven placeholders from initViews and is cleared at the start of each
     * response.
     */
    ArrayList<LiveMatchDetails> liveMatchDetailsArrayList = new ArrayList<>();
    public void getMatches() {
        // A fresh queue is built for each call and bound to the current activity.
        requestQueue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://score-feed.example/liveMatches.json", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Each top-level key is one match. The key itself becomes the match key
                        // that is later passed to the detail screen.
                        Iterator<?> keys = response.keys();
                        // The clear happens only when a response arrives, so until then, and after
                        // a failed request, the placeholders stay in both lists.
                        liveMatchDetailsArrayList.clear();
                        while (keys.hasNext()) {
                            String key = keys.next().toString();
                            JSONObject value = null;

                            try {

                                // A key whose value is not a JSON object throws here, and the
                                // outer catch skips that key.
                                value = response.getJSONObject(key);


                                // Optional fields keep the empty-string default when they are
                                // absent.
                                String ballsdone = "",  ballsdone2 = "",  comment = "",  date = "",  flag1 = "",  flag2 = "",
                                        inning = "",  match_number = "",  order = "",  rate = "",  rate2 = "",  rate_team = "",  score = "",
                                        score2 = "",  series_name = "",  status = "", t1 = "",  t2 = "",  team1 = "",  team2 = "",  title = "",
                                        type = "",  venue = "",  wicket = "",  wicket2 = "", target="", total_balls="";

                                // Every read except the four optional ones is required. A missing
                                // one throws before the add, so the whole entry is dropped.
                                try {
                                    ballsdone = value.getString("ballsdone");
                                    ballsdone2 = value.getString("ballsdone2");
                                    comment = value.getString("comment");
                                    date = value.getString("date");
                                    // Optional fields: once one is missing, it and the following ones stay empty
                                    try {
                                        flag1 = value.getString("flag1");
                                        flag2 = value.getString("flag2");
                                        target = value.getString("target");
                                        total_balls = value.getString("total_balls");
                                    } catch (JSONException e) {
                                    }
                                    inning = value.getString("inning");
                                    match_number = value.getString("match_number");
                                    rate = value.getString("rate");
                                    rate2 = value.getString("rate2");
                                    rate_team = value.getString("rate_team");
                                    score = value.getString("score");
                                    score2 = value.getString("score2");
                                    series_name = value.getString("series_name");
                                    status = value.getString("status");
                                    t1 = value.getString("t1");
                                    t2 = value.getString("t2");
                                    team1 = value.getString("team1");
                                    team2 = value.getString("team2");
                                    title = value.getString("title");
                                    type = value.getString("type");
                                    venue = value.getString("venue");
                                    wicket = value.getString("wicket");
                                    wicket2 = value.getString("wicket2");
                                    order = value.getString("order");
                                    // Example: if the first three parsed keys have order "2", "1"
                                    // and "0", this_match becomes 2.
                                    if (this_match == -1 && order.trim().equals("0")) {
                                        this_match = liveMatchDetailsArrayList.size();
                                    }
                                    // Second-innings entries get their team-wise values swapped
                                    if(inning.trim().equals("2")) {
                                        // Only the balls, score and wicket pairs trade places,
                                        // while rate and rate2 keep their order. For example, with
                                        // score "120" and score2 "45" on inning "2", "45" goes
                                        // into the slot where an inning-1 entry would pass "120".
                                        liveMatchDetailsArrayList.add(new LiveMatchDetails(key, ballsdone2,ballsdone,comment,date,flag1,flag2,inning
                                                ,match_number, rate,rate2,rate_team,score2,score,series_name,status,t1,t2,team1,team2
                                                ,title,type,venue,wicket2,wicket, target, total_balls, order));
                                    }
                                    else
                                    {
                                        liveMatchDetailsArrayList.add(new LiveMatchDetails(key, ballsdone,ballsdone2,comment,date,flag1,flag2,inning
                                                ,match_number, rate,rate2,rate_team,score,score2,series_name,status,t1,t2,team1,team2
                                                ,title,type,venue,wicket,wicket2, target, total_balls, order));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }



                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                        }
                        // If no entry had order "0", the index falls back to 0, so from here on it
                        // is never -1.
                        if (this_match == -1) {
                            this_match = 0;
                        }
                        // Orders the list by the natural ordering of LiveMatchDetails.
                        // getSortedList then groups the entries by status and keeps this order
                        // inside each group.
                        Collections.sort(liveMatchDetailsArrayList);
                        getSortedList();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Tagging the request with the activity lets cancelAll(getActivity()) in onDestroyView
        // find it.
        jsonObjectRequest.setTag(getActivity());
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_cricket_all;
    }

    private BaseRecyclerAdapter baseRecyclerAdapter;
    private RecyclerView recyclerView;
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        // The adapter wraps baseRecyclerModelList, so rows change only when that list is edited
        // and notifyDataSetChanged is called.
        baseRecyclerAdapter = new BaseRecyclerAdapter<>(baseRecyclerModelList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Spacing between rows is read from the spacing dimension and applied by
        // SpacesItemDecoration.
        int spacing = getResources().getDimensionPixelOffset(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnRecyclerClickListener(this);

        // Seven all-empty entries give the list visible rows before any data arrives.
        liveMatchDetailsArrayList.add(new LiveMatchDetails("","","","","","","","","",""
                ,"","","","","","","","","","","","","","","","","",""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("","","","","","","","","",""
                ,"","","","","","","","","","","","","","","","","",""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("","","","","","","","","",""
                ,"","","","","","","","","","","","","","","","","",""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("","","","","","","","","",""
                ,"","","","","","","","","","","","","","","","","",""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("","","","","","","","","",""
                ,"","","","","","","","","","","","","","","","","",""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("","","","","","","","","",""
                ,"","","","","","","","","","","","","","","","","",""));
        liveMatchDetailsArrayList.add(new LiveMatchDetails("","","","","","","","","",""
                ,"","","","","","","","","","","","","","","","","",""));
        // Copies the placeholders into the adapter's list. getMatches is called last so the
        // adapter exists before any response uses it.
        baseRecyclerModelList.addAll(liveMatchDetailsArrayList);
        getMatches();
    }
    private void setRecyclerAdapter(List<LiveMatchDetails> liveMatchDetailsList) {
        // An empty result keeps the current rows, placeholders included, instead of blanking the
        // list. notifyDataSetChanged runs either way.
        if (liveMatchDetailsList.size() > 0) {
            baseRecyclerModelList.clear();
            baseRecyclerModelList.addAll(liveMatchDetailsList);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }
    @Override
    public void onRecyclerClick(int position, BaseRecyclerModel data, int id) {
        // Ids 0, 1 and 2 all open CricketDetailActivity with the match key and type, and any other
        // id does nothing. The cast assumes every row model is a LiveMatchDetails.
        switch (id) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("key", ((LiveMatchDetails) data).getKey());
                bundle.putString("type", ((LiveMatchDetails) data).getType());
                startNextActivity(bundle, CricketDetailActivity.class);
                break;
            case 1:
                bundle = new Bundle();
                bundle.putString("key", ((LiveMatchDetails) data).getKey());
                bundle.putString("type", ((LiveMatchDetails) data).getType());
                startNextActivity(bundle, CricketDetailActivity.class);
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("key", ((LiveMatchDetails) data).getKey());
                bundle.putString("type", ((LiveMatchDetails) data).getType());
                startNextActivity(bundle, CricketDetailActivity.class);
                break;
        }
    }
    /**
     * Three passes order the entries by status: "1", then "0", then "2". For example, statuses 0,
     * 2, 1, 5 become 1, 0, 2. Any entry with another status, such as 5, is dropped.
     */
    private void getSortedList() {
        ArrayList<LiveMatchDetails> sortedList = new ArrayList<>();

        for (LiveMatchDetails matchDetails: liveMatchDetailsArrayList){
            if (matchDetails.getStatus().equals("1")) {
                sortedList.add(matchDetails);
            }
        }
        for (LiveMatchDetails matchDetails: liveMatchDetailsArrayList){
            if (matchDetails.getStatus().equals("0")) {
                sortedList.add(matchDetails);
            }
        }
        for (LiveMatchDetails matchDetails: liveMatchDetailsArrayList){
            if (matchDetails.getStatus().equals("2")) {
                sortedList.add(matchDetails);
            }
        }
        liveMatchDetailsArrayList.clear();
        // The same list object is refilled rather than replaced.
        liveMatchDetailsArrayList.addAll(sortedList);
        // setRecyclerAdapter copies these entries into baseRecyclerModelList. This happens only if
        // at least one entry survived the status filter.
        setRecyclerAdapter(liveMatchDetailsArrayList);

    }

    /**
     * Stops this view's request queue and drops its pending requests; the next view builds its own
     * queue.
     */
    @Override
    public void onDestroyView() {
        // The cancel uses the same activity tag that was set on the request, so Volley does not
        // deliver the response to a view that is gone. This must run before super.onDestroyView.
        requestQueue.cancelAll(getActivity());
        requestQueue.stop();
        super.onDestroyView();
    }
}
