/*
 * A plain holder of nine string fields, each exposed both as a public field and through a getter
 * and setter pair. No accessor validates, converts or copies anything, so each field holds
 * whatever was last assigned and starts as null. Because the fields are public, callers may bypass
 * the accessors entirely, and either route changes the same value.
 */
package com.x3.lotteryNewsLotded;

public class LotdedListCatalog {
	
	/**
	 * Every value, including the count and date-time fields, is stored as text; any parsing is
	 * left to the code that reads it.
	 */
	public String lottery_tded_id;
	public String lottery_tded_title;
	public String lottery_tded_desc;
	public String lottery_tded_content;
	public String lottery_tded_createdatetime;
	public String lottery_tded_modatetime;
	public String lottery_tded_img;
	public String lottery_tded_views_count;
	/**
	 * Stored as a string like the others; nothing in this type interprets it.
	 */
	public String lottery_tded_remove;
	
	/**
	 * The accessors only read or write the matching field, with no side effects.
	 */
	public String getLottery_tded_id() {
		return lottery_tded_id;
	}
	public void setLottery_tded_id(String lottery_tded_id) {
		this.lottery_tded_id = lottery_tded_id;
	}
	public String getLottery_tded_title() {
		return lottery_tded_title;
	}
	public void setLottery_tded_title(String lottery_tded_title) {
		this.lottery_tded_title = lottery_tded_title;
	}
	public String getLottery_tded_desc() {
		return lottery_tded_desc;
	}
	public void setLottery_tded_desc(String lottery_tded_desc) {
		this.lottery_tded_desc = lottery_tded_desc;
	}
	public String getLottery_tded_content() {
		return lottery_tded_content;
	}
	public void setLottery_tded_content(String lottery_tded_content) {
		this.lottery_tded_content = lottery_tded_content;
	}
	public String getLottery_tded_createdatetime() {
		return lottery_tded_createdatetime;
	}
	public void setLottery_tded_createdatetime(String lottery_tded_createdatetime) {
		this.lottery_tded_createdatetime = lottery_tded_createdatetime;
	}
	public String getLottery_tded_modatetime() {
		return lottery_tded_modatetime;
	}
	public void setLottery_tded_modatetime(String lottery_tded_modatetime) {
		this.lottery_tded_modatetime = lottery_tded_modatetime;
	}
	public String getLottery_tded_img() {
		return lottery_tded_img;
	}
	public void setLottery_tded_img(String lottery_tded_img) {
		this.lottery_tded_img = lottery_tded_img;
	}
	public String getLottery_tded_views_count() {
		return lottery_tded_views_count;
	}
	public void setLottery_tded_views_count(String lottery_tded_views_count) {
		this.lottery_tded_views_count = lottery_tded_views_count;
	}
	public String getLottery_tded_remove() {
		return lottery_tded_remove;
	}
	public void setLottery_tded_remove(String lottery_tded_remove) {
		this.lottery_tded_remove = lottery_tded_remove;
	}
	
	
	
}
