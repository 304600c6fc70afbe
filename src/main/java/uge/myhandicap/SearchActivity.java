/*
 * Drives the category search screen: it shows the address currently used for searching, lets the
 * user update it from a GPS or network fix or from a picked address, and opens result lists for
 * tapped categories. Location fixes arrive through the LocationListener callbacks, are
 * reverse-geocoded, and reach the address button through setAddressText, which also refreshes the
 * category list and hides the progress dialog. The title bar and the back handling follow the
 * category list: onItemPairSelected records the parent and whether the top level is shown, and
 * onBackOrClear reads those two fields. SearchActivity_ binds the views, then calls initViews, and
 * moves geocoding to a background thread, address updates to the main thread and the location stop
 * to a 60 s delay.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;

import uge.myhandicap.data.ConnectivityHelper;
import uge.myhandicap.data.LoadingDialog;
import uge.myhandicap.data.LocationHelper;
import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.Place;
import uge.myhandicap.widgets.CategoryListener;
import uge.myhandicap.widgets.CategorySearchList_;
import uge.myhandicap.widgets.TitleBar;

public class SearchActivity extends MenuActivity implements LocationListener, CategoryListener {

	/**
	 * titleBar, gpsButton and addressButton are assigned by SearchActivity_.bindViews before
	 * initViews runs.
	 */
	TitleBar titleBar;

	ImageButton gpsButton;

	Button addressButton;
	
	CategorySearchList_ categoriesList;
	
	/**
	 * Created in initViews with this activity as both context and listener, so fixes come back
	 * through onLocationChanged.
	 */
	LocationHelper locationHelper;
	private LoadingDialog progressIndicator;
	
	/**
	 * Back target recorded by onItemPairSelected; null or an id of 0 stands for the top level.
	 */
	Place parentCategory = null;
	
	/**
	 * True while the top level is shown, so onBackOrClear finishes the screen instead of reopening
	 * parentCategory.
	 */
	boolean showingAllCategories = true;

	/**
	 * Runs after the views are bound and sets up the title bar, the category list callbacks, the
	 * location helper and the address shown from the coordinates saved in Prefs.
	 */
	final void initViews() {
		titleBar.addAdvImage(R.drawable.sparkasse_logo);
		titleBar.addLeftButton(R.string.back, new SearchClickListener(this));

		
		titleBar.setTitleResource(R.string.search);
		
		categoriesList = (CategorySearchList_)findViewById(R.id.categoriesList);
		categoriesList.setListener(this);

		locationHelper = new LocationHelper(this, this);
		
		// In SearchActivity_ this geocoding runs on a background thread and its result is posted
		// to the main thread, so setAddressText runs after progressIndicator is assigned below.
		reverseGeocodeAndShow(Prefs.getLatitude(this), Prefs.getLongitude(this));
		
		progressIndicator = new LoadingDialog(this);
	}

	/**
	 * Final step of every address update, including failed geocoding with an empty string; it
	 * refreshes the category list for the new place and hides the progress dialog.
	 */
	void setAddressText(String string) {
		addressButton.setText(string);
		categoriesList.refresh();
		progressIndicator.setLoading(false);
	}

	/**
	 * Opens the result list for a tapped category, passing its id under the category_id extra.
	 */
	@Override
	public final void onItemClicked(Place item) {
		Intent map = new Intent(this, SearchResultActivity_.class);
		map.putExtra("category_id", item.getId());
		startActivity(map);
		
		
	}
	
	/**
	 * parent becomes the back target and category is the one being shown. An id of 0 counts as no
	 * category and restores the top-level search title.
	 */
	@Override
	public final void onItemPairSelected(Place parent, Place category) {
		if (parent!=null && parent.getId() != 0) {
			titleBar.setLeftButtonText(parent.getName());
		} else {
			titleBar.setLeftButtonText(getString(R.string.back));
		}
		// Kept even when null, so onBackOrClear reopens the top level in that case.
		parentCategory = parent;

		if (category!=null&&category.getId() != 0) {
			titleBar.hideAdv();
			titleBar.setTitle(category.getName());
			showingAllCategories = false;
			
			Log.d("TEST","1");
		} else {
			titleBar.showAdv();
			titleBar.setTitle(getString(R.string.search));
			showingAllCategories = true;
			
			Log.d("TEST","2");
		}
	}

	/**
	 * Request code 1 is the one used by addressBtn; the picked address arrives in the address
	 * extra.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode==1 && resultCode == Activity.RESULT_OK) {
			setAddressText(data.getStringExtra("address"));
		}
	}
	
	/**
	 * Both GPS and network updates run. The first fix stops them in onLocationChanged; otherwise
	 * stopLocating in SearchActivity_ stops them after 60 s.
	 */
	final void gpsBtn() {
		// Without location services a dialog is shown and no updates start.
		if (!ConnectivityHelper.isLocationEnabled(this)) {
			ConnectivityHelper.createGpsDialog(this).show();
		} else {
			progressIndicator.setLoading(true);
			
			locationHelper.startGpsUpdates();
			locationHelper.startNetworkUpdates();
			
			stopLocating();
		}
	}

	/**
	 * Stops both providers and hides the progress dialog; it is the fallback for when no fix
	 * arrives in time.
	 */
	void stopLocating() {
		locationHelper.stopUpdates();
		
		progressIndicator.setLoading(false);
	}
	
	/**
	 * Saves the fix to Prefs as integer millionths of a degree, for example 48.137154 becomes
	 * 48137154, and then shows the geocoded address; any failure shows an empty address.
	 */
	void reverseGeocode(double latitude, double longitude) {
		try {
			Prefs.setLatitude(this, (int) (latitude * 1000000));
			Prefs.setLongitude(this, (int) (longitude * 1000000));
			
			Address a = locationHelper.reverseGeocode(latitude, longitude);
			
			String address = "";
			// Joins the lines from index 0 up to, but not including, getMaxAddressLineIndex, each
			// with a leading space. With lines A and B and a country C the text becomes " A B, C".
			for (int i=0;i<a.getMaxAddressLineIndex();i++)
				address = address + " " + a.getAddressLine(i);
			
			if (address.length()>0) address = address + ", ";
			if (a.getCountryName()!=null) address = address + a.getCountryName();
			
			setAddressText(address);
		} catch (Exception e) {
			setAddressText("");
			Log.e("geocoding", e.toString());
		}
	}
	
	/**
	 * Same address formatting as reverseGeocode, but nothing is saved to Prefs; a failure still
	 * calls setAddressText, with whatever text had been built.
	 */
	void reverseGeocodeAndShow(double latitude, double longitude) {
		String address = "";
		try {
			Address a = locationHelper.reverseGeocode(latitude, longitude);

			for (int i=0;i<a.getMaxAddressLineIndex();i++)
				address = address + " " + a.getAddressLine(i);
			
			if (address.length()>0) address = address + ", ";
			if (a.getCountryName()!=null) address = address + a.getCountryName();
		} catch (Exception e) {
			Log.e("geocoding", e.toString());
		}
		setAddressText(address);
	}
	
    /**
     * Request code 1 routes the picked address back through onActivityResult.
     */
    final void addressBtn() {
    	Intent pickAddress = new Intent(this, TakePlaceActivity_.class);
    	startActivityForResult(pickAddress, 1);
    }

    /**
     * At top level this closes the screen. Otherwise it reopens parentCategory, the parent
     * recorded in onItemPairSelected.
     */
    final void onBackOrClear() {
    	if (showingAllCategories) {
    		// END
    		finish();
    	} else {
    		// GO BACK (if exists)
    		categoriesList.openCategory(parentCategory);
    	}
    }

	/**
	 * The first fix from either provider stops all updates, so only one geocoding runs per gpsBtn
	 * press.
	 */
	@Override
	public void onLocationChanged(Location location) {
		Log.d("location", location.toString());
		
		locationHelper.stopUpdates();
		reverseGeocode(location.getLatitude(), location.getLongitude());
	}

	/**
	 * The provider and status callbacks only log; they do not change the screen.
	 */
	@Override
	public void onProviderDisabled(String provider) {
		Log.d("provider disabled", provider);
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.d("provider enabled", provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.d("status changed", provider + " " + status);
	}
}
