/*
 * Fetches one page of date-wise ODI fixtures from a JSON endpoint with Volley, flattens the nested
 * response into DatewiseFixtureModel rows and shows them in a vertical RecyclerView. initViews
 * builds the list and adapter, then starts the request. ResponseListener fills fixtureList and
 * hands it to setRecyclerAdapter, which copies it into the list the adapter already holds. Taps of
 * click type 3, 4 or 5 open CricketDetailActivity with the fixture's key. onDestroyView cancels
 * and stops the queue made by the fetch, so initViews must have run before it.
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

public class DatewiseOdiFixtureFragment extends AppBaseFragment implements OnRecyclerClickListener {

    private RecyclerView recyclerView;
    private BaseRecyclerAdapter baseRecyclerAdapter;
    /**
     * The adapter keeps this exact instance, so it is refilled in place with clear and addAll
     * rather than reassigned; a new list would leave the adapter showing the old one.
     */
    private List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
	/**
	 * Built anew by each fetch and stopped in onDestroyView.
	 */
	RequestQueue requestQueue;
	/**
	 * The fixtures parsed from the latest response; a tap reads the row's own model instead.
	 */
	ArrayList<DatewiseFixtureModel> fixtureList = new ArrayList<>();

    @Override
    public void initViews() {
		recyclerView = (RecyclerView)findView(R.id.recycler_view);
		baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, getActivity());
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.spacing);
		recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
		recyclerView.setAdapter(baseRecyclerAdapter);
		baseRecyclerAdapter.setOnRecyclerClickListener(this);

		// The request goes out only after the adapter is attached, so a response always finds an
		// adapter to notify.
		getAllDatewiseFixture();
    }

	private void getAllDatewiseFixture()
	{
		requestQueue = Volley.newRequestQueue(getActivity());
		JsonObjectRequest jsObjRequest = new JsonObjectRequest
				("https://fixtures-api.example/um.php?wise=date&type=odi&page=0", null, new ResponseListener(),
						new ErrorResponseListener());
		// The activity is the tag that onDestroyView passes to cancelAll; both must use the same
		// object for the cancel to reach this request.
		jsObjRequest.setTag(getActivity());
		requestQueue.add(jsObjRequest);
	}

	class ResponseListener implements Response.Listener<JSONObject>
	{
		@Override
		public void onResponse(JSONObject response)
		{
			Iterator<String> keys = response.keys();
			// Cleared before parsing so a repeat response replaces the earlier fixtures instead of
			// appending to them.
			fixtureList.clear();
			// The Gson copy is used only for the log line below.
			JsonObject jsonObject = (JsonObject) JsonUtil.parseJson(response.toString(), JsonObject.class);
			Log.e(TAG, jsonObject.toString());
			// Each top-level entry holds an object whose values are arrays of fixtures
			while( keys.hasNext() )
			{
				String key = keys.next();
				try
				{
					// A top-level value that is not an object throws here; the catch below skips
					// just that entry and the loop goes on with the next key.
					JSONObject innerJSONObject = response.getJSONObject(key);
					Iterator<String> innerKeys = innerJSONObject.keys();
					while (innerKeys.hasNext())
					{
						// If one inner value is not an array, the rest of that entry's inner keys
						// are skipped, while fixtures already added stay in the list.
						JSONArray jsonArray = innerJSONObject.getJSONArray(innerKeys.next());

						for (int i = 0; i < jsonArray.length(); i++)
						{
							// For example, {"a":{"x":[f1,f2],"y":[f3]}} yields f1, f2, f3, in the
							// order the iterators return the keys.
							DatewiseFixtureModel datewiseFixtureModel = (DatewiseFixtureModel) JsonUtil.parseJson(((JSONObject) jsonArray.get(i)).toString(), DatewiseFixtureModel.class);
							fixtureList.add(datewiseFixtureModel);
						}
					}
					Log.e(TAG, innerJSONObject.toString());
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

			}

			Log.e(TAG, "" + fixtureList.size());
			// With no fixtures the adapter is left untouched, so rows from an earlier response
			// stay on screen.
			if (!CollectionUtils.isEmpty(fixtureList))
			{
				setRecyclerAdapter(fixtureList);
			}
		}
	}

	/**
	 * Its body is empty, so a failed request leaves the list as it was.
	 */
	class ErrorResponseListener implements Response.ErrorListener
	{
		@Override
		public void onErrorResponse(VolleyError error)
		{

		}
	}


	private void setRecyclerAdapter(List<DatewiseFixtureModel> datewiseFixtureModelList) {
		if (datewiseFixtureModelList.size() > 0) {
			baseRecyclerModelList.clear();
			baseRecyclerModelList.addAll(datewiseFixtureModelList);
		}
		// Volley delivers responses on the main thread, so the adapter can be notified directly
		// from here.
		baseRecyclerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRecyclerClick(int position, BaseRecyclerModel model, int clickType) {

		// Click types 3, 4 and 5 all open the match details
		switch (clickType) {

			case 3:
			Bundle bundle = new Bundle();
			bundle.putString("key", ((DatewiseFixtureModel) model).getF_key());
			// The type extra is sent empty here, while the Test fixture screen sends "1".
			bundle.putString("type","");
			startNextActivity(bundle,CricketDetailActivity.class);

				break;
				case 4:
					Bundle bundle1 = new Bundle();
					bundle1.putString("key", ((DatewiseFixtureModel) model).getF_key());
					bundle1.putString("type","");
					startNextActivity(bundle1,CricketDetailActivity.class);
				break;
				case 5:

					Bundle bundle2 = new Bundle();
					bundle2.putString("key", ((DatewiseFixtureModel) model).getF_key());
					bundle2.putString("type","");
					startNextActivity(bundle2,CricketDetailActivity.class);

					break;
			}
	}

    /**
     * Returns a fresh fragment on each call, not this instance.
     */
    public DatewiseOdiFixtureFragment getInstance() {
        return new DatewiseOdiFixtureFragment();
    }

    @Override
    public int getViewID() {
        return R.layout.fragment_datewise_odi_fixture;
    }

    /**
     * Stops this view's request queue and drops its pending requests; the next view builds its own
     * queue.
     */
    @Override
    public void onDestroyView() {
        // Relies on requestQueue having been set by getAllDatewiseFixture, and on the activity
        // still being the tag the request was given.
        requestQueue.cancelAll(getActivity());
        requestQueue.stop();
        super.onDestroyView();
    }
}
