/*
 * Activity that inflates the main_frame_test layout with the application's inflater, stores the
 * root in the static view field, sets it as content, then loads a banner ad into adView.
 */
package com.x3.lottery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FragmentChangeActivity_test extends FragmentActivity{
	public static View view;
	public static String addTestDevice="D1BEEA3D2BDB16B44FCEEBF06162C6BF";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater=(LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view=inflater.inflate(R.layout.main_frame_test, null);
		setContentView(view);
		
		//AdView
		AdView adView=(AdView)findViewById(R.id.adView);
		// The request marks the emulator and the device whose id is in addTestDevice as test
		// devices, so those devices receive test ads.
		AdRequest adRequest=new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(addTestDevice).build();
		adView.loadAd(adRequest);
	}
}
