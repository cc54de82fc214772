/*
 * Downloads the list of draw dates, then the draw for the first date, on a background task, and
 * fills the public statics that later pages read. It starts FragmentChangeActivity and closes
 * itself only when both downloads and all parsing succeed. Any failure shows a dialog that either
 * retries with a fresh task or leaves the app. The _last fields keep the newest draw apart from
 * ContentGovernmentMain, whose values change when another date is picked.
 */
package com.x3.lottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;

import com.x3.lotteryNewsLotded.ContentNewsSelect;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher. Loads the draw dates and the newest draw, which the results and check pages read from
 * here, then opens FragmentChangeActivity.
 */
public class SplashScreen2 extends Activity {

	/**
	 * Launch in the tests clears this to null before each start.
	 */
	public static Editable num_check;
	/**
	 * Same positions as listDateDe: this list holds each date as served, and the other holds its
	 * dateThaiNews form. For example, the tests expect "2026-12-01" to appear as "01 ธ.ค. 69".
	 */
	public static ArrayList<String> listDateEn = new ArrayList<String>();
	public static ArrayList<String> listDateDe = new ArrayList<String>();
	/**
	 * The first served date, which the tests treat as the newest draw.
	 */
	public static String date_round = "";
	public static String selecteDateEn = "";
	public static String selecteDateDe = "";

	/**
	 * CheckTest expects ContentGovernmentMain.award1st to equal this again after date 0 is picked,
	 * so these copies must survive other dates being loaded.
	 */
	public static String award1st_last = "";
	public static String award2number_last = "";
	public static ArrayList<String> award1stNear_last = new ArrayList<String>();
	public static ArrayList<String> award2nd_last = new ArrayList<String>();
	public static ArrayList<String> award3rd_last = new ArrayList<String>();
	public static ArrayList<String> award4th_last = new ArrayList<String>();
	public static ArrayList<String> award5th_last = new ArrayList<String>();
	public static ArrayList<String> award3number_last = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the background task runs here; the next screen opens from onPostExecute once the
		// result is known.
		new loadLastDraw().execute();
	}

	public class loadLastDraw extends AsyncTask<Void, Void, Void> {
		/**
		 * Written on the background thread and read in onPostExecute, which AsyncTask runs after
		 * doInBackground returns.
		 */
		boolean connectionError = false;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				JSONArray dates = ReadJson.readJsonObjectFromUrl(
						"http://lotto.example:3000/data/lottery_date.json").getJSONArray("content");
				// Cleared first so a retry replaces the lists instead of appending a second copy
				// of every date.
				listDateEn.clear();
				listDateDe.clear();
				for (int i = 0; i < dates.length(); i++) {
					listDateEn.add(dates.getString(i));
					listDateDe.add(ContentNewsSelect.dateThaiNews(dates.getString(i)));
				}
				// On an empty date list, get(0) throws, and the catch below treats that like a
				// failed connection.
				date_round = selecteDateEn = listDateEn.get(0);
				selecteDateDe = listDateDe.get(0);

				// The URL is built from the first date, so date_round must already be set here.
				JSONObject c = ReadJson.readJsonObjectFromUrl("http://lotto.example:3000/data/lottery_"
						+ date_round + ".json").getJSONObject("content");
				award1st_last = c.getString("award1st");
				award2number_last = c.getString("award2number");
				fill(award1stNear_last, c.getJSONArray("award1stNear"));
				fill(award2nd_last, c.getJSONArray("award2nd"));
				fill(award3rd_last, c.getJSONArray("award3rd"));
				fill(award4th_last, c.getJSONArray("award4th"));
				fill(award5th_last, c.getJSONArray("award5th"));
				fill(award3number_last, c.getJSONArray("award3number"));
			} catch (Exception e) {
				connectionError = true;
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Empties the list before copying, so each fill replaces rather than adds. An exception
		 * partway through leaves the list partly filled.
		 */
		private void fill(ArrayList<String> list, JSONArray arr) throws JSONException {
			list.clear();
			for (int i = 0; i < arr.length(); i++) {
				list.add(arr.getString(i));
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (!connectionError) {
				startActivity(new Intent(SplashScreen2.this, FragmentChangeActivity.class));
				// Closing the splash means back on the main screen does not return to it.
				finish();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen2.this);
				builder.setMessage("เชื่อมต่อไม่ได้")
						.setCancelable(false)
						.setPositiveButton("โหลดใหม่", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// An AsyncTask instance can run only once, so the retry needs a
								// new task.
								new loadLastDraw().execute();
							}
						})
						.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								finish();
							}
						});
				builder.show();
			}
		}
	}
}
