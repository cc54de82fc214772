/*
 * Simple pair of strings, LotteryAdd and DateOldNext, each with a getter and setter and no checks.
 */
package com.x3.lottery;

public class ObjAddLottery {


	String LotteryAdd;
	String DateOldNext;
	
	public String getLotteryAdd() {
		return LotteryAdd;
	}
	public void setLotteryAdd(String lotteryAdd) {
		LotteryAdd = lotteryAdd;
	}
	public String getDateOldNext() {
		return DateOldNext;
	}
	public void setDateOldNext(String dateOldNext) {
		DateOldNext = dateOldNext;
	}
}
