/*
 * Shows a vertical list of women's fixtures fetched by date. initViews wires the RecyclerView and
 * adapter to baseRecyclerModelList, then starts one Volley request. The response handler walks a
 * two-level JSON object whose innermost values are arrays of fixture objects, parses each into a
 * DatewiseFixtureModel in fixtureList, and hands a non-empty result to setRecyclerAdapter, which
 * copies it into the adapter's list and refreshes. Taps come back through onRecyclerClick, which
 * opens the detail screen with the fixture's key. The request is tagged with the activity so
 * onDestroyView can cancel it before stopping the queue.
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

/**
 * Lists fixtures from one women's date-wise feed. The adapter holds baseRecyclerModelList, and
 * clicks read the tapped row's model.
 */
public class DatewiseWomenFixtureFragment extends AppBaseFragment implements OnRecyclerClickListener {
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter baseRecyclerAdapter;
    /**
     * Passed to the adapter's constructor and afterwards only cleared and refilled, never
     * reassigned.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    /**
     * Rebuilt on every response; it is cleared first so a repeated response does not append the
     * same fixtures twice.
     */
    ArrayList<DatewiseFixtureModel> fixtureList = new ArrayList<>();
    /**
     * Assigned in getAllDatewiseFixture; onDestroyView dereferences it, so initViews must have run
     * before the view is destroyed.
     */
    RequestQueue requestQueue;
    @Override
    public void initViews() {

        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnRecyclerClickListener(this);
        // The fetch starts only after the adapter is attached, so a response always has an adapter
        // to refresh.
        getAllDatewiseFixture();
    }

    private void getAllDatewiseFixture() {
        // A new queue is built on each call, and onDestroyView stops whichever queue was built
        // last.
        requestQueue = Volley.newRequestQueue(getActivity());
        String url = "https://ce-api-v1.appspot.com/um.php?wise=date&type=women&page=0";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {


                        // Each top-level value must be an object whose values are arrays of
                        // fixture objects; for example {"a":{"b":[f1,f2],"c":[f3]}} adds three
                        // models in iteration order.
                        Iterator<String> keys = response.keys();
                        fixtureList.clear();
                        // This Gson copy of the response is used only for the log line below.
                        JsonObject jsonObject = (JsonObject) JsonUtil.parseJson(response.toString(), JsonObject.class);
                        Log.e(TAG, jsonObject.toString());

                        while (keys.hasNext()) {
                            String key = keys.next();

                            // A top-level value that is not an object, or an inner value that is
                            // not an array, throws here and skips the rest of that top-level key;
                            // models already added from its earlier arrays stay in the list.
                            try {

                                JSONObject innerJSONObject = response.getJSONObject(key);
                                Iterator<String> innerKeys = innerJSONObject.keys();

                                while (innerKeys.hasNext()) {
                                    JSONArray innerJSONArray = innerJSONObject.getJSONArray(innerKeys.next());

                                    for (int i = 0; i < innerJSONArray.length(); i++) {
                                            JSONObject jsonObject1 = (JSONObject) innerJSONArray.get(i);
                                            DatewiseFixtureModel datewiseFixtureModel = (DatewiseFixtureModel) JsonUtil.parseJson(jsonObject1.toString(), DatewiseFixtureModel.class);
                                            fixtureList.add(datewiseFixtureModel);
                                    }
                                }

                                Log.e(TAG, innerJSONObject.toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e(TAG, ""+fixtureList.size());

                        // An empty result leaves the rows already on screen unchanged.
                        if (!CollectionUtils.isEmpty(fixtureList)) {

                            setRecyclerAdapter(fixtureList);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Add the request to the RequestQueue.
        jsonObjectRequest.setTag(getActivity());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Replaces the shown rows only when the list has items; notifyDataSetChanged runs either way.
     */
    private void setRecyclerAdapter(List<DatewiseFixtureModel> datewiseFixtureModelList) {
        if (datewiseFixtureModelList.size() > 0) {
            baseRecyclerModelList.clear();
            baseRecyclerModelList.addAll(datewiseFixtureModelList);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerClick(int position, BaseRecyclerModel item, int clickID) {
        Bundle bundle = null;
        // Click IDs 3, 4 and 5 all open CricketDetailActivity with the fixture's key and an empty
        // type; any other ID does nothing.
        switch (clickID) {
            case 3:
                bundle = new Bundle();
                // The cast holds because only DatewiseFixtureModel items are ever put into the
                // adapter's list.
                bundle.putString("key", ((DatewiseFixtureModel) item).getF_key());
                bundle.putString("type", "");
                startNextActivity(bundle, CricketDetailActivity.class);
                break;

            case 4:
                bundle = new Bundle();
                bundle.putString("key", ((DatewiseFixtureModel) item).getF_key());
                bundle.putString("type", "");
                startNextActivity(bundle, CricketDetailActivity.class);
                break;

            case 5:
                bundle = new Bundle();
                bundle.putString("key", ((DatewiseFixtureModel) item).getF_key());
                bundle.putString("type", "");
                startNextActivity(bundle, CricketDetailActivity.class);
                break;
        }
    }

    /**
     * An instance method that ignores its receiver and returns a new fragment, which is why
     * callers write new DatewiseWomenFixtureFragment().getInstance().
     */
    public DatewiseWomenFixtureFragment getInstance() {
        return new DatewiseWomenFixtureFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_datewise_women_fixture;
    }

    /**
     * Stops this view's request queue and drops its pending requests; the next view builds its own
     * queue.
     */
    @Override
    public void onDestroyView() {
        // Cancelling by the same activity tag set before add drops the pending fetch, so its
        // listener is not called after the view is gone.
        requestQueue.cancelAll(getActivity());
        requestQueue.stop();
        super.onDestroyView();
    }
}
