/*
 * Holds a String, long, int, float and double behind getters and setters, plus two read-only
 * Strings, one never assigned and one preset to the text "null".
 */
package com.valsarix.web.beans;

/**
 * A plain bean that DataHandlingUtils' demo fills and reads.
 */
public class TestObject {

	private String stringValue;
	/**
	 * Primitive fields start at 0 or 0.0 until their setters run.
	 */
	private long longValue;
	private int intValue;
	private float floatValue;
	private double doubleValue;
	private String nullValue;
	/**
	 * The four-character text "null", not a null reference, so it is non-null unlike nullValue,
	 * although both print as null.
	 */
	private String stringNullValue = "null";

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public long getLongValue() {
		return longValue;
	}

	public void setLongValue(long longValue) {
		this.longValue = longValue;
	}

	public int getIntValue() {
		return intValue;
	}

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public float getFloatValue() {
		return floatValue;
	}

	public void setFloatValue(float floatValue) {
		this.floatValue = floatValue;
	}

	public double getDoubleValue() {
		return doubleValue;
	}

	public void setDoubleValue(double doubleValue) {
		this.doubleValue = doubleValue;
	}

	public String getNullValue() {
		return nullValue;
	}

	public String getStringNullValue() {
		return stringNullValue;
	}
}
