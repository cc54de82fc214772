/*
 * Holds one draw's prize numbers as public mutable statics, which any code can read or replace,
 * along with the spinner position. Nothing here loads, checks or copies them.
 */
package com.x3.lottery;

import java.util.ArrayList;

/**
 * The draw that the results and check pages share, and the spinner position they both restore.
 */
public class ContentGovernmentMain {

	public static String award1st = "";
	public static String award2number = "";
	public static ArrayList<String> award1stNear = new ArrayList<String>();
	public static ArrayList<String> award2nd = new ArrayList<String>();
	public static ArrayList<String> award3rd = new ArrayList<String>();
	public static ArrayList<String> award4th = new ArrayList<String>();
	public static ArrayList<String> award5th = new ArrayList<String>();
	/**
	 * CheckTest replaces award1st, award2number and this list directly, and the check page then
	 * judges numbers against those values.
	 */
	public static ArrayList<String> award3number = new ArrayList<String>();

	/**
	 * Launch in the tests resets this index to 0, so a date picked in one test does not carry into
	 * the next.
	 */
	public static int spn_select_date = 0;
}
