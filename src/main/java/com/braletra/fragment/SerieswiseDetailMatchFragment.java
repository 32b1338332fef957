/*
 * Shows the matches of one series, which is chosen by the SerieswiseFixtureModel stored in the
 * fragment's arguments. initViews reads that model, wires the list to the adapter and then
 * requests a JSON array of matches for the series id. ResponseListener parses each element into a
 * DatewiseFixtureModel, and setRecyclerAdapter copies those into the adapter's backing list.
 * Tapping a row with click type 3, 4 or 5 opens CricketDetailActivity with that match's key. A new
 * request queue is made for each load and stopped in onDestroyView.
 */
package com.braletra.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.braletra.R;
import com.braletra.SpacesItemDecoration;
import com.braletra.activity.CricketDetailActivity;
import com.braletra.adapters.BaseRecyclerAdapter;
import com.braletra.listioner.OnRecyclerClickListener;
import com.braletra.model.BaseRecyclerModel;
import com.braletra.model.DatewiseFixtureModel;
import com.braletra.model.SerieswiseFixtureModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galbeza.framework.utility.CollectionUtils;
import galbeza.framework.utility.JsonUtil;

public class SerieswiseDetailMatchFragment extends AppBaseFragment implements OnRecyclerClickListener {
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter baseRecyclerAdapter;
    RequestQueue requestQueue;
    /**
     * Set from the arguments in initViews; getSerieswiseMatches reads its id, so it must be
     * assigned before the request is built.
     */
    SerieswiseFixtureModel serieswiseFixtureModel;

    /**
     * Scratch list of matches parsed from the latest response.
     */
    List<DatewiseFixtureModel> fixtureList = new ArrayList<>();
    /**
     * This is the same list object that is passed to the adapter's constructor; it is only ever
     * cleared and refilled in place.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();

    @Override
    public int getViewID() {
        return R.layout.fragment_serieswise_detail_match;
    }

    @Override
    public void initViews() {
        // Precondition: the arguments must hold the series under this key, as getInstance sets
        // them. With no arguments, getArguments() is null and this line throws. A missing entry
        // leaves the model null, and getSerieswiseMatches then fails on getId().
        serieswiseFixtureModel = (SerieswiseFixtureModel) getArguments().getSerializable("SerieswiseFixtureModel");
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, getActivity());

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnRecyclerClickListener(this);
        // The load starts only after the model is read and the adapter is attached.
        getSerieswiseMatches();
    }

    private void getSerieswiseMatches() {
        requestQueue = Volley.newRequestQueue(getActivity());


        // The series id is appended to the query string as it is; for example, an id of 42 ends
        // the URL with id=42.
        JsonArrayRequest req = new JsonArrayRequest("https://fixtures-api.example/series_retriever.php?id="+serieswiseFixtureModel.getId(),
                new ResponseListener(), new ErrorListener());
        requestQueue.add(req);
    }

    /**
     * Creates a new fragment bound to the given series; the series is held in the arguments, so it
     * survives fragment recreation.
     */
    public SerieswiseDetailMatchFragment getInstance(SerieswiseFixtureModel serieswiseFixtureModel) {
        SerieswiseDetailMatchFragment serieswiseDetailMatchFragment=new SerieswiseDetailMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SerieswiseFixtureModel", serieswiseFixtureModel);
        serieswiseDetailMatchFragment.setArguments(bundle);
        return serieswiseDetailMatchFragment;
    }

    @Override
    public void onRecyclerClick(int position, BaseRecyclerModel baseRecyclerModel, int clickType) {
        switch (clickType){

            // Types 5, 4 and 3 each build the same bundle: the match's f_key under "key" and an
            // empty string under "type". Any other click type is ignored. Each cast assumes the
            // tapped row is a DatewiseFixtureModel.
            case 5:
                Bundle bundle1=new Bundle();
                 bundle1.putString("key",((DatewiseFixtureModel) baseRecyclerModel).getF_key());
                bundle1.putString("type","");

                startNextActivity(bundle1, CricketDetailActivity.class);
                break;

            case 4:
                Bundle bundle2=new Bundle();

                bundle2.putString("key",((DatewiseFixtureModel) baseRecyclerModel).getF_key());
                bundle2.putString("type","");


                startNextActivity(bundle2, CricketDetailActivity.class);
                break;

            case 3:
                Bundle bundle3=new Bundle();
                bundle3.putString("key",((DatewiseFixtureModel) baseRecyclerModel).getF_key());
                bundle3.putString("type","");

                startNextActivity(bundle3, CricketDetailActivity.class);
                break;

        }

    }

    class ResponseListener implements Response.Listener<JSONArray> {
        @Override
        public void onResponse(JSONArray response) {
            // An empty response leaves the old rows shown; taps read each row's own model.
            fixtureList.clear();

            // A single try covers the whole loop, so if an element throws, parsing stops there and
            // the matches parsed before it are still shown. With five elements and a failure at
            // index 3, three rows appear.
            try {
                for (int count = 0; count < response.length(); count++) {
                    JSONObject obj = (JSONObject)response.get(count);
                    DatewiseFixtureModel datewiseFixtureModel = (DatewiseFixtureModel) JsonUtil.parseJson(obj.toString(), DatewiseFixtureModel.class);
                    fixtureList.add(datewiseFixtureModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e(TAG, fixtureList.size() + "");
            if (!CollectionUtils.isEmpty(fixtureList))
                setRecyclerAdapter(fixtureList);
        }
    }

    class ErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

    private void setRecyclerAdapter(List<DatewiseFixtureModel> list) {
        // addAll copies the element references into the separate backing list, so the next
        // response's fixtureList.clear() leaves the shown rows intact.
        if (list.size() > 0) {
            baseRecyclerModelList.clear();
            baseRecyclerModelList.addAll(list);
        }
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Stops this view's request queue; the next view builds its own queue.
     */
    @Override
    public void onDestroyView() {
        requestQueue.stop();
        super.onDestroyView();
    }
}
