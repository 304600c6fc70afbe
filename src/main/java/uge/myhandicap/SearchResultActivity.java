/*
 * Loads the places for one category from DirectoryClient and shows them both as a sorted list and
 * as map pins, with a title bar button to switch views. loadResults fetches the total count when
 * nothing has been loaded yet, loads places while the count exceeds offset, and always ends in
 * showResults, which merges, sorts, rebuilds the pins, warns about small result sets and hides the
 * progress dialog. Failed loads retry through retryLoad. Tapping a result opens
 * SearchDetailsActivity_ with the place and categoryId. Menu handling goes to MenuActivity's
 * static helpers because this class extends MapActivity.
 */
package uge.myhandicap;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uge.myhandicap.data.CategoryUtils;
import uge.myhandicap.data.LoadingDialog;
import uge.myhandicap.data.DirectoryClient;
import uge.myhandicap.model.Location2;
import uge.myhandicap.model.Place;
import uge.myhandicap.widgets.PinOverlay;
import uge.myhandicap.widgets.TitleBar;

public class SearchResultActivity
	extends MapActivity
{
	/**
	 * Upper limit on retryCount; retryCount is only increased, so the limit covers all loads of
	 * this activity together.
	 */
	private static final int MAXIMUM_LOAD_RETRIES = 5;
	TitleBar titleBar;
    ListView listView;
    MapView mapView;
    
    /**
     * Every loaded Location2, kept sorted by SearchResultTitleComparator; the list adapter and the
     * map pins both show it.
     */
    List results = new ArrayList();
    
    /**
     * Fetched only while offset is 0 and then reused.
     */
    private int totalCount = 0;
    /**
     * Number of places loaded so far; loading continues while totalCount is greater than this.
     */
    private int offset = 0;
    private boolean loading = false;

	/**
	 * False while the list is shown; toggleListMap flips it.
	 */
	private boolean showingMap = false;
    private int retryCount = 0;
    
    long categoryId;
    Place category;
	
    LoadingDialog progressIndicator;
	
    /**
     * Example: with offset 0 and a count of 120, a call that loads 50 places sets offset to 50; a
     * later call skips the count and loads again while 120 > offset.
     */
    void loadResults() {
	    try {
			// Count requested for the category over the range 0 to 50000.
			if (offset == 0) totalCount = DirectoryClient.countResultsInRange(this, category, 0, 50000);
			
	    	if (totalCount>offset) {
	    		List locations = DirectoryClient.loadPlaces(this, category);
	    		offset = offset + locations.size();
	    		showResults(locations);
	    	} else {
	    		showResults(null);
	    	}
	    } catch (RuntimeException e) {
	    	// A failure shows no new results, then retries up to 5 times. retryLoad calls back
	    	// into this method.
	    	Log.e("search", e.toString());
	    	showResults(null);
	    	// retryLoad calls this method again directly, so at most five nested retries occur.
	    	if (retryCount < MAXIMUM_LOAD_RETRIES) retryLoad();
	    }
    }

    /**
     * All results are merged and re-sorted, and the overlays are rebuilt, so the map holds a pin
     * for every result that the list shows.
     */
    void showResults(final List newResults) {
    	// Null means nothing new, from an error or an exhausted count; only the warning check and
    	// the cleanup below run then.
    	if (newResults!=null) {
	    	results.addAll(newResults);
	    	
	    	// The list expects its adapter to be a SearchResultAdapter over results, so one notify
	    	// call redraws every row.
	    	Collections.sort(results, new SearchResultTitleComparator(this));
	    	
	    	((SearchResultAdapter)listView.getAdapter()).notifyDataSetChanged();
	
	        List overlays = mapView.getOverlays();
	        
	        // Every pin is rebuilt, each with the same category icon, because the list was
	        // re-sorted and merged.
	        overlays.clear();
	        for (Object rawLocation : results) {
	        	Location2 location = (Location2)rawLocation;
		        // Coordinates in millionths of a degree, for example 48.1 becomes 48100000.
		        GeoPoint point = new GeoPoint((int)(location.getAddress().getLatitude()*1000000), (int)(location.getAddress().getLongitude()*1000000));
				PinOverlay pin = new PinOverlay(
						this,
						point,
						CategoryUtils.getMapIcon(category, getAssets()),
						location);
				overlays.add(pin.setListener(new SearchResultItemSelectListener(this)));
	        }
    	}

    	// SHOW WARNING
    	if (results.size()<=3) {
            // Shown whenever the merged results hold 3 or fewer places, even when nothing new was
            // loaded; the go button leads to the edit listener.
            new AlertDialog.Builder(this)
            .setTitle(getString(R.string.alert_small_result_title))
            .setMessage(getString(R.string.alert_small_result_text))
            .setPositiveButton(getString(R.string.alert_cancel), new SearchResultDismissListener(this))
            .setNegativeButton(getString(R.string.alert_go), new SearchResultEditListener(this))
            .create().show();        
    	}
    	
    	// Runs on every path, so the progress dialog shown by retryLoad is always hidden again.
    	loading = false;
    	progressIndicator.setLoading(false);
    }
	
	/**
	 * The extra keys location and category are the ones read by SearchDetailsActivity_.onCreate.
	 */
	final void openDetails(Location2 item) {
		Intent details = new Intent(this, SearchDetailsActivity_.class);
		details.putExtra("location", item);
		details.putExtra("category", categoryId);
        startActivity(details);
	}
    
    /**
     * Counts the attempt before loading, so the check in loadResults stops after five retries.
     */
    void retryLoad() {
    	retryCount++;
    	
		progressIndicator.setLoading(true);
		loadResults();    	
    }
    
	final void close() {
		finish();
	}

    /**
     * Example: while the list is shown, the list is hidden, the map made visible and the right
     * button relabeled to the list string; the flag then becomes true.
     */
    final void toggleListMap() {
    	if (showingMap) {
            listView.setVisibility(View.VISIBLE);
        	mapView.setVisibility(View.GONE);
            titleBar.setRightButtonText(getString(R.string.map));
    	} else {
        	listView.setVisibility(View.GONE);
        	mapView.setVisibility(View.VISIBLE);
        	titleBar.setRightButtonText(getString(R.string.list));
        }
    	showingMap = !showingMap;
    }
	
	/**
	 * MapActivity requires this; the result map draws no route.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Menu inflation and item handling are delegated to the static helpers in MenuActivity.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return MenuActivity.inflateMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuActivity.handleMenuItem(this, item);
	}
}
