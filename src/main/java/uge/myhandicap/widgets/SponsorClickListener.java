/*
 * Opens SponsorActivity_ when the logo is clicked, starting it from the logo's own context.
 */
package uge.myhandicap.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import uge.myhandicap.SponsorActivity_;

final class SponsorClickListener
	implements View.OnClickListener
{
	final LogoImage logo;
	
	SponsorClickListener(LogoImage logo_)
	{
		logo= logo_;
	}
	
	
	@Override
	public final void onClick(View v)
	{
		// The cast requires the LogoImage to live in an Activity context, or the click throws
		// ClassCastException.
		Intent sponsorIntent= new Intent(logo.getContext(), SponsorActivity_.class);
		((Activity)logo.getContext()).startActivity(sponsorIntent);
	}
}
