/*
 * Holds one feed item: title, content, update time, category, detail URL, two thumbnail URLs and a
 * statistics string. The fields are public and also reachable through getters and setters. Only
 * getStatistics changes what it returns; every other accessor passes the value through unchanged.
 */
package com.ixrolor.mnlib;

public class YDMovie {
	public String title;
	public String content;
	public String updated;
	public String category;	
	public String detailUrl;
		
	public String thumbnailUrl;
	public String thumbnailUrl2;
	
	/**
	 * Starts as "0", but setStatistics can replace it with null or "".
	 */
	public String statistics = "0";
	
	public void setTitle(String title){
		this.title = title;
	}
	public String getTitle(){
		return title;
	}
	
	public void setContent(String content){
		this.content = content;
	}
	public String getContent(){
		return content;
	}
	public void setThumbnailUrl2(String thumbnailUrl2){
		this.thumbnailUrl2 = thumbnailUrl2;
	}
	public String getThumbnailUrl2(){
		return thumbnailUrl2;
	}
	public void setThumbnailUrl(String thumbnailUrl){
		this.thumbnailUrl = thumbnailUrl;
	}
	public String getThumbnailUrl(){
		return thumbnailUrl;
	}
	
	public void setCategory(String category){
		this.category = category;
	}
	public String getCategory(){
		return category;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public void setStatistics(String statistics){
		this.statistics = statistics;
	}
	public String getStatistics(){
		// Reads null or "" back as "0". For example, setStatistics("") leaves the field "" while
		// getStatistics() returns "0".
		return (statistics==null || statistics.equals(""))?"0":statistics;
	}
	public void setUpdated(String updated){
		this.updated = updated;
	}
	public String getUpdated(){
		return updated;
	}
	
	@Override
	public String toString() {
		// Prints the raw statistics field, so it can show null or an empty value where
		// getStatistics would give "0".
		return "[YDMovie]title("+this.title+")statistics("+this.statistics+")detailUrl("+this.detailUrl+")category("+this.category+")thumbnail("+this.thumbnailUrl+")thumbnailUrl2("+this.thumbnailUrl2+")content("+this.content+")";
	}
}
