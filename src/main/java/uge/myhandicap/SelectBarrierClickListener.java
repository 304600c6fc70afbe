/*
 * Click listener that calls SelectBarrierActivity's returnResult on every click of the view it is
 * attached to.
 */
package uge.myhandicap;

import android.view.View;

final class SelectBarrierClickListener implements android.view.View.OnClickListener {

    SelectBarrierClickListener(SelectBarrierActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.returnResult();
    }

    final SelectBarrierActivity activity;
}
