/*
 * Loads every series from the fixtures service and shows them in a vertical list; tapping a row
 * opens the detail activity for that series. initViews wires the list to the adapter and then
 * starts the request. ResponseListener flattens the arrays under the JSON object's keys into
 * seriesList and hands it to setRecyclerAdapter, which refills the adapter's backing list. The
 * request is tagged with the hosting activity so that onDestroyView can cancel it before stopping
 * the queue.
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

public class SerieswiseAllFixtureFragment extends AppBaseFragment implements OnRecyclerClickListener {
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter baseRecyclerAdapter;
    /**
     * This is the same list object that is passed to the adapter's constructor; setRecyclerAdapter
     * clears and refills it in place and never reassigns the field.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    RequestQueue requestQueue;
    /**
     * Scratch list rebuilt on each response; its elements are copied into baseRecyclerModelList,
     * so clearing it on a later response does not empty the rows already shown.
     */
    ArrayList<SerieswiseFixtureModel> seriesList = new ArrayList<>();

    @Override
    public int getViewID() {
        return R.layout.fragment_serieswise_all_fixture;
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
        // The request starts last, after the adapter and click listener are set, so the response
        // handler always has an adapter to notify.
        getAllSerieswiseFixture();
    }

    private void getAllSerieswiseFixture() {
        // A new queue is built on each load; onDestroyView cancels and stops it.
        requestQueue = Volley.newRequestQueue(getActivity());


        JsonObjectRequest req = new JsonObjectRequest("https://fixtures-api.example/um.php?wise=series&type=all&page=0",
                null,
                new ResponseListener(), new ErrorListener());
        // The activity tag is what lets onDestroyView drop this request with
        // cancelAll(getActivity()).
        req.setTag(getActivity());
        requestQueue.add(req);
    }

    public SerieswiseAllFixtureFragment getInstance() {
        return new SerieswiseAllFixtureFragment();
    }

    @Override
    public void onRecyclerClick(int position, BaseRecyclerModel baseRecyclerModel, int clickType) {
        switch (clickType){
            // Only click type 6 is handled, and the cast requires the tapped row to be a
            // SerieswiseFixtureModel. The series is sent under the same key that
            // SerieswiseDetailMatchFragment reads from its arguments.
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
            // Clearing first makes a repeated response replace the list rather than append to it.
            seriesList.clear();

            // Every key of the response holds an array of series
            Iterator<String> keys = response.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray seriesArray = null;
                try {
                    // getJSONArray throws when a key's value is not an array; the catch then skips
                    // that key and the loop goes on with the next one. For example,
                    // {"a":[s1,s2],"b":5} yields two series.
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
            // When nothing was parsed, no change is made, so an empty or unparsable response
            // leaves the previous rows on screen.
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
        // Rows are replaced only for a non-empty list; notifyDataSetChanged runs either way.
        if (list.size() > 0) {
            baseRecyclerModelList.clear();
            baseRecyclerModelList.addAll(list);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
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
