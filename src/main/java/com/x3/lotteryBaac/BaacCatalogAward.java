/*
 * Data holder for one saving award row: date, number, lot and group as strings, each exposed
 * through a getter and setter that store and return the value unchanged.
 */
package com.x3.lotteryBaac;

public class BaacCatalogAward {

	/**
	 * Fields are package-private, so classes in this package can also access them without the
	 * accessors.
	 */
	String saving_date;
	String saving_no;
	String saving_lot;
	String saving_group;
	public String getSaving_date() {
		return saving_date;
	}
	public void setSaving_date(String saving_date) {
		this.saving_date = saving_date;
	}
	public String getSaving_no() {
		return saving_no;
	}
	public void setSaving_no(String saving_no) {
		this.saving_no = saving_no;
	}
	public String getSaving_lot() {
		return saving_lot;
	}
	public void setSaving_lot(String saving_lot) {
		this.saving_lot = saving_lot;
	}
	public String getSaving_group() {
		return saving_group;
	}
	public void setSaving_group(String saving_group) {
		this.saving_group = saving_group;
	}

}
