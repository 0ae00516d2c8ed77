/*
 * Holds one record of id, category id, code and text that Gson reads from the contact-details
 * response, with each field bound to a JSON key through @SerializedName. Each value is a String
 * with a plain setter and a with-method that returns the same instance for chaining.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Relationship {

	/**
	 * Keys are matched case-sensitively, so a response that spells the key "commonDataId" leaves
	 * this field null.
	 */
	@SerializedName("CommonDataId")
	@Expose
	private String commonDataId;
	@SerializedName("CommonDataCategoryId")
	@Expose
	private String commonDataCategoryId;
	@SerializedName("CommonDataCode")
	@Expose
	private String commonDataCode;
	@SerializedName("CommonData")
	@Expose
	private String commonData;

	public String getCommonDataId() {
		return commonDataId;
	}

	public void setCommonDataId(String commonDataId) {
		this.commonDataId = commonDataId;
	}

	/**
	 * Returns this, not a copy, so chained with-calls all modify the one object.
	 */
	public Relationship withCommonDataId(String commonDataId) {
		this.commonDataId = commonDataId;
		return this;
	}

	public String getCommonDataCategoryId() {
		return commonDataCategoryId;
	}

	public void setCommonDataCategoryId(String commonDataCategoryId) {
		this.commonDataCategoryId = commonDataCategoryId;
	}

	public Relationship withCommonDataCategoryId(String commonDataCategoryId) {
		this.commonDataCategoryId = commonDataCategoryId;
		return this;
	}

	public String getCommonDataCode() {
		return commonDataCode;
	}

	public void setCommonDataCode(String commonDataCode) {
		this.commonDataCode = commonDataCode;
	}

	public Relationship withCommonDataCode(String commonDataCode) {
		this.commonDataCode = commonDataCode;
		return this;
	}

	public String getCommonData() {
		return commonData;
	}

	public void setCommonData(String commonData) {
		this.commonData = commonData;
	}

	public Relationship withCommonData(String commonData) {
		this.commonData = commonData;
		return this;
	}

}
