/*
 * Subclass that reads the launching intent, binds the details layout and moves photo work off and
 * back onto the main thread. onCreate copies the category and location extras into categoryId and
 * place before setting the layout, because setting the layout binds the views and then runs
 * populate, which reads both fields. loadPhoto runs on BackgroundExecutor and showPhoto is posted
 * to the main thread; the runnables reach the base implementations through the static callSuper
 * helpers and the private super methods. Each setContentView overload binds the views again.
 */
package uge.myhandicap;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.model.Location2;
import uge.myhandicap.widgets.KeywordIconsLayout;
import uge.myhandicap.widgets.TitleBar;

public final class SearchDetailsActivity_
    extends SearchDetailsActivity
{

    /**
     * Created on the main thread during construction, so showPhoto's posted work updates the view
     * there.
     */
    private Handler handler = new Handler();

    // Let the runnables call the base class versions of the overridden methods.
    static void callSuperShowPhoto(SearchDetailsActivity_ activity, Bitmap photo) {
        activity.superShowPhoto(photo);
    }

    static void callSuperLoadPhoto(SearchDetailsActivity_ activity, String photoUrl) {
        activity.superLoadPhoto(photoUrl);
    }

    /**
     * Assigns the view fields, attaches the share, rate and route click listeners when those views
     * exist, and ends with populate, which needs all of them.
     */
    private void bindViews() {
        iconView = ((ImageView) findViewById(R.id.icon));
        photoView = ((ImageView) findViewById(R.id.icon));
        nameText = ((TextView) findViewById(R.id.nameText));
        mapView = ((MapView) findViewById(R.id.mapview));
        categoryText = ((TextView) findViewById(R.id.categoryText));
        keywordIcons = ((KeywordIconsLayout) findViewById(R.id.keywordIcons));
        detailsLayout = ((LinearLayout) findViewById(R.id.detailsLayout));
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        View contentView0 = findViewById(R.id.shareButton);
        if (contentView0!= null) {
            contentView0 .setOnClickListener(new SearchDetailsShareClickListener(this));
        }
        View contentView1 = findViewById(R.id.rateButton);
        if (contentView1 != null) {
            contentView1 .setOnClickListener(new SearchDetailsRateClickListener(this));
        }
        View contentView2 = findViewById(R.id.routeButton);
        if (contentView2 != null) {
            contentView2 .setOnClickListener(new SearchDetailsRouteClickListener(this));
        }
        populate();
    }

    @Override
    public final void showPhoto(Bitmap photo) {
        handler.post(new SearchDetailsBitmapTask(this, photo));
    }

    @Override
    public final void loadPhoto(String photoUrl) {
        BackgroundExecutor.execute(new SearchDetailsTextTask(this, photoUrl));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and setContentView because populate runs during
        // setContentView.
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            // The key matches the one set by SearchResultActivity.openDetails; a wrongly typed
            // value is logged and categoryId stays 0.
            if (extras.containsKey("category")) {
                try {
                    this.categoryId = ((Long) extras.get("category"));
                } catch (ClassCastException ex) {
                    Log.e("SearchDetailsActivity_", "Could not cast extra to expected type, the field is left to its default value", ex);
                }
            }
            // Also set by openDetails; a wrongly typed value is logged and place stays null.
            if (extras.containsKey("location")) {
                try {
                    this.place = ((Location2) extras.get("location"));
                } catch (ClassCastException ex) {
                    Log.e("SearchDetailsActivity_", "Could not cast extra to expected type, the field is left to its default value", ex);
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_details_activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android versions before API level 5 do not route the back key to onBackPressed, so it is
        // called here for a first press only.
        if ((SdkVersionHelper.getSdkInt()<5)&&((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All three overloads bind the views, and so run populate, after the layout is set.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    /**
     * Used only through the static callSuper helpers so the posted work runs the base code instead
     * of posting itself again.
     */
    private void superShowPhoto(Bitmap photo) {
        super.showPhoto(photo);
    }

    private void superLoadPhoto(String photoUrl) {
        super.loadPhoto(photoUrl);
    }

}
