/*
 * Loads the league series from the fixtures service into a vertical list; a tap on a row opens
 * that series' detail activity. initViews connects the list, adapter and click listener and then
 * sends the request. ResponseListener gathers the series arrays under every key of the JSON object
 * into seriesList, and setRecyclerAdapter copies them into the adapter's backing list. Because the
 * request is tagged with the activity, onDestroyView can cancel it and then stop the queue.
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
import com.braletra.activity.SerieswiseFixtureDetailActivity;
import com.braletra.adapters.BaseRecyclerAdapter;
import com.braletra.listioner.OnRecyclerClickListener;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.SerieswiseFixtureModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galbeza.framework.utility.CollectionUtils;
import galbeza.framework.utility.JsonUtil;

public class SerieswiseLeagueFixtureFragment extends AppBaseFragment implements OnRecyclerClickListener {
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter baseRecyclerAdapter;
    /**
     * This is the same list object that is passed to the adapter's constructor; it is cleared and
     * refilled in place, never reassigned.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    RequestQueue requestQueue;
    /**
     * Temporary list rebuilt per response; its items are copied out in setRecyclerAdapter, so
     * clearing it does not affect the shown rows.
     */
    ArrayList<SerieswiseFixtureModel> seriesList = new ArrayList<>();

    @Override
    public int getViewID() {
        return R.layout.fragment_serieswise_league_fixture;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, getActivity());

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnRecyclerClickListener(this);
        // The request is sent last, once the adapter exists, so the response handler can always
        // notify it.
        getAllSerieswiseFixture();
    }

    private void getAllSerieswiseFixture() {
        // A fresh queue is made per load and torn down in onDestroyView.
        requestQueue = Volley.newRequestQueue(getActivity());


        JsonObjectRequest req = new JsonObjectRequest("https://fixtures-api.example/um.php?wise=series&type=league&page=0",
                null,
                new ResponseListener(), new ErrorListener());
        // onDestroyView passes the same activity to cancelAll to drop this request.
        req.setTag(getActivity());
        requestQueue.add(req);
    }

    @Override
    public void onRecyclerClick(int position, BaseRecyclerModel baseRecyclerModel, int clickType) {
        switch (clickType){
            // Only click type 6 is handled; the row must be a SerieswiseFixtureModel. It is passed
            // on under the key that SerieswiseDetailMatchFragment expects in its arguments.
            case 6:

                Bundle bundle=new Bundle();
                SerieswiseFixtureModel serieswiseFixtureModel=(SerieswiseFixtureModel)baseRecyclerModel;
                bundle.putSerializable("SerieswiseFixtureModel",serieswiseFixtureModel);
                startNextActivity(bundle, SerieswiseFixtureDetailActivity.class);
                break;
        }
    }

    class ResponseListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            // Clearing first stops repeated responses from piling up duplicate series.
            seriesList.clear();

            // Every key of the response holds an array of series
            Iterator<String> keys = response.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray seriesArray = null;
                try {
                    // A non-array value makes getJSONArray throw, so that key is skipped and the
                    // loop continues; {"p":[s1,s2],"q":null} gives two series.
                    seriesArray = response.getJSONArray(key);

                    for (int count = 0; count < seriesArray.length(); count++) {
                        JSONObject obj = (JSONObject) seriesArray.get(count);
                        SerieswiseFixtureModel serieswiseFixtureModel = (SerieswiseFixtureModel) JsonUtil.parseJson(obj.toString(), SerieswiseFixtureModel.class);
                        seriesList.add(serieswiseFixtureModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.e(TAG, seriesList.size() + "");
            // An empty result changes nothing, so the previous rows remain on screen.
            if (!CollectionUtils.isEmpty(seriesList))
                setRecyclerAdapter(seriesList);
        }
    }

    class ErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

    private void setRecyclerAdapter(List<SerieswiseFixtureModel> list) {
        // Only a non-empty list replaces the rows; notifyDataSetChanged is called regardless.
        if (list.size() > 0) {
            baseRecyclerModelList.clear();
            baseRecyclerModelList.addAll(list);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    public SerieswiseLeagueFixtureFragment getInstance() {
        return new SerieswiseLeagueFixtureFragment();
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
