/*
 * Holds one delivery address as private fields with plain setters and getters that store and
 * return values unchanged. Two naming sets sit side by side: shippingName, shippingSex and
 * shippingTelephone describe the recipient, while userName is a separate field. The tip fields,
 * tipDistrict, tipCity, tipId, tipName, tipLocation and tipAddress, are plain Strings stored apart
 * from address, and nothing here keeps them consistent. The class is Serializable because Orders
 * embeds it.
 */
package com.solrorel.shq.bean.departmentstore;

import java.io.Serializable;

public class ShippingAddress implements Serializable{

	private String shippingAddressId;

	private String address;

	private String userName;

	private String shippingName;

	private String shippingSex;

	private String shippingTelephone;

	/**
	 * An unset bDefault reads as false. Its accessors are getBDefault and setBDefault rather than
	 * an is-prefixed getter.
	 */
	private boolean bDefault;

	private String tipDistrict;

	private String tipCity;

	private String tipId;

	private String tipName;

	/**
	 * tipLocation is kept as one String, so any coordinates it holds must be parsed by the caller.
	 */
	private String tipLocation;

	private String tipAddress;

	public void setShippingAddressId(String shippingAddressId) {
		this.shippingAddressId = shippingAddressId;
	}

	public String getShippingAddressId() {
		return shippingAddressId;
	}

	/**
	 * address is independent of tipAddress; setting one never updates the other.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setShippingName(String shippingName) {
		this.shippingName = shippingName;
	}

	public String getShippingName() {
		return shippingName;
	}

	public void setShippingSex(String shippingSex) {
		this.shippingSex = shippingSex;
	}

	public String getShippingSex() {
		return shippingSex;
	}

	public void setShippingTelephone(String shippingTelephone) {
		this.shippingTelephone = shippingTelephone;
	}

	public String getShippingTelephone() {
		return shippingTelephone;
	}

	public void setBDefault(boolean bDefault) {
		this.bDefault = bDefault;
	}

	public boolean getBDefault() {
		return bDefault;
	}

	public void setTipDistrict(String tipDistrict) {
		this.tipDistrict = tipDistrict;
	}

	public String getTipDistrict() {
		return tipDistrict;
	}

	public void setTipCity(String tipCity) {
		this.tipCity = tipCity;
	}

	public String getTipCity() {
		return tipCity;
	}

	public void setTipId(String tipId) {
		this.tipId = tipId;
	}

	public String getTipId() {
		return tipId;
	}

	public void setTipName(String tipName) {
		this.tipName = tipName;
	}

	public String getTipName() {
		return tipName;
	}

	public void setTipLocation(String tipLocation) {
		this.tipLocation = tipLocation;
	}

	public String getTipLocation() {
		return tipLocation;
	}

	public void setTipAddress(String tipAddress) {
		this.tipAddress = tipAddress;
	}

	/**
	 * Returns the stored String as is, which is null when it was never set.
	 */
	public String getTipAddress() {
		return tipAddress;
	}

}
