/*
 * Shows info rows for one item identified by a key passed in through getInstance. initViews reads
 * the key back from the arguments and sets up the list before getInfoApi builds the request URL
 * from it. For each top-level section of the response, only the first field of the inner object is
 * taken, and its name and string value become one CricketInfoModel. A non-empty result replaces
 * the rows through setRecyclerAdapter. The request carries the activity as its tag, so
 * onDestroyView can cancel it before stopping the per-view queue.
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
import com.braletra.adapters.BaseRecyclerAdapter;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.CricketInfoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import galbeza.framework.utility.CollectionUtils;

public class InfoCricketAllFragment extends AppBaseFragment {
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter baseRecyclerAdapter;
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    /**
     * Rebuilt on each response; it is cleared first so repeated responses do not add duplicate
     * rows.
     */
    ArrayList<CricketInfoModel> cricketInfoModelList = new ArrayList<>();
    RequestQueue requestQueue;

    /**
     * Read in initViews and then spliced into the request path by getInfoApi, so it must be set
     * before the fetch starts.
     */
    String key ;
    /**
     * The key is stored in the arguments, so it is kept if the system recreates the fragment.
     */
    public InfoCricketAllFragment getInstance(String key) {
        InfoCricketAllFragment fragment = new InfoCricketAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_info_cricket_all;
    }

    @Override
    public void initViews() {
        // Requires arguments set by getInstance; a fragment built any other way has null arguments
        // and fails here.
        key = getArguments().getString("key");
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(baseRecyclerAdapter);

        // The fetch starts only after the adapter is attached, so the response always has a list
        // to update.
        getInfoApi();
    }
    /**
     * Replaces the shown rows only for a non-empty list and leaves the old rows in place
     * otherwise; notifyDataSetChanged runs in both cases.
     */
    private void setRecyclerAdapter(List<CricketInfoModel> cricketInfoModelList) {
        if (cricketInfoModelList.size() > 0) {
            baseRecyclerModelList.clear();
            baseRecyclerModelList.addAll(cricketInfoModelList);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    private void getInfoApi() {
        // A fresh queue for each call; onDestroyView stops the one stored here.
        requestQueue = Volley.newRequestQueue(getActivity());
            String url = "https://cricket-exchange.firebaseio.com/info/"+key+".json";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {


                        Iterator<String> keys = response.keys();

                        cricketInfoModelList.clear();
                        while (keys.hasNext()) {
                            String sectionKey = keys.next();

                            try {

                                // A section whose value is not an object throws JSONException and
                                // is skipped, while the other sections still produce rows.
                                JSONObject innerJSONObject = response.getJSONObject(sectionKey);
                                Iterator<String> innerKeys = innerJSONObject.keys();
                                // Only the first key that the iterator returns is used; for
                                // example {"s":{"Venue":"X","City":"Y"}} gives a single row titled
                                // Venue with the value X.
                                String innerKey  = innerKeys.next();
                                // A number or an object is shown as its JSON text.
                                String innerValue = innerJSONObject.getString(innerKey);
                                CricketInfoModel cricketInfoModel = new CricketInfoModel();

                                cricketInfoModel.setTitle(innerKey);
                                cricketInfoModel.setTitleValue(innerValue);
                                cricketInfoModelList.add(cricketInfoModel);
                                Log.d("innerValue", innerKey+innerValue);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // An empty result leaves the rows from an earlier load on screen.
                        if (!CollectionUtils.isEmpty(cricketInfoModelList)) {

                            setRecyclerAdapter(cricketInfoModelList);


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
     * Stops this view's request queue and drops its pending requests; the next view builds its own
     * queue.
     */
    @Override
    public void onDestroyView() {
        // Cancelling by the activity tag set before add stops the pending fetch from calling its
        // listener after the view is gone.
        requestQueue.cancelAll(getActivity());
        requestQueue.stop();
        super.onDestroyView();
    }
}
