/*
 * Lets the user check a six-digit ticket number against the award lists of a chosen draw, which
 * are held in static fields of ContentGovernmentMain, then shows the result and keeps a history of
 * checked numbers. onActivityCreated binds the date spinner, the history panel and the two
 * buttons. The check button hands a valid number to checkLotteryInput, which tests the prize tiers
 * in a fixed order and records the winning tier and its position in instance fields.
 * showDialogResult and setLinearAward read those fields, and closing the dialog adds the number to
 * the static history. Picking a date in the spinner either copies the cached latest results from
 * SplashScreen2 or downloads that date's JSON with loadDateSelect.
 */
package com.x3.lottery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.x3.custom.CustomTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentGovernmentCheck extends Fragment {
	
	/**
	 * Set in onActivityCreated and cast to Activity wherever rows are inflated, so every
	 * row-building method needs onActivityCreated to have run first.
	 */
	static Context context;
	/**
	 * History of checked tickets. It is static, so it outlives each new instance of this fragment.
	 * It is kept in step with listInputLotCheckCt, which holds only the numbers and is used to
	 * detect duplicates.
	 */
	public static ArrayList<LotteryCatalogCheck> listInputLotCheck = new ArrayList<LotteryCatalogCheck>();
	public static ArrayList<String> listInputLotCheckCt = new ArrayList<String>();
	
	/**
	 * Numbers of the tier that matched. setLinearAward picks its layout from the size: 1 for first
	 * prize, 2 for the neighbours of first prize, otherwise rows of five.
	 */
	private ArrayList<String> listAward = new ArrayList<String>();
	private ArrayList<String> listAward3No = new ArrayList<String>();
	
	private CustomTextView tv_lucky_award;
	private CustomTextView tv_money_award;
	private EditText et_input_check;
	
	private Editable inputLot;
	
	/**
	 * 1-based position of the match inside the matched tier list, counted by the search loops in
	 * checkLotteryInput.
	 */
	private int focusAward = 0;
	/**
	 * Becomes true at the first tier that matches, and every later tier test is then skipped.
	 */
	private boolean checkYes = false;
	
	/**
	 * Each of the three markers holds either "awardno" or a tier key. Both display methods branch
	 * on these strings, so the keys must match the literals compared there.
	 */
	private String award = "";
	private String award2no = "";
	private String award3no = "";
	
	/**
	 * 1-based position of the three-digit tail match, used to choose which of the four columns to
	 * highlight.
	 */
	private int focusAward3no = 0;
	
    private View view;
    private Dialog dialogResult;
    private ProgressDialog progress;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no container no view is inflated, and the methods that use view would then fail in
		// onActivityCreated.
		if (container == null) {
            return null;
        }
		view = inflater.inflate(R.layout.content_government_check, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		context = getActivity();
		// Updates the host activity's static menu state before the title menu is refreshed.
		FragmentChangeActivity.LOTBANK = 1;

    	FragmentChangeActivity.SET_MENU_SELECT = "check";
    	FragmentChangeActivity.setActiveTitleMenu();
    	
    	// Drops earlier "gCheck" entries and pushes a new one, removing from strPage and storyPage
    	// at the same index so the two page-stack lists stay aligned.
    	for(int i=0; i<FragmentChangeActivity.strPage.size(); i++){
    		if(FragmentChangeActivity.strPage.get(i) == "gCheck"){
    			FragmentChangeActivity.strPage.remove(i);
    			FragmentChangeActivity.storyPage.remove(i);
    		}
    	}
    	FragmentChangeActivity.strPage.add("gCheck");
    	FragmentChangeActivity.storyPage.add(new ContentGovernmentCheck());
		
		// submitCheckLottery binds et_input_check, so it must run before the prefill below uses
		// that field.
		addItemsOnSpinner();
		setListInputCheck();
		submitCheckLottery();
		
		// A number handed over through SplashScreen2.num_check is checked at once, without the
		// six-character test that the check button applies.
		if(SplashScreen2.num_check != null){
			et_input_check.setText(SplashScreen2.num_check.toString()+"");
			inputLot = et_input_check.getText();
			checkLotteryInput();
		}
	}
	
	private void addItemsOnSpinner() {

		Spinner spinner = (Spinner) view.findViewById(R.id.spn_date_check);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.spinner_layout, SplashScreen2.listDateDe);
		adapter.setDropDownViewResource(R.layout.spinner_layout);
		spinner.setAdapter(adapter);
		// select the saved date position
		spinner.setSelection(ContentGovernmentMain.spn_select_date);
		spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());

	}
	
	private void submitCheckLottery(){
		et_input_check = (EditText)view.findViewById(R.id.et_input_check);
		tv_lucky_award = (CustomTextView)view.findViewById(R.id.tv_lucky_award);
		tv_money_award = (CustomTextView)view.findViewById(R.id.tv_money_award);
		Button bt_check = (Button)view.findViewById(R.id.bt_check);
		bt_check.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The length test protects checkLotteryInput, whose tail checks call substring(4)
				// and substring(3). For "123456" these give "56" and "456".
				inputLot = et_input_check.getText();
				if(inputLot.length() != 6){
					AlertDialog.Builder alertbox = new AlertDialog.Builder(context);
					alertbox.setMessage("  กรอกเลขสลากให้ครบ 6 ตัว");
					alertbox.setPositiveButton("ตกลง",null);
					alertbox.show();
				}else{
					checkLotteryInput();
				}			
				

			}
		});
		
		Button bt_clear_list = (Button)view.findViewById(R.id.bt_clear_list);
		bt_clear_list.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				et_input_check.setText("");
				// removeAll of a list with itself empties it. Both lists are cleared together so
				// they stay in step, and then the empty history is redrawn.
				listInputLotCheck.removeAll(listInputLotCheck);
				listInputLotCheckCt.removeAll(listInputLotCheckCt);
				setListInputCheck();

			}
		});
		
	}
	
	private void checkLotteryInput(){
		
		// A fresh list is needed because the lower tiers replace listAward with the shared
		// ContentGovernmentMain lists themselves. Adding the first-prize number to one of those
		// would change them.
		listAward = new ArrayList<String>();
		
		// Every marker is reset, so a result from a previous check cannot carry into this one.
		checkYes = false;
		award = "awardno";
		award2no = "awardno";
		award3no = "awardno";
		
		if(checkYes == false){
			// The tiers are tried in order: first prize, its neighbours, second to fifth, last two
			// digits, then last three digits. The first hit wins, so a number matching both first
			// prize and the two-digit tail reports only first prize.
			if(ContentGovernmentMain.award1st.equals(inputLot.toString())){
				checkYes = true;
				listAward.add(ContentGovernmentMain.award1st);
				award = "award1st";
			}
		}
		
		if(checkYes == false){
			focusAward = 0;
			// focusAward is incremented before the compare, which makes it 1-based. A match at i =
			// 6 leaves focusAward at 7.
			for(int i =0 ;i<ContentGovernmentMain.award1stNear.size(); i++ ){
				focusAward ++;
				if(ContentGovernmentMain.award1stNear.get(i).equals(inputLot.toString())){
					checkYes = true;
					// listAward now refers to the shared tier list itself rather than a copy.
					// setLinearAward only reads it.
					listAward = ContentGovernmentMain.award1stNear;
					award = "award1stNear";
					break;
				}
			}
		}
		
		if(checkYes == false){
			focusAward = 0;
			for(int i =0 ;i<ContentGovernmentMain.award2nd.size(); i++ ){
				focusAward ++;
				if(ContentGovernmentMain.award2nd.get(i).equals(inputLot.toString())){
					checkYes = true;
					listAward = ContentGovernmentMain.award2nd;
					award = "award2nd";
					break;
				}
			}
		}
		
		if(checkYes == false){
			focusAward = 0;
			for(int i =0 ;i<ContentGovernmentMain.award3rd.size(); i++ ){
				focusAward ++;
				if(ContentGovernmentMain.award3rd.get(i).equals(inputLot.toString())){
					checkYes = true;
					listAward = ContentGovernmentMain.award3rd;
					award = "award3rd";
					break;
				}
			}
		}
		
		if(checkYes == false){
			focusAward = 0;
			for(int i =0 ;i<ContentGovernmentMain.award4th.size(); i++ ){
				focusAward ++;
				if(ContentGovernmentMain.award4th.get(i).equals(inputLot.toString())){
					checkYes = true;
					listAward = ContentGovernmentMain.award4th;
					award = "award4th";
					break;
				}
			}
		}
		
		if(checkYes == false){
			focusAward = 0;
			for(int i =0 ;i<ContentGovernmentMain.award5th.size(); i++ ){
				focusAward ++;
				if(ContentGovernmentMain.award5th.get(i).equals(inputLot.toString())){
					checkYes = true;
					listAward = ContentGovernmentMain.award5th;
					award = "award5th";
					break;
				}
			}
		}
		
		if(checkYes == false){
			// The two-digit prize compares the last two of the six characters. For "123456" that
			// is "56".
			if(ContentGovernmentMain.award2number.equals(inputLot.toString().substring(4))){
				checkYes = true;
				award2no = "award2no";
			}
		}
		
		// The two-digit test runs first and sets checkYes, so at most one of award2no and award3no
		// can ever be set.
		if(checkYes == false){
			focusAward3no = 0;
			for(int i =0 ;i<ContentGovernmentMain.award3number.size(); i++ ){
				focusAward3no ++;
				if(ContentGovernmentMain.award3number.get(i).equals(inputLot.toString().substring(3))){
					checkYes = true;
					listAward3No = ContentGovernmentMain.award3number;
					award3no = "award3no";
					break;
				}
			}
		}
		
		// The dialog opens whether or not anything matched.
		showDialogResult();
	}
	
	private void showDialogResult(){
		// A new title-less dialog is built on each check, and its close button is wired below.
		dialogResult = new Dialog(getActivity());
        dialogResult.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogResult.setContentView(R.layout.dialog_government_check);
        
        ImageView dl_img = (ImageView)dialogResult.findViewById(R.id.dl_img);
        CustomTextView dl_numlot = (CustomTextView)dialogResult.findViewById(R.id.dl_numlot);
        CustomTextView dl_date = (CustomTextView)dialogResult.findViewById(R.id.dl_date);
        CustomTextView dl_result = (CustomTextView)dialogResult.findViewById(R.id.dl_result);
        CustomTextView dl_description = (CustomTextView)dialogResult.findViewById(R.id.dl_description);
        CustomTextView dl_award1 = (CustomTextView)dialogResult.findViewById(R.id.dl_award1);
        CustomTextView dl_award2 = (CustomTextView)dialogResult.findViewById(R.id.dl_award2);
        CustomTextView dl_award3 = (CustomTextView)dialogResult.findViewById(R.id.dl_award3);
        CustomTextView dl_money = (CustomTextView)dialogResult.findViewById(R.id.dl_money);
        
        
        dl_numlot.setText(inputLot.toString()+"");
        
        dl_date.setText(SplashScreen2.selecteDateDe+"");
        
        // On a miss only the image and texts change. The award and amount fields keep their layout
        // defaults.
        if(checkYes == false){
        	dl_img.setBackgroundResource(R.drawable.img_dl_no);
        	dl_result.setText("ขอแสดงความเสียใจด้วย");
        	dl_description.setPadding(0, 10, 0, 0);
        	dl_description.setText("คุณไม่ถูกเลขสลากกินแบ่งรัฐบาล");
        	dl_description.setTextColor(Color.parseColor("#EE0000"));
        }else{
        	dl_img.setBackgroundResource(R.drawable.img_dl_yes);
        	dl_result.setText("ขอแสดงความยินดีด้วย");
        	dl_description.setText("คุณถูกเลขสลากกินแบ่งรัฐบาล");
        	dl_award2.setText("รางวัลละ");
        	dl_award3.setText("บาท");
        	
        	// Each tier shows a fixed amount written as text here; nothing is taken from the
        	// downloaded data.
        	if(award.equals("award1st")){
        		dl_award1.setText("รางวัลที่ 1");
            	dl_money.setText("2,000,000");
        	}else if(award.equals("award1stNear")){
        		dl_award1.setText("รางวัลข้างเคียง"+"รางวัลที่ 1");
            	dl_money.setText("50,000");
        	}else if(award.equals("award2nd")){
        		dl_award1.setText("รางวัลที่ 2");
            	dl_money.setText("100,000");
        	}else if(award.equals("award3rd")){
        		dl_award1.setText("รางวัลที่ 3");
            	dl_money.setText("40,000");
        	}else if(award.equals("award4th")){
        		dl_award1.setText("รางวัลที่ 4");
            	dl_money.setText("20,000");
        	}else if(award.equals("award5th")){
        		dl_award1.setText("รางวัลที่ 5");
            	dl_money.setText("10,000");
        	}else{
        		// At most one of these two markers is set, so only one of these branches fills the
        		// award text.
        		if(award3no.equals("award3no")){
        			dl_award1.setText("รางวัลเลขท้าย 3 ตัว");
                	dl_money.setText("2,000");
        		}
        		if(award2no.equals("award2no")){
        			dl_award1.setText("รางวัลเลขท้าย 2 ตัว");
                	dl_money.setText("1,000");
        		}
        	}
        }
        
        Button bt_close = (Button)dialogResult.findViewById(R.id.dl_close);
        // Closing the dialog records the number once. A number already in listInputLotCheckCt is
        // skipped, even if it was checked under another date. Status is stored as the text "true"
        // or "false", which setListInputCheck compares against.
        bt_close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogResult.cancel();
				
				if(listInputLotCheckCt.contains((inputLot.toString()))){
					
				}else{
					LotteryCatalogCheck objListCheck = new LotteryCatalogCheck();
					objListCheck.number_lottery = (inputLot.toString());
					objListCheck.date_lottery = SplashScreen2.selecteDateDe;
					objListCheck.status_lottery = checkYes+"";
					
					listInputLotCheck.add(objListCheck);
					
					listInputLotCheckCt.add(inputLot.toString());
				}
				// Clearing num_check stops a recreated fragment from re-checking the same
				// handed-over number.
				SplashScreen2.num_check = null;
				et_input_check.setText("");
				setLinearAward();
				setListInputCheck();
			}
		});
        
        dialogResult.show();
	}
	
	/**
	 * Rebuilds the summary panel from the markers and positions left by the most recent
	 * checkLotteryInput, so it must run after a check.
	 */
	private void setLinearAward(){
		
		LinearLayout list_lucky_award = (LinearLayout)view.findViewById(R.id.list_lucky_award);
		list_lucky_award.removeAllViews();
		
		if(checkYes == false){
			tv_lucky_award.setText("ไม่ถูกรางวัล");
			tv_money_award.setText("งวดหน้าเอาใหม่!!");
		}else{
			if(award.equals("award1st")){
				tv_lucky_award.setText("รางวัลที่ 1");
				tv_money_award.setText("มี 1 รางวัล "+"รางวัลละ 2,000,000 บาท");
			}else if(award.equals("award1stNear")){
				tv_lucky_award.setText("รางวัลข้างเคียง "+"รางวัลที่ 1");
				tv_money_award.setText("มี 2 รางวัล "+"รางวัลละ 50,000 บาท");
			}else if(award.equals("award2nd")){
				tv_lucky_award.setText("รางวัลที่ 2");
				tv_money_award.setText("มี 5 รางวัล "+"รางวัลละ 100,000"+"บาท");
			}else if(award.equals("award3rd")){
				tv_lucky_award.setText("รางวัลที่ 3");
				tv_money_award.setText("มี 10 รางวัล "+"รางวัลละ 40,000 บาท");
			}else if(award.equals("award4th") ){
				tv_lucky_award.setText("รางวัลที่ "+" 4");
				tv_money_award.setText("มี 50 รางวัล "+"รางวัลละ 20,000 บาท");
			}else if(award.equals("award5th")){
				tv_lucky_award.setText("รางวัลที่ 5");
				tv_money_award.setText("มี 100 รางวัล "+"รางวัลละ 10,000"+" บาท");
			}else if(award3no.equals("award3no")){
				tv_lucky_award.setText("รางวัลเลขท้าย 3 ตัว");
				tv_money_award.setText("รางวัลละ 2,000 บาท");
			}else if(award2no.equals("award2no")){
				tv_lucky_award.setText("รางวัลเลขท้าย 2 ตัว");
				tv_money_award.setText("รางวัลละ 1,000"+" บาท");
			}
			
			// The three-digit row shows the first four entries of listAward3No and highlights
			// column focusAward3no, from 1 to 4. It needs at least four entries.
			if(award3no.equals("award3no")){
                View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_list_result_award3no, null);
                
                CustomTextView ctv_col1 = (CustomTextView)rowView.findViewById(R.id.col_1);
        		CustomTextView ctv_col2 = (CustomTextView)rowView.findViewById(R.id.col_2);
        		CustomTextView ctv_col3 = (CustomTextView)rowView.findViewById(R.id.col_3);
        		CustomTextView ctv_col4 = (CustomTextView)rowView.findViewById(R.id.col_4);
        		CustomTextView ctv_col5 = (CustomTextView)rowView.findViewById(R.id.col_5);
        		
        		ctv_col1.setText(""+listAward3No.get(0));
        		ctv_col2.setText(""+listAward3No.get(1));
        		ctv_col3.setText(""+listAward3No.get(2));
        		ctv_col4.setText(""+listAward3No.get(3));
        		
        		switch (focusAward3no) {
				case 1:
					ctv_col1.setBackgroundResource(R.drawable.focus_award_rounded_corners);
					break;
				case 2:
					ctv_col2.setBackgroundResource(R.drawable.focus_award_rounded_corners);
					break;
				case 3:
					ctv_col3.setBackgroundResource(R.drawable.focus_award_rounded_corners);
					break;

				case 4:
					ctv_col4.setBackgroundResource(R.drawable.focus_award_rounded_corners);
					break;
					
				default:
					break;
				}
        		
        		list_lucky_award.addView(rowView);
			}else if(award2no.equals("award2no")){
				
				View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_list_result_award1, null);
                
        		CustomTextView col_award = (CustomTextView)rowView.findViewById(R.id.col_award);
            	
        		// Shows the matched tail, the last two characters of the checked number.
        		col_award.setText(""+inputLot.toString().substring(4));
        		col_award.setBackgroundResource(R.drawable.focus_award_rounded_corners);
        		
        		list_lucky_award.addView(rowView);
				
			}
			
			// Start index in listAward of the current row of five.
			int count = 0;
			
			// For a tail win listAward is still the empty list made in checkLotteryInput. With
			// size 0 the else branch runs, and its loop adds no rows.
			if(listAward.size() == 1){
				 View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_list_result_award1, null);
	                
	        		CustomTextView col_award = (CustomTextView)rowView.findViewById(R.id.col_award);
	            	
	        		col_award.setText(""+listAward.get(0));
	        		col_award.setBackgroundResource(R.drawable.focus_award_rounded_corners);
	        		
	        		list_lucky_award.addView(rowView);
				
			}else if(listAward.size() == 2){
				View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_list_result_award1near, null);
                
        		CustomTextView col_near1 = (CustomTextView)rowView.findViewById(R.id.col_near1);
        		CustomTextView col_near2 = (CustomTextView)rowView.findViewById(R.id.col_near2);
        		
        		col_near1.setText(""+listAward.get(0));
        		col_near2.setText(""+listAward.get(1));
        		
        		// A focusAward of 1 means the first neighbour matched; any other value highlights
        		// the second.
        		if(focusAward == 1){
        			col_near1.setBackgroundResource(R.drawable.focus_award_rounded_corners);
        		}else{
        			col_near2.setBackgroundResource(R.drawable.focus_award_rounded_corners);
        		}
        		
        		list_lucky_award.addView(rowView);
			}else{
				// five numbers per row; highlight the matched one
				for(int i=0; i< listAward.size()/5; i++){
	
					// The loop runs size/5 times with integer division, so entries past the last
					// full group of five are not shown. Ten entries give two rows.
					View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_list_result_award, null);

					CustomTextView ctv_col1 = (CustomTextView)rowView.findViewById(R.id.col_1);
					CustomTextView ctv_col2 = (CustomTextView)rowView.findViewById(R.id.col_2);
					CustomTextView ctv_col3 = (CustomTextView)rowView.findViewById(R.id.col_3);
					CustomTextView ctv_col4 = (CustomTextView)rowView.findViewById(R.id.col_4);
					CustomTextView ctv_col5 = (CustomTextView)rowView.findViewById(R.id.col_5);

					ctv_col1.setText(""+listAward.get(count+0));
					ctv_col2.setText(""+listAward.get(count+1));
					ctv_col3.setText(""+listAward.get(count+2));
					ctv_col4.setText(""+listAward.get(count+3));
					ctv_col5.setText(""+listAward.get(count+4));
					
					// The match lies in row (focusAward-1)/5 and column focusAward%5, where 0
					// means the fifth column. With focusAward 7 that is row 1, column 2. With 10
					// it is row 1, column 5.
					if(i == ((focusAward-1)/5)){
					switch (focusAward%5) {
					case 0:
						ctv_col5.setBackgroundResource(R.drawable.focus_award_rounded_corners);
						break;
					case 1:
						ctv_col1.setBackgroundResource(R.drawable.focus_award_rounded_corners);
						break;
					case 2:
						ctv_col2.setBackgroundResource(R.drawable.focus_award_rounded_corners);
						break;
					case 3:
						ctv_col3.setBackgroundResource(R.drawable.focus_award_rounded_corners);
						break;
					case 4:
						ctv_col4.setBackgroundResource(R.drawable.focus_award_rounded_corners);
						break;

					default:
						break;
					}
					}
					
					list_lucky_award.addView(rowView);
					
					count += 5;
					
				}
			}
		}
	}
	
	/**
	 * Redraws the history panel from listInputLotCheck alone. Any list change must be followed by
	 * this call to appear on screen.
	 */
	private void setListInputCheck(){
		LinearLayout list_check_lottery = (LinearLayout)view.findViewById(R.id.list_check_lottery);
		list_check_lottery.removeAllViews();
		
		int i;
		if(listInputLotCheck.size() != 0){
		// newest entry first
		i = listInputLotCheck.size();
		// k counts up while i counts down from size-1, so the newest entry is drawn first. With
		// three entries i reads 2, 1, 0.
		for(int k=0; k<listInputLotCheck.size(); k++){
			i -= 1;
			 View rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_list_check_lottery, null);
			 
			 LinearLayout li_row = (LinearLayout)rowView.findViewById(R.id.row_list);
             CustomTextView tv_lottery = (CustomTextView)rowView.findViewById(R.id.tv_lottery);
             CustomTextView tv_date = (CustomTextView)rowView.findViewById(R.id.tv_date);
             CustomTextView tv_status = (CustomTextView)rowView.findViewById(R.id.tv_status);
             
             // Even k shades rows 1, 3, 5 as displayed, using a colour with an alpha byte in front
             // of RGB.
             if(k%2==0){
            	 li_row.setBackgroundColor(Color.parseColor("#33b7b7b7"));
             }

             tv_lottery.setText(""+listInputLotCheck.get(i).number_lottery);
             tv_date.setText(""+listInputLotCheck.get(i).date_lottery);
             if(listInputLotCheck.get(i).status_lottery.equals("true")){
            	 tv_status.setText("ถูกรางวัล");
            	 tv_status.setTextColor(Color.parseColor("#3ADA00"));
             }else{
            	 tv_status.setText("ไม่ถูก");
            	 tv_status.setTextColor(Color.parseColor("#fd0208"));
             }
             
             list_check_lottery.addView(rowView);
		}
		}
	}
	
	/**
	 * The progress dialog must exist before execute, because loadDateSelect shows it in
	 * onPreExecute and dismisses it in onPostExecute.
	 */
	private void getDataDateSelect(){
		progress = new ProgressDialog (getActivity());

		progress.setTitle("Connecting..."); 

		progress.setMessage("Please wait."); 

		progress.setCancelable(false);

		progress.setIndeterminate(true); 

		progress.setCanceledOnTouchOutside(false);

		new loadDateSelect().execute();
	}
	
	private class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener
	{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			// listDateEn and listDateDe are read at the same index, so the two lists must stay
			// parallel.
			int selectedPosition = parent.getSelectedItemPosition();

			SplashScreen2.selecteDateEn = SplashScreen2.listDateEn.get(selectedPosition);
			SplashScreen2.selecteDateDe = SplashScreen2.listDateDe.get(selectedPosition);
			
			ContentGovernmentMain.spn_select_date = selectedPosition;
						
			// A date other than date_round is downloaded. The current round is refilled from the
			// "_last" copies held by SplashScreen2, with no network call.
			if(!(SplashScreen2.date_round.equals(SplashScreen2.selecteDateEn))){
				
				getDataDateSelect();
				
			}else{
				ContentGovernmentMain.award1st =  SplashScreen2.award1st_last;
				ContentGovernmentMain.award2number =  SplashScreen2.award2number_last;
				
				// The shared lists are cleared and refilled in place, so anything holding a
				// reference to them, including listAward, sees the new contents.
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
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}

	}
	
	
	public class loadDateSelect extends AsyncTask<Void, Void, Void>
    {  
    	private JSONObject json; 
    	/**
    	 * Set on the background thread and read in onPostExecute after the task completes.
    	 */
    	boolean connectionError = false;

		@Override
        protected void onPreExecute() { 
            super.onPreExecute(); 
            progress.show();
        }
        @Override
        protected Void doInBackground(Void... params){ 
        		
            	// load the results of the selected date
	        	String url = "http://lottery-data.example:3000/data/"+"lottery"+
	        			          
	        			          "_"+SplashScreen2.selecteDateEn+".json";
	        	// IO, runtime and JSON failures all count as a connection error and leave json
	        	// null.
	        	try {
	        		json = ReadJson.readJsonObjectFromUrl(url);
	        	} catch (IOException e) {
	        		connectionError = true;
	        		e.printStackTrace();
	        	} catch (RuntimeException e) {
	        		connectionError = true;
	        		e.printStackTrace();
	        	} catch (JSONException e) {
	        		connectionError = true;
	        		e.printStackTrace();
	        	}
            
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result) { 
            super.onPostExecute(result);
            
            Log.v("connection update Error", ""+connectionError);
            
            // award1st and award2number are assigned before the arrays are read. A missing array
            // key therefore leaves those two updated while the lists keep the previous date's
            // numbers.
            if(connectionError == false){
            	if(json != null)
                {
                          
                	try
                    { 	            		            		
		            	// get information content        	 
		            	JSONObject content = json.getJSONObject("content");
		            	
		            	ContentGovernmentMain.award1st = content.getString("award1st");	
		        		ContentGovernmentMain.award2number = content.getString("award2number");		
		        		
		        		// get information award1stNear , award2nd , award3rd , award4th , award5th , award3number
		        		JSONArray award1stNear = content.getJSONArray("award1stNear");			
		        		JSONArray arrAward2nd = content.getJSONArray("award2nd");
		        		JSONArray arrAward3rd = content.getJSONArray("award3rd");			
		        		JSONArray arrAward4th = content.getJSONArray("award4th");			
		        		JSONArray arrAward5th = content.getJSONArray("award5th");			
		        		JSONArray arrAward3number = content.getJSONArray("award3number");
		        		
		        		// remove list award
		        		ContentGovernmentMain.award1stNear.removeAll(ContentGovernmentMain.award1stNear);
		        		ContentGovernmentMain.award2nd.removeAll(ContentGovernmentMain.award2nd);
		        		ContentGovernmentMain.award3rd.removeAll(ContentGovernmentMain.award3rd);
		        		ContentGovernmentMain.award4th.removeAll(ContentGovernmentMain.award4th);
		        		ContentGovernmentMain.award5th.removeAll(ContentGovernmentMain.award5th);
		        		ContentGovernmentMain.award3number.removeAll(ContentGovernmentMain.award3number);
		        		
		        		for(int i=0; i < award1stNear.length(); i++){
		        			ContentGovernmentMain.award1stNear.add(award1stNear.getString(i));	
		                }
		        		
		        		for(int i=0; i < arrAward2nd.length(); i++){
		        			ContentGovernmentMain.award2nd.add(arrAward2nd.getString(i));
		                }
		        		
		        		for(int i=0; i < arrAward3rd.length(); i++){
		        			ContentGovernmentMain.award3rd.add(arrAward3rd.getString(i));
		                }
		        		
		        		for(int i=0; i < arrAward4th.length(); i++){
		        			ContentGovernmentMain.award4th.add(arrAward4th.getString(i));
		                }
		        		
		        		for(int i=0; i < arrAward5th.length(); i++){
		        			ContentGovernmentMain.award5th.add(arrAward5th.getString(i));					
		                }
		        		
		        		for(int i=0; i < arrAward3number.length(); i++){
		        			ContentGovernmentMain.award3number.add(arrAward3number.getString(i));					
		                }   		        		

                    }catch (JSONException e){ e.printStackTrace();}
                }
                else
                {
                 
                	Log.v("json null", "date null");
                }
            	
            }else if(getActivity() != null){
            	progress.dismiss();
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            	builder.setMessage("เชื่อมต่อไม่ได้")
				       .setCancelable(false)
				       .setPositiveButton("โหลดใหม่", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				        	   getDataDateSelect();
				           }
				       })
				       .setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				           }
				       });
            	builder.show();
            }
            // Dismisses the progress dialog on every path, including success and null json.
            progress.dismiss();
        }
    }
	
	  /**
	   * Swaps the main content only when hosted by FragmentChangeActivity. It does nothing once
	   * the fragment is detached.
	   */
	  private void switchFragment(Fragment fragment) {
	        if (getActivity() == null)
	            return;
	         
	        if (getActivity() instanceof FragmentChangeActivity) {
	            FragmentChangeActivity fca = (FragmentChangeActivity) getActivity();
	            fca.switchContent(fragment);
	        }
	    }
	 
}
