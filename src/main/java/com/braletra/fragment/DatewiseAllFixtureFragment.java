/*
 * Loads date-grouped cricket fixtures of every type from a remote JSON service and shows them as a
 * vertical list whose rows open a detail screen. initViews sets up the RecyclerView and adapter
 * before it starts the request, so the adapter exists when FixtureResponseListener delivers
 * results. The listener flattens the response into fixtureList, and setRecyclerAdapter copies that
 * into the list the adapter reads. A row tap passes the row's fixture key to
 * CricketDetailActivity. onDestroyView cancels requests tagged with the activity and stops the
 * queue.
 */
package com.braletra.fragment;

import android.os.Bundle;
import android.util.Log;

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
import com.braletra.model.DatewiseFixtureModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galbeza.framework.utility.CollectionUtils;
import galbeza.framework.utility.JsonUtil;

public class DatewiseAllFixtureFragment extends AppBaseFragment implements OnRecyclerClickListener {
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter in initViews; it is changed in place so the adapter keeps
     * reading the same list object.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    private BaseRecyclerAdapter baseRecyclerAdapter;

    RequestQueue requestQueue;
    /**
     * Working list that is cleared and refilled on each response before its contents are copied
     * into the adapter's list.
     */
    ArrayList<DatewiseFixtureModel> fixtureList = new ArrayList<>();

    /**
     * Returns a new fragment with no arguments; it neither reads nor changes the instance it is
     * called on.
     */
    public DatewiseAllFixtureFragment getInstance() {
        return new DatewiseAllFixtureFragment();
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);

        // The adapter wraps baseRecyclerModelList while it is still empty; rows appear only after
        // a response fills it.
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnRecyclerClickListener(this);

        // Runs last so the adapter and click listener are in place before any response can arrive.
        getAllDatewiseFixture();

    }

    private void getAllDatewiseFixture() {
        // A new queue is made on each call and kept in the field so onDestroyView can cancel and
        // stop it.
        requestQueue = Volley.newRequestQueue(getActivity());
        // With a null body, Volley sends this request as a GET; the query asks for date-wise data
        // of type all at page 0.
        JsonObjectRequest request = new JsonObjectRequest("https://cricket-fixtures.example/um.php?wise=date&type=all&page=0", null, new FixtureResponseListener(), new VolleyErrorListener());
        // The activity tag is what onDestroyView later passes to cancelAll to drop this request.
        request.setTag(getActivity());
        requestQueue.add(request);
    }

    private void setRecyclerAdapter(List<DatewiseFixtureModel> datewiseFixtureModelList) {

        // An empty list leaves the current rows alone; a non-empty one replaces them, cleared
        // first so rows are not duplicated across responses.
        if (datewiseFixtureModelList.size() > 0) {
            baseRecyclerModelList.clear();
            baseRecyclerModelList.addAll(datewiseFixtureModelList);
        }

        // The adapter reads baseRecyclerModelList directly, so this notification is what makes the
        // new rows appear.
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerClick(int position, BaseRecyclerModel baseRecyclerModel, int tag) {

        // The key comes from the tapped row's own model, which stays valid while earlier rows
        // remain shown. Tags 3, 4 and 5 all open the same screen with an empty type. Any other tag
        // does nothing.
        switch (tag) {

            case 3:

                Bundle upcomingBundle = new Bundle();

                // The cast holds because row models only come from setRecyclerAdapter, which adds
                // DatewiseFixtureModel items alone.
                upcomingBundle.putString("key", ((DatewiseFixtureModel) baseRecyclerModel).getF_key());
                upcomingBundle.putString("type", "");

                startNextActivity(upcomingBundle, CricketDetailActivity.class);

                break;
            case 4:
                Bundle liveBundle = new Bundle();
                liveBundle.putString("key", ((DatewiseFixtureModel) baseRecyclerModel).getF_key());
                liveBundle.putString("type", "");

                startNextActivity(liveBundle, CricketDetailActivity.class);

                break;

            case 5:
                Bundle bundle = new Bundle();
                bundle.putString("key", ((DatewiseFixtureModel) baseRecyclerModel).getF_key());
                bundle.putString("type", "");

                startNextActivity(bundle, CricketDetailActivity.class);
                break;

        }

    }

    @Override
    public int getViewID() {
        return R.layout.fragment_datewise_all_fixture;
    }


    class FixtureResponseListener implements Response.Listener<JSONObject> {

        @Override
        public void onResponse(JSONObject response) {

            Iterator<String> matchKeys = response.keys();

            // Cleared first so a repeated response replaces, rather than adds to, the earlier
            // fixtures.
            fixtureList.clear();

            JSONArray dateJSONArray = null;

            JSONObject dateJSONObject = null;
            DatewiseFixtureModel datewiseFixtureModel = null;
            String matchKey = "";
            // The Gson copy of the response is used only for the log line below.
            JsonObject jsonObject = (JsonObject) JsonUtil.parseJson(response.toString(), JsonObject.class);
            Log.e(TAG, jsonObject.toString());

            // Each top-level entry holds named arrays of fixtures
            while (matchKeys.hasNext()) {

                matchKey = matchKeys.next();

                try {
                    // A top-level value that is not an object throws JSONException, which skips
                    // just this entry; the loop goes on with the next key.
                    dateJSONObject = response.getJSONObject(matchKey);
                    Iterator<String> innerKeys = dateJSONObject.keys();

                    while (innerKeys.hasNext()) {
                        matchKey = innerKeys.next();
                        // Inner values must be arrays. Example:
                        // {"d1":{"a":[f1,f2],"b":[f3]},"d2":{"c":[f4]}} gives four fixtures, added
                        // array by array in iterator order.
                        dateJSONArray = dateJSONObject.getJSONArray(matchKey);
                        for (int j = 0; j < dateJSONArray.length(); j++) {
                            // Each element is turned back into text and mapped onto
                            // DatewiseFixtureModel by JsonUtil.
                            datewiseFixtureModel = (DatewiseFixtureModel) JsonUtil.parseJson(((JSONObject) dateJSONArray.get(j)).toString(), DatewiseFixtureModel.class);
                            fixtureList.add(datewiseFixtureModel);
                        }

                    }

                    Log.e(TAG, dateJSONObject.toString());


                } catch (JSONException e) {
                    // Fixtures already added from this entry's earlier arrays stay in fixtureList;
                    // only the failing entry's remaining arrays are lost.
                    e.printStackTrace();
                }


            }
            Log.e(TAG, fixtureList.size() + "");

            // If nothing was parsed, the adapter is left alone and any earlier rows stay visible.
            if (!CollectionUtils.isEmpty(fixtureList)) {
                setRecyclerAdapter(fixtureList);
            }
        }

    }

    class VolleyErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

    /**
     * Stops this view's request queue and drops its pending requests; the next view builds its own
     * queue.
     */
    @Override
    public void onDestroyView() {
        requestQueue.cancelAll(getActivity());
        requestQueue.stop();
        super.onDestroyView();
    }
}
