/*
 * Shows a single place from the search results: a map with its pin, the category or feature text,
 * detail rows for address, contact data, description and notes, and keyword icons. populate builds
 * the screen once the views are bound and needs place and categoryId to be set already;
 * SearchDetailsActivity_ sets both from the launching intent. The title bar offers back and
 * add-to-favorite; other buttons open rating, a route in the maps app or a share dialog whose
 * buttons lead to e-mail, Twitter or Facebook. Menu handling is delegated to MenuActivity's static
 * helpers because this class extends MapActivity.
 */
package uge.myhandicap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;

import java.io.IOException;
import java.net.URL;

import uge.myhandicap.data.CategoryUtils;
import uge.myhandicap.data.LocationStore;
import uge.myhandicap.model.Location2;
import uge.myhandicap.model.Place;
import uge.myhandicap.widgets.KeywordIconsLayout;
import uge.myhandicap.widgets.PinOverlay;
import uge.myhandicap.widgets.TitleBar;

public class SearchDetailsActivity extends MapActivity {
	TitleBar titleBar;
	
    ImageView iconView;
    TextView nameText;
    TextView categoryText;
    KeywordIconsLayout keywordIcons;
    MapView mapView;
    LinearLayout detailsLayout;
    
    ImageView photoView;
  
    /**
     * The place being shown; it is also passed on to rating and the map pin.
     */
    Location2 place;
    /**
     * Assigned in populate; addFavorite relies on that having run.
     */
    LocationStore favorites;
	/**
	 * Category id passed by the result list; when CategoryUtils finds no category for it, the
	 * place's features are shown instead.
	 */
	long categoryId;
	
	/**
	 * Adds nothing for null or empty text; otherwise it appends a 1 px black rule and then a black
	 * text row to detailsLayout.
	 */
	private void addDetailRow(String text, boolean linkify, boolean html) {
		if ((text)!=null && text.length()>0) {
			LinearLayout.LayoutParams horzLineParams = new LinearLayout.LayoutParams(
	    			LinearLayout.LayoutParams.FILL_PARENT,
	    			1);
	    	horzLineParams.setMargins(0, 0, 5, 5);
	    	View horzLine = new View(this);
	    	horzLine.setLayoutParams(horzLineParams);
	    	horzLine.setBackgroundColor(Color.BLACK);
	    	detailsLayout.addView(horzLine);
		    
		    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
	    			LinearLayout.LayoutParams.FILL_PARENT,
	    			LinearLayout.LayoutParams.WRAP_CONTENT);
		    TextView currentRow = new TextView(this);
		    currentRow.setLayoutParams(rowParams);
		    currentRow.setTextColor(Color.BLACK);
		    // HTML text is converted to styled text, and its links become tappable through
		    // LinkMovementMethod.
		    if (html) {
		    	currentRow.setText(Html.fromHtml(text));
		    } else {
		    	currentRow.setText(text);
		    }
		    currentRow.setPadding(10, 5, 10, 5);
		    // Linkify.ALL turns web addresses, e-mail addresses, phone numbers and map addresses
		    // in the row into links.
		    if (linkify) {
	            currentRow.setMovementMethod(LinkMovementMethod.getInstance());
	            Linkify.addLinks(currentRow, Linkify.ALL);
		    }
		    if (html) {
	            currentRow.setMovementMethod(LinkMovementMethod.getInstance());
		    }
		    detailsLayout.addView(currentRow);
		}
	}
	
	/**
	 * Fills the screen from place and categoryId; it is called at the end of view binding, after
	 * the title bar and layout fields are set.
	 */
	final void populate() {
		titleBar.setTitleResource(0);
		
		titleBar.addLeftButton(0, new SearchDetailsFirstClickListener(this));

		titleBar.addImageButton(R.drawable.nav_bar_favorite, new SearchDetailsSecondClickListener(this));
		
		Place category;
		try {
			// A lookup failure with IOException skips the rest of the category and map setup,
			// which is logged, but the detail rows below are still built.
			category = CategoryUtils.findCategory(getAssets(), categoryId);
			if (category == null) { 
				titleBar.setLeftButtonText(getString(R.string.back));
				String catText = "";
				// Features are joined with ", ", for example ramp and lift become "ramp, lift".
				for(String feature : place.getFeatures()) {
					if (catText.length()>0) catText = catText + ", ";
					catText = catText + feature;
				}
				categoryText.setText(catText);
			} else {
				titleBar.setLeftButtonText(category.getName());
				categoryText.setText(category.getName());
			}
	        
	        // GeoPoint takes millionths of a degree, for example 52.52 becomes 52520000.
	        int lat = (int)(place.getAddress().getLatitude() * 1000000);
	        int lon = (int)(place.getAddress().getLongitude() * 1000000);
	        GeoPoint point = new GeoPoint(lat, lon);
	        
	        // Fixes the map height at 300 pixels within the details layout.
	        mapView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 300));
	        mapView.getController().setCenter(point);
	        mapView.getOverlays().add(new PinOverlay(this, point, CategoryUtils.getMapIcon(category, getAssets()), this.place, (byte) 0));
		} catch (IOException e) {
			Log.e("exc", e.toString());
		}
        
        // Buttons are hidden when the place is already a favorite, as addFavorite does after a
        // save.
        favorites = LocationStore.getInstance(this);
        if (favorites.containsLocation(this.place))
        	titleBar.hideButtons();
        else
        	titleBar.showButtons();
        
        nameText.setText(place.getPhone());

        // Street, then postcode and city on a second line; each of phone, e-mail and website gets
        // its own linkified row only when it is non-null.
        addDetailRow(
        		place.getAddress().getStreet() + "\n" + 
        		place.getAddress().getPostcode() + " " + place.getAddress().getCity(),
        		false,
        		false);
        if (place.getAddress().getPhone()!=null)
        	addDetailRow(place.getAddress().getPhone(), true, false);
        if (place.getAddress().getEmail()!=null)
        	addDetailRow(place.getAddress().getEmail(), true, false);
        if (place.getAddress().getWebsite()!=null)
        	addDetailRow(place.getAddress().getWebsite(), true, false);	        	
		// Description and notes are treated as HTML; addDetailRow drops them when null or empty.
		addDetailRow(place.getDescription(), true, true);
		addDetailRow(place.getNotes(), true, true);
        
        
        // Horiz rule below attribs
    	LinearLayout.LayoutParams horzLineParams = new LinearLayout.LayoutParams(
    			LinearLayout.LayoutParams.FILL_PARENT,
    			1);
    	horzLineParams.setMargins(0, 0, 5, 5);
    	View horzLine = new View(this);
    	horzLine.setLayoutParams(horzLineParams);
    	horzLine.setBackgroundColor(Color.BLACK);
    	detailsLayout.addView(horzLine);

        
        // Zoom level 12 with street view, centered on the place.
        mapView.setBuiltInZoomControls(true);
        mapView.getController().setZoom(12);
        mapView.setSatellite(false);
        
        keywordIcons.highlightKeywords(place.getCategories());
        
        // The loading runs in the background in SearchDetailsActivity_, so the screen appears
        // before the image.
        if (place.getOpeningHours()!=null)
        	loadPhoto(place.getOpeningHours());
    }

	/**
	 * Makes the photo view visible only when a bitmap has been loaded.
	 */
	void showPhoto(Bitmap photo) {
        photoView.setImageBitmap(photo);
        photoView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Downloads and decodes the image from the given URL; the view stays hidden when anything
	 * fails.
	 */
	void loadPhoto(String photoUrl) {
        try {
	 		URL url = new URL(photoUrl);
	        
	        Bitmap photo = BitmapFactory.decodeStream(url.openConnection().getInputStream());
	        showPhoto(photo);
        } 	
        catch (Exception e) {
        	// the photo is optional, failures are ignored
        }
	}
	
	final void close() {
		finish();
	}
	
	/**
	 * Buttons are hidden only when save succeeds; on IOException the failure is logged and they
	 * stay visible.
	 */
	final void addFavorite() {
		favorites.addLocation(place);
		try {
			favorites.save();
			
			titleBar.hideButtons();
		} catch (IOException e) {
			Log.e("SearchDetailsActivity", e.toString());
		}
	}

	/**
	 * Passes the place under the location extra to the rating screen.
	 */
	final void openRating() {
		Intent addRatingIntent = new Intent(this, RateActivity_.class);
		addRatingIntent.putExtra("location", this.place);
        startActivity(addRatingIntent);
	}
	
	/**
	 * Directions start at the coordinates stored in Prefs and end at the place, and the intent
	 * names the maps app's activity directly.
	 */
	final void showRoute() {
		Uri uri = Uri.parse("http://maps.google.com/maps?" +
				"&saddr="+ uge.myhandicap.data.Prefs.getLatitude(this) + "," +  uge.myhandicap.data.Prefs.getLongitude(this) +
				"&daddr="+place.getAddress().getLatitude() + "," + place.getAddress().getLongitude());
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		startActivity(it);
	}
	
	/**
	 * Builds a dialog from share_dlg and gives it to each button's listener along with this
	 * activity.
	 */
	final void showShareDialog() {
		final LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    final View view = factory.inflate(R.layout.share_dlg, null);

	    final Dialog sdialog= new AlertDialog.Builder(this)
	    .setView(view)
	    .create();
	    
	    final View btnCancel = view.findViewById(R.id.btnCancel);
	    btnCancel.setOnClickListener(new SearchDetailsDismissListener(this, sdialog));

	    final View btnFacebook = view.findViewById(R.id.btnFacebook);
	    btnFacebook.setOnClickListener(new SearchDetailsFacebookListener(this, sdialog));
	    
	    final View btnTwitter = view.findViewById(R.id.btnTwitter);
	    btnTwitter.setOnClickListener(new SearchDetailsTwitterListener(this, sdialog));
	    
	    final View btnEMail = view.findViewById(R.id.btnEmail);
	    btnEMail.setOnClickListener(new SearchDetailsEmailListener(this, sdialog));
	    
	    sdialog.show();
	}
	
	/**
	 * Builds an HTML body from address, notes and two links and converts it to styled text; the
	 * chooser lets the user pick the sending app.
	 */
	protected final void shareByEmail() {
    	String subject = place.getPhone() + " via AccessGuide App";
            
	    String body = place.getAddress().getStreet() + "<br/>";
	    body += place.getAddress().getPostcode() + " " + place.getAddress().getCity() + "<br/><br/>";
	    body += place.getNotes() + "<br/><br/>";

	    body += "<a href=\"http://www.accessguide.example/adresse.html?aid=" + Long.toString(place.getId()) + "\">Mehr Infos...</a>&nbsp;";
	    body += "<a href=\"http://www.accessguide.example/app-mobil-barrierefreie-adressen.html\">Die AccessGuide App für iOS und Android</a>";

	    Intent e = new Intent();
	    e.setType("text/html");
	    e.setAction(Intent.ACTION_SEND);    
	    e.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
	    e.putExtra(Intent.EXTRA_SUBJECT, subject);
	    e.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
	    this.startActivity(Intent.createChooser(e, this.getString(R.string.send_mail_intent)));
	}

	/**
	 * TwitterActivity receives the ready message under the POST_MESSAGE extra.
	 */
	protected final void shareOnTwitter() {
		String message = place.getPhone() + " - " + place.getAddress().getStreet() + " " + place.getAddress().getPostcode() + " " +
		place.getAddress().getCity() + " - Danke @accessguide";
		
		final Intent i = new Intent(this, TwitterActivity.class);
		i.putExtra("uge.myhandicap.POST_MESSAGE", message);
		startActivity(i);
	}
	
	/**
	 * FacebookActivity receives the message plus a link, its name and an empty description as
	 * extras.
	 */
	protected final void shareOnFacebook() {
		String message = place.getPhone() + " - " + place.getAddress().getStreet() + " " + place.getAddress().getPostcode() + " " +
		place.getAddress().getCity();
		
		final Intent i = new Intent(this, FacebookActivity.class);
		i.putExtra("uge.myhandicap.POST_MESSAGE", message);
		i.putExtra("uge.myhandicap.POST_LINK", "http://www.accessguide.example/app-mobil-barrierefreie-adressen.html");
		i.putExtra("uge.myhandicap.POST_LINK_NAME", "AccessGuide App für iOS und Android");
		i.putExtra("uge.myhandicap.POST_LINK_DESCRIPTION", "");
		startActivity(i);		
	}
	
	/**
	 * MapActivity requires this; no route is drawn on this map.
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
