/*
 * Carries one store entry's display values: id, name, a float service score, mark, monthly sales
 * count, image, arrival time, event text and a double distance. There are only plain accessors
 * with no checks. The class is Serializable, so any field added must be serializable too; today
 * every field is a primitive or a String.
 */
package com.solrorel.shq.bean.cate.newShopBean;

import java.io.Serializable;

/**
 *
 * @Description: 满意购商家列表
 */
public class NewShopDataBean implements Serializable{
private String storeID;
private String storeName;
private float servicepoint;
private String storeMark;
private int monthsale;
/**
 * Img and Distance start with capitals, so their setters assign without this.; the accessors are
 * still named setImg/getImg and setDistance/getDistance.
 */
private String Img;
private String arriveTime;
private String eventContext;	
private double Distance;

	

public void setArriveTime(String arriveTime) {
	this.arriveTime = arriveTime;
}

public String getArriveTime() {
	return arriveTime;
}

public void setImg(String img) {
	Img = img;
}

public String getImg() {
	return Img;
}

public void setMonthsale(int monthsale) {
	this.monthsale = monthsale;
}

public int getMonthsale() {
	return monthsale;
}

public void setStoreMark(String storeMark) {
	this.storeMark = storeMark;
}

public String getStoreMark() {
	return storeMark;
}

public void setServicepoint(float servicepoint) {
	this.servicepoint = servicepoint;
}

public float getServicepoint() {
	return servicepoint;
}

public void setStoreName(String storeName) {
	this.storeName = storeName;
}

public String getStoreName() {
	return storeName;
}

public void setStoreID(String storeID) {
	this.storeID = storeID;
}

public String getStoreID() {
	return storeID;
}

public void setDistance(double distance) {
	Distance = distance;
}

public double getDistance() {
	return Distance;
}

public void setEventContext(String eventContext) {
	this.eventContext = eventContext;
}

public String getEventContext() {
	return eventContext;
}

}
