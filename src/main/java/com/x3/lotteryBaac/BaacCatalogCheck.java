/*
 * Holder for one check result with date, lot and award strings, each passed through its getter and
 * setter unchanged.
 */
package com.x3.lotteryBaac;

public class BaacCatalogCheck {

	String baac_date;
	String baac_lot;
	String baac_award;
	public String getBaac_date() {
		return baac_date;
	}
	public void setBaac_date(String baac_date) {
		this.baac_date = baac_date;
	}
	public String getBaac_lot() {
		return baac_lot;
	}
	public void setBaac_lot(String baac_lot) {
		this.baac_lot = baac_lot;
	}
	public String getBaac_award() {
		return baac_award;
	}
	public void setBaac_award(String baac_award) {
		this.baac_award = baac_award;
	}
	
}
