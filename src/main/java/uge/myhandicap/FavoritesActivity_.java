/*
 * Concrete favorites screen. After the layout is set, bindViews finds the views, wires item clicks
 * and the title bar buttons, and fills the list with the locations from LocationStore. When there
 * are none, the list is hidden, the no-items layout is shown instead, and the list keeps no
 * adapter.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.data.LocationStore;
import uge.myhandicap.widgets.TitleBar;

public final class FavoritesActivity_ extends FavoritesActivity {


    private void bindViews() {
        titleBar = (TitleBar)findViewById(R.id.titleBar);
        noItemsLayout = (RelativeLayout)findViewById(R.id.layoutNoItems);
        list = (ListView)findViewById(R.id.list);
        // The same list view is looked up again as an AdapterView, and the item listener is
        // attached only if it exists.
        AdapterView mListView = (AdapterView)findViewById(R.id.list);
        if (mListView != null) {
            mListView.setOnItemClickListener(new FavoritesItemClickListener(this));
        }
        titleBar.addAdvImage(R.drawable.sparkasse_logo);
        titleBar.addLeftButton(R.string.back, new FavoritesFirstClickListener(this));
        titleBar.addRightButton(R.string.edit, new FavoritesSecondClickListener(this));
        titleBar.setTitleResource(R.string.favorites);
        List locList = LocationStore.getInstance(this).getLocations();
        // Null and empty lists are treated alike. Without an adapter, toggleEditMode flips
        // editMode but returns before updating the title bar button.
        if (locList != null && locList.size() > 0) {
            list.setAdapter(new FavoritesAdapter(this, this, locList));
        } else {
            noItemsLayout.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No extras are read; all state comes from LocationStore during bindViews.
        setContentView(R.layout.favorite_activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only when SdkVersionHelper.getSdkInt() is below 5 is the first back press sent to onBackPressed. The
        // event still reaches super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload re-runs bindViews, which reloads the locations and adds the title bar
        // buttons again.
        bindViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

}
