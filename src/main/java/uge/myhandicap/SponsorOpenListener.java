/*
 * Click listener that opens SponsorActivity_ from the Activity it was built with, starting an
 * explicit intent on each click.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SponsorOpenListener implements android.view.View.OnClickListener {

    SponsorOpenListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SponsorActivity_.class);
        activity.startActivity(intent);
    }

    private final Activity activity;
}
