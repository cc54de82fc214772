/*
 * Builds FragmentChangeActivity_test through its full lifecycle. It checks that the adView found
 * in the activity is the same one found under the class's static view, and that the ad request
 * lists exactly the emulator and addTestDevice as test devices, in that order.
 */
package com.x3.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdTest extends AppTest {

	@Test
	public void testFrameLoadsATestAdRequest() {
		FragmentChangeActivity_test activity = Robolectric.buildActivity(FragmentChangeActivity_test.class).setup().get();
		AdView adView = (AdView) activity.findViewById(R.id.adView);
		assertSame(adView, FragmentChangeActivity_test.view.findViewById(R.id.adView));
		assertEquals(Arrays.asList(AdRequest.DEVICE_ID_EMULATOR, FragmentChangeActivity_test.addTestDevice),
				adView.request.testDevices);
	}
}
