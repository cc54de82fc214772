/*
 * Shows the government lottery results for a date picked from a spinner, and lets the user enter a
 * six-digit number to check against them. When the activity is created, the fragment records
 * itself in FragmentChangeActivity's page history, fills the spinner from SplashScreen2's date
 * lists, wires the check button and shows any pending message from GCMIntentService_Test. Picking
 * a date either copies SplashScreen2's cached latest-round awards or starts loadDateSelect to
 * fetch JSON in the background. Both paths write into ContentGovernmentMain's static award fields,
 * and initLinearAward and initLinearListAwardNo then draw them. Every widget lookup goes through
 * the view field, so onCreateView must have inflated it first.
 */
package com.x3.lottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.x3.custom.CustomTextView;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentGovernmentResult extends Fragment {
	/**
	 * Static, so it is shared by every instance; it is set to the host activity in
	 * onActivityCreated and used for dialogs, the spinner adapter and, cast to Activity, for
	 * inflating result rows.
	 */
	static Context context;
	private Spinner spinner;
	public static int selectDate;
	public static String [] arrDate;
	/**
	 * Holds the inflated layout; every findViewById in this class goes through it.
	 */
	private View view;
	/**
	 * The spinner's date in its listDateEn form. It is both compared with SplashScreen2.date_round
	 * and used to build the JSON file name that loadDateSelect requests.
	 */
	private String selectedItem = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container, nothing is inflated and the view field stays null.
		if (container == null) {
			return null;
		}
		view = inflater.inflate(R.layout.content_government_result, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Captured here rather than in onCreateView, because the fragment is attached to its
		// activity by this point.
		context = getActivity();
		FragmentChangeActivity.LOTBANK = 1;
		FragmentChangeActivity.SET_MENU_SELECT="result";
		FragmentChangeActivity.setActiveTitleMenu();
		//set storyPage
		for(int i=0;i<FragmentChangeActivity.strPage.size();i++){
			if(FragmentChangeActivity.strPage.get(i)=="gResult"){
				FragmentChangeActivity.strPage.remove(i);
				FragmentChangeActivity.storyPage.remove(i);
			}
		}
		FragmentChangeActivity.strPage.add("gResult");
		// A fresh instance is stored in the history, not this one.
		FragmentChangeActivity.storyPage.add(new ContentGovernmentResult());
		Log.v("storyPage", ""+FragmentChangeActivity.storyPage);
		
		//set dropmenu select date
		addItemsOnSpinner();
		//set submit check
		submitCheckLottery();
		// Shows a pending push message once, then resets the shared field to "no" so the next
		// creation does not show it again.
		if(GCMIntentService_Test.strService!="no"){
			AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
			alertbox.setTitle("   ผลสลากกินแบ่งรัฐบาล");
			alertbox.setMessage(""+GCMIntentService_Test.strService);
			alertbox.setPositiveButton("ตกลง",
			        new DialogInterface.OnClickListener() {
			            public void onClick(
			                    DialogInterface dialog,
			                    int which) {
			            }
			        });
			
			alertbox.show();
			GCMIntentService_Test.strService="no";
		}
	}
	/**
	 * Attaches the check action, which reads the input only when the button is clicked.
	 */
	private void submitCheckLottery(){
		final  EditText et_input_check = (EditText)view.findViewById(R.id.et_input_check);
		Button bt_check_result = (Button)view.findViewById(R.id.bt_check_result);
		bt_check_result.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The text is stored in SplashScreen2.num_check before the length test, so it is
				// overwritten even when the input is rejected.
				SplashScreen2.num_check = et_input_check.getText();
				// Exactly six characters are required: "12345" brings up the alert and stays on
				// this page, while "123456" updates the menu state, sends message 3 to
				// handlerTintMenu and switches to ContentGovernmentCheck.
				if(SplashScreen2.num_check.length()!=6){
					AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
					alertbox.setMessage("  กรอกเลขสลากให้ครบ 6 ตัว");
					alertbox.setPositiveButton("ตกลง",
					        new DialogInterface.OnClickListener() {
					            public void onClick(
					                    DialogInterface dialog,
					                    int which) {
					            }
					        });
					alertbox.show();
				}else{
					FragmentChangeActivity.SET_MENU_SELECT="check";
					FragmentChangeActivity.handlerTintMenu.sendEmptyMessage(3);
					switchFragment(new ContentGovernmentCheck());
				}
			}
		});
	}
	private void addItemsOnSpinner() {
		spinner = (Spinner) view.findViewById(R.id.spn_date);
		// The adapter shows listDateDe, while the listener maps the same position into listDateEn,
		// so both lists must have the same order and length.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,R.layout.spinner_layout, SplashScreen2.listDateDe);
		adapter.setDropDownViewResource(R.layout.spinner_layout);
		spinner.setAdapter(adapter);
		// Restores the position saved in ContentGovernmentMain.spn_select_date, so the chosen date
		// survives a switch to another page and back.
		spinner.setSelection(ContentGovernmentMain.spn_select_date);
		spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
	}
	/**
	 * Turns a spinner selection into shared date state, then either loads awards for that date or
	 * reuses the cached latest round.
	 */
	private class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view1, int pos,
				long id) {
			int selectedPosition = parent.getSelectedItemPosition(); //get select position on spinner
			// Only the position is used; the English-form date comes from the parallel list, not
			// from the adapter item.
			selectedItem = SplashScreen2.listDateEn.get(selectedPosition);	//find date from position select
			SplashScreen2.selecteDateEn = selectedItem;
			SplashScreen2.selecteDateDe = SplashScreen2.listDateDe.get(selectedPosition);
			ContentGovernmentMain.spn_select_date = selectedPosition;//contain position select for page change
			Log.v("date_selectedItem", SplashScreen2.date_round+"_"+selectedItem);
			//set award from internet
			if(!SplashScreen2.date_round.equals(selectedItem)){
				//contain lot in date select
				getDataDateSelect();
			}else{
				//set award date last
				if(SplashScreen2.award1st_last==""){
					getDataDateSelect();
				}else{
					//if date round select that last
					setAwardLotLast();
					
				}
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	    
	}
	/**
	 * Draws the cached latest round without a network call, then hides the loading indicator
	 * itself, since loadDateSelect is not involved.
	 */
	private void setAwardLotLast(){
		ContentGovernmentMain.award1st = SplashScreen2.award1st_last;
		ContentGovernmentMain.award2number = SplashScreen2.award2number_last;
		// Passing a list to its own removeAll empties it; each list is cleared before addAll so
		// results from an earlier date do not pile up.
		ContentGovernmentMain.award1stNear.removeAll(ContentGovernmentMain.award1stNear);
		ContentGovernmentMain.award2nd.removeAll(ContentGovernmentMain.award2nd);
		ContentGovernmentMain.award3rd.removeAll(ContentGovernmentMain.award3rd);
		ContentGovernmentMain.award4th.removeAll(ContentGovernmentMain.award4th);
		ContentGovernmentMain.award5th.removeAll(ContentGovernmentMain.award5th);
		ContentGovernmentMain.award3number.removeAll(ContentGovernmentMain.award3number);
		
		ContentGovernmentMain.award1stNear.addAll(SplashScreen2.award1stNear_last);
		ContentGovernmentMain.award2nd.addAll(SplashScreen2.award2nd_last);
		ContentGovernmentMain.award3rd.addAll(SplashScreen2.award3rd_last);
		ContentGovernmentMain.award4th.addAll(SplashScreen2.award4th_last);
		ContentGovernmentMain.award5th.addAll(SplashScreen2.award5th_last);
		ContentGovernmentMain.award3number.addAll(SplashScreen2.award3number_last);
		initLinearAward();
		initLinearListAwardNo();
		view.findViewById(R.id.loading).setVisibility(View.GONE);
		view.findViewById(R.id.hidelayout).setVisibility(View.VISIBLE);
	}
	/**
	 * Runs in three stages: onPreExecute shows the loading indicator, doInBackground reads the
	 * JSON off the UI thread, and onPostExecute parses and draws the result back on the UI thread.
	 */
	public class loadDateSelect extends AsyncTask<Void, Void, Void> {
		private JSONObject json ;
		/**
		 * Set by an IOException, RuntimeException or JSONException while reading; it decides
		 * between drawing the results and showing the reload dialog.
		 */
		boolean connectionError = false;
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			view.findViewById(R.id.hidelayout).setVisibility(View.GONE);
        }
		@Override
		protected Void doInBackground(Void... params) {
			// selectedItem is read when the background work starts, so a selection made before
			// then changes which date is fetched.
			String url = "http://lotto.example:3000/data/lottery_"+selectedItem+".json";
			try {
				json = ReadJson.readJsonObjectFromUrl(url);
			} catch (IOException e) {
				connectionError = true;
				e.printStackTrace();
			} catch(RuntimeException e){
				connectionError = true;
				e.printStackTrace();
			}catch (JSONException e) {
				connectionError = true;
				e.printStackTrace();
			}
			
			return null;
		}
		@Override
		protected void onPostExecute(Void  result) {
			super.onPostExecute(result);
			Log.v("connection update Error", ""+connectionError);
			if(connectionError==false){
				// If the read succeeded but returned null, the shared award values keep what they
				// held and are drawn again below.
				if(json!=null){
					
					try {
						// The award1st and award2number strings are set first. If any array key is
						// missing, JSONException is thrown before the lists are cleared, so the
						// lists keep the previous date's entries.
						JSONObject c = json.getJSONObject("content");
						ContentGovernmentMain.award1st = c.getString("award1st");
						ContentGovernmentMain.award2number = c.getString("award2number");
						JSONArray award1stNear = c.getJSONArray("award1stNear");
						JSONArray arrAward2nd = c.getJSONArray("award2nd");
						JSONArray arrAward3rd = c.getJSONArray("award3rd");
						JSONArray arrAward4th = c.getJSONArray("award4th");
						JSONArray arrAward5th = c.getJSONArray("award5th");
						JSONArray arrAward3number = c.getJSONArray("award3number");
						
						ContentGovernmentMain.award1stNear.removeAll(ContentGovernmentMain.award1stNear);
						ContentGovernmentMain.award2nd.removeAll(ContentGovernmentMain.award2nd);
						ContentGovernmentMain.award3rd.removeAll(ContentGovernmentMain.award3rd);
						ContentGovernmentMain.award4th.removeAll(ContentGovernmentMain.award4th);
						ContentGovernmentMain.award5th.removeAll(ContentGovernmentMain.award5th);
						ContentGovernmentMain.award3number.removeAll(ContentGovernmentMain.award3number);
						for(int i=0;i<award1stNear.length();i++){
							ContentGovernmentMain.award1stNear.add(award1stNear.getString(i));
						}
						for(int i=0;i<arrAward2nd.length();i++){
							ContentGovernmentMain.award2nd.add(arrAward2nd.getString(i));
						}
						for(int i=0;i<arrAward3rd.length();i++){
							ContentGovernmentMain.award3rd.add(arrAward3rd.getString(i));
						}
						for(int i=0;i<arrAward4th.length();i++){
							ContentGovernmentMain.award4th.add(arrAward4th.getString(i));
						}
						for(int i=0;i<arrAward5th.length();i++){
							ContentGovernmentMain.award5th.add(arrAward5th.getString(i));
						}
						for(int i=0;i<arrAward3number.length();i++){
							ContentGovernmentMain.award3number.add(arrAward3number.getString(i));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else{
					Log.v("json null", "date null");
				}
				// Drawing runs even when parsing failed, showing whatever the shared fields now
				// hold.
				initLinearAward();
				initLinearListAwardNo();
			}else if(getActivity() != null){
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    		builder.setMessage("เชื่อมต่อไม่ได้")
	    		     .setCancelable(false)
	    		     .setPositiveButton("โหลดใหม่", new DialogInterface.OnClickListener() {
	    		         @Override
	    		         public void onClick(DialogInterface dialog, int id) {
	    		        	 // Reload starts a new task through getDataDateSelect.
	    		        	 getDataDateSelect();
	    		         }
	    		     })
	    		     .setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
	    		         @Override
	    		         public void onClick(DialogInterface dialog, int id) {
	    		              dialog.cancel();
	    		              // Cancel clears every award value and redraws, leaving empty results
	    		              // on screen.
	    		              ContentGovernmentMain.award1st = "";
	    		      		ContentGovernmentMain.award2number = "";
	    		      		ContentGovernmentMain.award1stNear.removeAll(ContentGovernmentMain.award1stNear);
	    		      		ContentGovernmentMain.award2nd.removeAll(ContentGovernmentMain.award2nd);
	    		      		ContentGovernmentMain.award3rd.removeAll(ContentGovernmentMain.award3rd);
	    		      		ContentGovernmentMain.award4th.removeAll(ContentGovernmentMain.award4th);
	    		      		ContentGovernmentMain.award5th.removeAll(ContentGovernmentMain.award5th);
	    		      		ContentGovernmentMain.award3number.removeAll(ContentGovernmentMain.award3number);
	    		      		initLinearAward();
	    		      		initLinearListAwardNo();
	    		         }
	    		     });
	    		builder.show();
			}
			// Runs in every outcome, so the content is visible again even while the error dialog
			// is showing.
			view.findViewById(R.id.loading).setVisibility(View.GONE);
			view.findViewById(R.id.hidelayout).setVisibility(View.VISIBLE);
		}
	}
	private void getDataDateSelect(){
		// A new task is created on each call, because an AsyncTask instance can be executed only
		// once.
		new loadDateSelect().execute();
	}
	/**
	 * Copies the shared single-value awards and the short award lists into fixed text views; it
	 * creates no views.
	 */
	private void initLinearAward(){
		CustomTextView tv_award1st = (CustomTextView)view.findViewById(R.id.tv_award1st);
		CustomTextView tv_award3number_1 = (CustomTextView)view.findViewById(R.id.tv_award3number_1);
		CustomTextView tv_award3number_2 = (CustomTextView)view.findViewById(R.id.tv_award3number_2);
		CustomTextView tv_award3number_3 = (CustomTextView)view.findViewById(R.id.tv_award3number_3);
		CustomTextView tv_award3number_4 = (CustomTextView)view.findViewById(R.id.tv_award3number_4);
		CustomTextView tv_award2number = (CustomTextView)view.findViewById(R.id.tv_award2number);
		CustomTextView tv_no1sp1 = (CustomTextView)view.findViewById(R.id.tv_no1sp1);
		CustomTextView tv_no1sp2 = (CustomTextView)view.findViewById(R.id.tv_no1sp2);
		CustomTextView tv_no1sp1_award1st = (CustomTextView)view.findViewById(R.id.tv_no1sp1_award1st);
		CustomTextView tv_no1sp2_award1st = (CustomTextView)view.findViewById(R.id.tv_no1sp2_award1st);
		CustomTextView tv_award1stNear1 = (CustomTextView)view.findViewById(R.id.tv_award1stNear1);
		CustomTextView tv_award1stNear2 = (CustomTextView)view.findViewById(R.id.tv_award1stNear2);
		
		// The first prize is also written to the two tv_no1sp*_award1st views below.
		tv_award1st.setText(""+ContentGovernmentMain.award1st);
		tv_award2number.setText(""+ContentGovernmentMain.award2number);
		// Only the first four award3number entries have views. Extra entries are ignored, and
		// views past the list's size keep their current text.
		if(ContentGovernmentMain.award3number.size()!=0){
			for(int i=0;i<ContentGovernmentMain.award3number.size();i++)
			{
				 if(i==0){
					 tv_award3number_1.setText(""+ContentGovernmentMain.award3number.get(0));
				 }else if(i==1){
					 tv_award3number_2.setText(""+ContentGovernmentMain.award3number.get(1));
				 }else if(i==2){
					 tv_award3number_3.setText(""+ContentGovernmentMain.award3number.get(2));
				 }else if(i==3){
					 tv_award3number_4.setText(""+ContentGovernmentMain.award3number.get(3));
				 }
			}
		}
				tv_no1sp1_award1st.setText(""+ContentGovernmentMain.award1st);
				tv_no1sp2_award1st.setText(""+ContentGovernmentMain.award1st);
			// Same pattern as award3number, but with two views: entries at index 0 and 1 are
			// shown.
			if(ContentGovernmentMain.award1stNear.size()!=0){
				for(int i=0;i<ContentGovernmentMain.award1stNear.size();i++)
				{
					 if(i==0){
						 tv_award1stNear1.setText(""+ContentGovernmentMain.award1stNear.get(0));
					 }else if(i==1){
						 tv_award1stNear2.setText(""+ContentGovernmentMain.award1stNear.get(1));
					 }
				}
		}
	}
	/**
	 * Rebuilds the second- to fifth-prize tables from ContentGovernmentMain's lists, inflating one
	 * five-column row for each group of five numbers.
	 */
	private void initLinearListAwardNo(){
		LinearLayout li_award_2 =(LinearLayout) view.findViewById(R.id.li_list_award2nd);
		// Each container is emptied first, so repeated calls replace rows instead of adding to
		// them.
		li_award_2.removeAllViews();
		LinearLayout li_award_3 =(LinearLayout) view.findViewById(R.id.li_list_award3rd);
		li_award_3.removeAllViews();
		LinearLayout li_award_4 =(LinearLayout) view.findViewById(R.id.li_list_award4th);
		li_award_4.removeAllViews();
		LinearLayout li_award_5 =(LinearLayout) view.findViewById(R.id.li_list_award5th);
		li_award_5.removeAllViews();
		// The second prize always gets one row: entries 0 to 4 fill the columns, and any further
		// entries are not shown.
		if(ContentGovernmentMain.award2nd.size()!=0){
			// This local view shadows the field, so the findViewById calls that follow search the
			// new row, not the fragment layout.
			View view = ((Activity)context).getLayoutInflater().inflate(R.layout.row_list_result_award, null);
			CustomTextView ctv_col1 = (CustomTextView)view.findViewById(R.id.col_1);
			CustomTextView ctv_col2 = (CustomTextView)view.findViewById(R.id.col_2);
			CustomTextView ctv_col3 = (CustomTextView)view.findViewById(R.id.col_3);
			CustomTextView ctv_col4 = (CustomTextView)view.findViewById(R.id.col_4);
			CustomTextView ctv_col5 = (CustomTextView)view.findViewById(R.id.col_5);
			View row_line = view.findViewById(R.id.row_line);
			
			for(int i=0;i<ContentGovernmentMain.award2nd.size();i++)
			{
				 if(i==0){
					 ctv_col1.setText(""+ContentGovernmentMain.award2nd.get(0));
				 }else if(i==1){
					 ctv_col2.setText(""+ContentGovernmentMain.award2nd.get(1));
				 }else if(i==2){
					 ctv_col3.setText(""+ContentGovernmentMain.award2nd.get(2));
				 }else if(i==3){
					 ctv_col4.setText(""+ContentGovernmentMain.award2nd.get(3));
				 }else if(i==4){
					 ctv_col5.setText(""+ContentGovernmentMain.award2nd.get(4));
				 }
			}
			row_line.setBackgroundColor(Color.parseColor("#070a0d"));
			li_award_2.addView(view);
			
		}
		// cl is the list index of the current row's first column; each section resets it to 0 and
		// adds 5 per row.
		int cl=0;
		// Rows are built only when the size is a nonzero multiple of five; any other size leaves
		// this section empty. For example, 10 entries give 2 rows: cl is 0 then 5, reading indexes
		// 0-4 and 5-9.
		if(ContentGovernmentMain.award3rd.size()!=0&&ContentGovernmentMain.award3rd.size()%5==0){
			cl=0;
			for(int i=0;i<ContentGovernmentMain.award3rd.size()/5;i++)
			{
				View view = ((Activity)context).getLayoutInflater().inflate(R.layout.row_list_result_award, null);
				CustomTextView ctv_col1 = (CustomTextView)view.findViewById(R.id.col_1);
				CustomTextView ctv_col2 = (CustomTextView)view.findViewById(R.id.col_2);
				CustomTextView ctv_col3 = (CustomTextView)view.findViewById(R.id.col_3);
				CustomTextView ctv_col4 = (CustomTextView)view.findViewById(R.id.col_4);
				CustomTextView ctv_col5 = (CustomTextView)view.findViewById(R.id.col_5);
				View row_line = view.findViewById(R.id.row_line);
				
				ctv_col1.setText(""+ContentGovernmentMain.award3rd.get(cl+0));
				ctv_col2.setText(""+ContentGovernmentMain.award3rd.get(cl+1));
				ctv_col3.setText(""+ContentGovernmentMain.award3rd.get(cl+2));
				ctv_col4.setText(""+ContentGovernmentMain.award3rd.get(cl+3));
				ctv_col5.setText(""+ContentGovernmentMain.award3rd.get(cl+4));
				// Only the last row (i == size/5 - 1, which is 1 for 10 entries) gets this
				// section's line colour.
				if(i==ContentGovernmentMain.award3rd.size()/5-1){
					row_line.setBackgroundColor(Color.parseColor("#080f13"));
				}
				cl+=5;
				 li_award_3.addView(view);
			}
			
		}
		
		// Same five-per-row layout as the third prize, with its own colour for the last row's
		// line.
		if(ContentGovernmentMain.award4th.size()!=0&&ContentGovernmentMain.award4th.size()%5==0){cl=0;
			for(int i=0;i<ContentGovernmentMain.award4th.size()/5;i++)
			{
				View view = ((Activity)context).getLayoutInflater().inflate(R.layout.row_list_result_award, null);
				CustomTextView ctv_col1 = (CustomTextView)view.findViewById(R.id.col_1);
				CustomTextView ctv_col2 = (CustomTextView)view.findViewById(R.id.col_2);
				CustomTextView ctv_col3 = (CustomTextView)view.findViewById(R.id.col_3);
				CustomTextView ctv_col4 = (CustomTextView)view.findViewById(R.id.col_4);
				CustomTextView ctv_col5 = (CustomTextView)view.findViewById(R.id.col_5);
				View row_line = view.findViewById(R.id.row_line);

				ctv_col1.setText(""+ContentGovernmentMain.award4th.get(cl+0));
				ctv_col2.setText(""+ContentGovernmentMain.award4th.get(cl+1));
				ctv_col3.setText(""+ContentGovernmentMain.award4th.get(cl+2));
				ctv_col4.setText(""+ContentGovernmentMain.award4th.get(cl+3));
				ctv_col5.setText(""+ContentGovernmentMain.award4th.get(cl+4));
				if(i==ContentGovernmentMain.award4th.size()/5-1){					
					row_line.setBackgroundColor(Color.parseColor("#10181d"));
				}
				cl+=5;
				li_award_4.addView(view);
				
			}
		}
		
		// Same five-per-row layout again for the fifth prize.
		if(ContentGovernmentMain.award5th.size()!=0&&ContentGovernmentMain.award5th.size()%5==0){
			cl=0;
			for(int i=0;i<ContentGovernmentMain.award5th.size()/5;i++)
			{
				View view = ((Activity)context).getLayoutInflater().inflate(R.layout.row_list_result_award, null);
				CustomTextView ctv_col1 = (CustomTextView)view.findViewById(R.id.col_1);
				CustomTextView ctv_col2 = (CustomTextView)view.findViewById(R.id.col_2);
				CustomTextView ctv_col3 = (CustomTextView)view.findViewById(R.id.col_3);
				CustomTextView ctv_col4 = (CustomTextView)view.findViewById(R.id.col_4);
				CustomTextView ctv_col5 = (CustomTextView)view.findViewById(R.id.col_5);
				View row_line = view.findViewById(R.id.row_line);
				
				ctv_col1.setText(""+ContentGovernmentMain.award5th.get(cl+0));
				ctv_col2.setText(""+ContentGovernmentMain.award5th.get(cl+1));
				ctv_col3.setText(""+ContentGovernmentMain.award5th.get(cl+2));
				ctv_col4.setText(""+ContentGovernmentMain.award5th.get(cl+3));
				ctv_col5.setText(""+ContentGovernmentMain.award5th.get(cl+4));
				if(i==ContentGovernmentMain.award5th.size()/5-1){					
					row_line.setBackgroundColor(Color.parseColor("#0f1b21"));
				}
				cl+=5;
				 li_award_5.addView(view);
			}
			
		}
		
	}
	/**switch fragment
	 * @param fragment
	 */
	private void switchFragment(Fragment fragment) {
		// Does nothing if the fragment is detached or the host is not a FragmentChangeActivity,
		// since only that class offers switchContent.
		if (getActivity() == null)
		    return;
		if (getActivity() instanceof FragmentChangeActivity) {
		    FragmentChangeActivity fca = (FragmentChangeActivity) getActivity();
		    fca.switchContent(fragment);
		}
	}
}
