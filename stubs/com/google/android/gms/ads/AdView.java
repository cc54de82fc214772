/*
 * Stand-in for the ads SDK's banner, which no registry serves: it keeps the request it is given
 * and shows a plain placeholder. No ad network is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets placeholder text only; the SDK's loadAd requests an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setText("Test ad");
	}
}
