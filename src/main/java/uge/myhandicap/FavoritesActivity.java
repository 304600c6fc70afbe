package uge.myhandicap;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import uge.myhandicap.model.Location2;
import uge.myhandicap.widgets.TitleBar;

public class FavoritesActivity extends MenuActivity {

    TitleBar titleBar;
    ListView list;
    RelativeLayout noItemsLayout;
    // mode when we are allowed to check/unckeck items
    boolean editMode = false;
    // selected indices when we are in favorites delete mode
    List selected = new ArrayList();

    final void closeActivity() {
        finish();
    }

    final void openSearchDetails(Location2 loc) {
        Intent intent = new Intent(this, SearchDetailsActivity_.class);
        intent.putExtra("location", loc);
        startActivity(intent);
    }

    /**
     * The flag flips even when no adapter is set, but then the button text and the selection stay
     * as they are. Leaving edit mode empties the selection.
     */
    final void toggleEditMode() {
        editMode = !editMode;
        if (list == null || list.getAdapter() == null) return;
        ((FavoritesAdapter) list.getAdapter()).notifyDataSetInvalidated();
        if (editMode) {
            // just changed to edit mode
            titleBar.setRightButtonText(getString(R.string.done));
        } else {
            // changed from edit mode
            titleBar.setRightButtonText(getString(R.string.edit));
            selected.clear();
        }
    }
}
