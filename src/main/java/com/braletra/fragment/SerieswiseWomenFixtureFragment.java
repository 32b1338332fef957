/*
 * Displays a list of women's series fixtures fetched over HTTP as JSON. initViews attaches the
 * adapter over baseRecyclerModelList before sending the request. The success listener flattens
 * every array in the response into seriesList, and setRecyclerAdapter moves them into the
 * adapter's rows and notifies it. Tapping a row with click type 6 opens the detail activity with
 * that row's model. onDestroyView cancels and stops the view's own request queue, so initViews
 * must have run before then.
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

public class SerieswiseWomenFixtureFragment extends AppBaseFragment implements OnRecyclerClickListener{

    private RecyclerView recyclerView;
    /**
     * Adapter rows; as a BaseRecyclerModel list it accepts parsed fixture models directly.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    private BaseRecyclerAdapter baseRecyclerAdapter;
    RequestQueue requestQueue;
    /**
     * Models from the latest response; cleared at the start of each parse.
     */
    ArrayList<SerieswiseFixtureModel> seriesList = new ArrayList<>();


    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnRecyclerClickListener(this);

        // Because the adapter is attached first, the response always has an adapter to notify.
        getAllSerieswiseFixture();
    }

    private void getAllSerieswiseFixture(){
        // A new queue is built on each call, and initViews makes one call per created view.
        requestQueue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://fixtures-api.example/um.php?wise=series&type=women&page=0",
                null, new ResponseSuccessListener(), new ResponseErrorListener());
        // The activity tag lets onDestroyView cancel this request through cancelAll.
        jsonObjectRequest.setTag(getActivity());
        requestQueue.add(jsonObjectRequest);
    }

    class ResponseSuccessListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            seriesList.clear();
            // Every key of the response holds an array of fixtures
            Iterator<String> iterator = response.keys();
            // Fixtures are appended in the order the JSON object yields its keys, so
            // {"a":[f1],"b":[f2]} gives f1 and then f2.
            while (iterator.hasNext()) {
                String keyName = iterator.next();
                try {

                    // A key holding anything but an array throws JSONException and is skipped, and
                    // the loop continues with the remaining keys.
                    JSONArray jsonArray = response.getJSONArray(keyName);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Elements must be JSON objects; each one is converted to a string and
                        // passed to JsonUtil for parsing.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        SerieswiseFixtureModel serieswiseFixtureModel = (SerieswiseFixtureModel) JsonUtil.parseJson(jsonObject.toString(),SerieswiseFixtureModel.class);
                        seriesList.add(serieswiseFixtureModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.e(TAG, "" + seriesList.size());
            // An empty parse result leaves the current rows in place.
            if (!CollectionUtils.isEmpty(seriesList)) {
                setRecyclerAdapter(seriesList);

            }
        }
    }

    class ResponseErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

    @Override
    public void onRecyclerClick(int position, BaseRecyclerModel model, int clickType) {
        // Click type 6 opens the detail screen, and no other type is handled.
        switch (clickType) {
            case 6:
                Bundle bundle = new Bundle();
                // The model is cast to SerieswiseFixtureModel and passed as a Serializable under
                // "SerieswiseFixtureModel".
                bundle.putSerializable("SerieswiseFixtureModel", (SerieswiseFixtureModel) model);
                startNextActivity(bundle, SerieswiseFixtureDetailActivity.class);
                break;
        }
    }

    private void setRecyclerAdapter(List<SerieswiseFixtureModel> models) {

        // The rows change only for a non-empty list, while the adapter is notified either way.
        if (models.size() > 0) {
            baseRecyclerModelList.clear();
            baseRecyclerModelList.addAll(models);
        }

        baseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a separate new fragment, and needs an existing instance to be called.
     */
    public SerieswiseWomenFixtureFragment getInstance() {
        return new SerieswiseWomenFixtureFragment();
    }

    @Override
    public int getViewID() {
        // initViews finds R.id.recycler_view in this layout, so the layout must define it.
        return R.layout.fragment_serieswise_women_fixture;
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
