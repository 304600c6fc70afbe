package uge.myhandicap;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class TakePlaceEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    TakePlaceEditorActionListener(TakePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Enter and Done are handled alike: hide the keyboard, geocode addressInput's text, and return
     * true to consume the event.
     */
    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        boolean flag;
        // 66 is KeyEvent.KEYCODE_ENTER. A hardware Enter is checked before the action id.
        if(keyevent != null && 66 == keyevent.getKeyCode()) {
            // Hides the keyboard for addressInput's window with flag 2 (HIDE_NOT_ALWAYS), then
            // again for the source view.
            Object obj = (InputMethodManager)activity.getSystemService("input_method");
            ((InputMethodManager) (obj)).hideSoftInputFromWindow(activity.addressInput.getApplicationWindowToken(), 2);
            obj = (InputMethodManager)textview.getContext().getSystemService("input_method");
            ((InputMethodManager) (obj)).hideSoftInputFromWindow(textview.getWindowToken(), 0);
            flag = true;
            // The listener hears both the key down and the key up: only the down geocodes.
            if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
                activity.geocodeAddress(activity.addressInput.getText().toString());
        } else {
            // 6 is EditorInfo.IME_ACTION_DONE.
            if(i == 6) {
                flag = true;
                InputMethodManager inputmethodmanager = (InputMethodManager)textview.getContext().getSystemService("input_method");
                inputmethodmanager.hideSoftInputFromWindow(textview.getWindowToken(), 0);
                activity.geocodeAddress(activity.addressInput.getText().toString());
            } else {
                flag = false;
            }
        }
        return flag;
    }

    final TakePlaceActivity activity;
}
