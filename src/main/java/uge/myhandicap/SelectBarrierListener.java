/*
 * Barrier type listener. When a type is chosen, it sets the option's icon as the activity icon's
 * background and the option's message as the subtitle. It then records the option as the
 * activity's keyword.
 */
package uge.myhandicap;

import uge.myhandicap.model.AccessibilityOption;

final class SelectBarrierListener implements uge.myhandicap.widgets.BarrierTypeListener {

    SelectBarrierListener(SelectBarrierActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTypeSelected(AccessibilityOption accessibilityoption) {
        activity.icon.setBackgroundResource(accessibilityoption.getIconRes());
        activity.subtitle.setText(accessibilityoption.getMessageRes());
        activity.keyword = accessibilityoption;
    }

    final SelectBarrierActivity activity;
}
