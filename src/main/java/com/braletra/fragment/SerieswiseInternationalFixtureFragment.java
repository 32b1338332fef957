/*
 * Loads the international series from the fixtures service and lists them vertically; tapping a
 * row opens the detail activity for that series. initViews sets up the list and adapter before it
 * starts the request. ResponseListener collects the arrays found under each key of the JSON object
 * into seriesList, and setRecyclerAdapter copies them into the adapter's backing list. The request
 * carries the activity as its tag, so onDestroyView can cancel it before the queue is stopped.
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

public class SerieswiseInternationalFixtureFragment extends AppBaseFragment implements OnRecyclerClickListener {
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter baseRecyclerAdapter;
    /**
     * This is the same list object that is passed to the adapter's constructor; setRecyclerAdapter
     * refills it in place and never reassigns the field.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    RequestQueue requestQueue;
    /**
     * Rebuilt on every response; since its items are copied into baseRecyclerModelList, clearing
     * it later does not clear the displayed rows.
     */
    ArrayList<SerieswiseFixtureModel> seriesList = new ArrayList<>();

    @Override
    public int getViewID() {
        return R.layout.fragment_serieswise_international_fixture;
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
        // The request is issued only after the adapter and click listener are attached, so the
        // response always has an adapter to notify.
        getAllSerieswiseFixture();
    }

    private void getAllSerieswiseFixture() {
        // A new queue is created for each load; onDestroyView cancels its tagged requests and
        // stops it.
        requestQueue = Volley.newRequestQueue(getActivity());


        JsonObjectRequest req = new JsonObjectRequest("https://fixtures-api.example/um.php?wise=series&type=international&page=0",
                null,
                new ResponseListener(), new ErrorListener());
        // This tag is matched by cancelAll(getActivity()) in onDestroyView.
        req.setTag(getActivity());
        requestQueue.add(req);
    }

    public SerieswiseInternationalFixtureFragment getInstance() {
        return new SerieswiseInternationalFixtureFragment();
    }

    @Override
    public void onRecyclerClick(int position, BaseRecyclerModel baseRecyclerModel, int clickType) {
        switch (clickType){
            // Only click type 6 opens the detail activity, and the cast requires the row to be a
            // SerieswiseFixtureModel. The series travels under the key that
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
            // Clearing first means a second response replaces the list instead of extending it.
            seriesList.clear();

            // Every key of the response holds an array of series
            Iterator<String> keys = response.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray seriesArray = null;
                try {
                    // A key whose value is not an array makes getJSONArray throw; that key is
                    // skipped and the other keys are still read. For example,
                    // {"x":[s1],"y":"n/a","z":[s2,s3]} yields three series.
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
            // With zero parsed series the list is left untouched, so the old rows stay visible.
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
        // The backing list is swapped only when the list is non-empty; the adapter is notified in
        // both cases.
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
