/*
 * Plain holder for a lottery check entry: number, date and status strings, each stored and
 * returned unchanged by its setter and getter, with no validation.
 */
package com.x3.lottery;

public class LotteryCatalogCheck {
	/**
	 * Fields are package-private, so code in this package can also read or set them directly.
	 */
	String number_lottery;
	String date_lottery;
	String status_lottery;
	public String getNumber_lottery() {
		return number_lottery;
	}
	public void setNumber_lottery(String number_lottery) {
		this.number_lottery = number_lottery;
	}
	public String getDate_lottery() {
		return date_lottery;
	}
	public void setDate_lottery(String date_lottery) {
		this.date_lottery = date_lottery;
	}
	public String getStatus_lottery() {
		return status_lottery;
	}
	public void setStatus_lottery(String status_lottery) {
		this.status_lottery = status_lottery;
	}
	

}
