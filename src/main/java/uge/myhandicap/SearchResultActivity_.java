/*
 * Extends SearchResultActivity to wire the search result screen. onCreate reads the category id
 * extra, then sets the layout, and each setContentView overload calls setUpViews, which binds
 * views, configures the list, map and title bar and starts loading. loadResults hands its work to
 * BackgroundExecutor. showResults and retryLoad post to a Handler so they can be invoked from that
 * background work. The static callSuper methods and private super bridges give outside runnables
 * access to the base implementations that the final overrides hide.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import java.io.IOException;
import java.util.List;

import uge.myhandicap.data.CategoryUtils;
import uge.myhandicap.data.LoadingDialog;
import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.Place;
import uge.myhandicap.widgets.TitleBar;

public final class SearchResultActivity_
    extends SearchResultActivity
{

    /**
     * Created during construction, so it is bound to the looper of the thread that instantiates
     * the activity; everything posted below runs there.
     */
    private Handler handler = new Handler();

    // Let the runnables call the base class versions of the overridden methods.
    static void callSuperRetryLoad(SearchResultActivity_ activity) {
        activity.superRetryLoad();
    }

    static void callSuperShowResults(SearchResultActivity_ activity, List results) {
        activity.superShowResults(results);
    }

    static void callSuperLoadResults(SearchResultActivity_ activity) {
        activity.superLoadResults();
    }

    /**
     * Shows the results on the UI thread.
     * 
     * It can be called from a non-UI thread.
     */
    @Override
    public final void showResults(List results) {
        // The post returns at once; the base showResults runs later on the handler's thread with
        // the same list reference.
        handler.post(new SearchResultListRunnable(this, results));
    }

    /**
     * Retries loading after one second.
     * 
     * It can be called from a non-UI thread.
     */
    @Override
    public final void retryLoad() {
        // The delay is in milliseconds. Each call queues its own runnable, so two calls within a
        // second produce two retries.
        handler.postDelayed(new SearchResultRefreshRunnable(this), 1000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and before setContentView, because setUpViews,
        // reached through setContentView, looks up the category by categoryId.
        injectExtras_();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result_activity);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("category_id")) {
                try {
                    // An extra of any other type throws ClassCastException, which is caught below
                    // and leaves categoryId unchanged.
                    categoryId = ((Long)(extras_.get("category_id")));
                } catch (ClassCastException e) {
                    Log.e("SearchResultActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    private void setUpViews() {
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        listView = ((ListView) findViewById(R.id.list));
        mapView = ((MapView) findViewById(R.id.mapview));
        {
            // The list is looked up again as a plain AdapterView only to attach the click
            // listener; without an R.id.list view no listener is set.
            AdapterView<?> view = ((AdapterView<?> ) findViewById(R.id.list));
            if (view!= null) {
                view.setOnItemClickListener(new SearchResultItemClickListener(this));
            }
        }
        // Created before the try block, so the dialog exists even when the category lookup throws.
        progressIndicator = new LoadingDialog(this);
        try {
            listView.setAdapter(new SearchResultAdapter(this, this, results));
            // Reads from the app assets and can throw IOException; the catch then logs it and
            // skips every later step, including loadResults.
            category = CategoryUtils.findCategory(getAssets(), categoryId);
            Log.d("res category", categoryId + " " + (category == null));
            // The map starts hidden, so the list is what shows first.
            mapView.setVisibility(View.GONE);
            mapView.setSatellite(false);
            mapView.getController().setZoom(9);
            // Scales the stored coordinates by 1E06 into the microdegree integers GeoPoint takes;
            // the int cast drops any remaining fraction.
            GeoPoint point = new GeoPoint((int) (Prefs.getLatitude(this) * 1E06),
                    (int) (Prefs.getLongitude(this) * 1E06));
            mapView.getController().setCenter(point);
            mapView.setOnTouchListener(new SearchResultTouchListener(this));
            listView.setOnScrollListener(new SearchResultScrollListener(this));
            // Resource id 0 gives no text here; the text is set below from the parent category.
            titleBar.addLeftButton(0, new SearchResultActionClickListener(this));
            titleBar.addRightButton(R.string.map, new SearchResultSecondActionListener(this));
            titleBar.addTitleView(category.getName());
            // the left button shows the name of the parent category
            Place parent = CategoryUtils.findCategory(getAssets(), category.getParentId());
            // A parent with id 0 counts as no parent, so the button falls back to the search
            // label.
            if (parent != null && parent.getId() != 0L) {
                titleBar.setLeftButtonText(parent.getName());
            } else {
                titleBar.setLeftButtonText(getString(R.string.search));
            }
            // The indicator is switched on before loadResults returns, because the load itself
            // runs in the background.
            progressIndicator.setLoading(true);
            loadResults();
        } catch (IOException e) {
            Log.e("result", e.toString());
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // older platforms do not call onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Every setContentView overload binds views right after the layout is set; the call in
        // onCreate is what normally triggers it.
        super.setContentView(layoutResID);
        setUpViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        setUpViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setUpViews();
    }

    /**
     * Loads the results in a background thread.
     */
    @Override
    public final void loadResults() {
        BackgroundExecutor.execute(new SearchResultLoadRunnable(this));
    }

    /**
     * These bridges exist because the overrides above are final and replace the base methods; only
     * they reach the base versions.
     */
    private void superRetryLoad() {
        super.retryLoad();
    }

    private void superShowResults(List results) {
        super.showResults(results);
    }

    private void superLoadResults() {
        super.loadResults();
    }

}
