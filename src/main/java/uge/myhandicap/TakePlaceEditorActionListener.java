/*
 * Editor action listener for the place screen's address field. It treats either a hardware Enter
 * key or the keyboard's done action as a submit. A submit hides the soft keyboard and passes the
 * address input's text to the activity's geocodeAddress. The method returns true in those two
 * cases and false otherwise, so any other action gets the default handling.
 */
package uge.myhandicap;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class TakePlaceEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    TakePlaceEditorActionListener(TakePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // A hardware Enter is checked before the action id.
        if(event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            // Hides the keyboard for addressInput's window, then again for the source view.
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.addressInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            handled = true;
            // The listener hears both the key down and the key up: only the down geocodes.
            if(event.getAction() == KeyEvent.ACTION_DOWN)
                activity.geocodeAddress(activity.addressInput.getText().toString());
        } else {
            // This branch runs when there is no Enter key event, for example on the soft
            // keyboard's done button, where event can be null. Each done action geocodes once.
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                handled = true;
                InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                activity.geocodeAddress(activity.addressInput.getText().toString());
            } else {
                // Returning false leaves other actions, such as next or search, to the default
                // handling.
                handled = false;
            }
        }
        return handled;
    }

    final TakePlaceActivity activity;
}
