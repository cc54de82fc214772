/*
 * A plain holder for one news item with nine public string fields and matching getter and setter
 * pairs. ContentNewsSelect fills it by assigning eight fields directly from a JSON object and
 * never uses the accessors or sets lottery_news_remove, so that field stays null there. Each field
 * holds whatever was last assigned, with no validation.
 */
package com.x3.lotteryNewsLotded;

public class NewsListCatalog {
	
	public String lottery_news_id;
	public String lottery_news_title;
	public String lottery_news_desc;
	/**
	 * Loaded into a WebView as UTF-8 HTML.
	 */
	public String lottery_news_content;
	/**
	 * Read by dateThaiNews and timeThaiNews, which split it on 'T', so it needs a date, a 'T' and
	 * a time for both labels to work.
	 */
	public String lottery_news_createdatetime;
	public String lottery_news_modatetime;
	/**
	 * Appended to the server base to form the header image address, so it is a path rather than a
	 * full URL.
	 */
	public String lottery_news_img;
	public String lottery_news_views_count;
	public String lottery_news_remove;
	
	public String getLottery_news_id() {
		return lottery_news_id;
	}
	public void setLottery_news_id(String lottery_news_id) {
		this.lottery_news_id = lottery_news_id;
	}
	public String getLottery_news_title() {
		return lottery_news_title;
	}
	public void setLottery_news_title(String lottery_news_title) {
		this.lottery_news_title = lottery_news_title;
	}
	public String getLottery_news_desc() {
		return lottery_news_desc;
	}
	public void setLottery_news_desc(String lottery_news_desc) {
		this.lottery_news_desc = lottery_news_desc;
	}
	public String getLottery_news_content() {
		return lottery_news_content;
	}
	public void setLottery_news_content(String lottery_news_content) {
		this.lottery_news_content = lottery_news_content;
	}
	public String getLottery_news_createdatetime() {
		return lottery_news_createdatetime;
	}
	public void setLottery_news_createdatetime(String lottery_news_createdatetime) {
		this.lottery_news_createdatetime = lottery_news_createdatetime;
	}
	public String getLottery_news_modatetime() {
		return lottery_news_modatetime;
	}
	public void setLottery_news_modatetime(String lottery_news_modatetime) {
		this.lottery_news_modatetime = lottery_news_modatetime;
	}
	public String getLottery_news_img() {
		return lottery_news_img;
	}
	public void setLottery_news_img(String lottery_news_img) {
		this.lottery_news_img = lottery_news_img;
	}
	public String getLottery_news_views_count() {
		return lottery_news_views_count;
	}
	public void setLottery_news_views_count(String lottery_news_views_count) {
		this.lottery_news_views_count = lottery_news_views_count;
	}
	public String getLottery_news_remove() {
		return lottery_news_remove;
	}
	public void setLottery_news_remove(String lottery_news_remove) {
		this.lottery_news_remove = lottery_news_remove;
	}
}
