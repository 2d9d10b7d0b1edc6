/*
 * Mutable holder pairing a text value with an int position and an int chooseType, which start as
 * an empty string, 0 and -1 until set.
 */
package com.evviria.evviria.bean;

public class MyListViewItem {
	private String data = "";
	private int position = 0;
	private int chooseType = -1;

	public int getChooseType() {
		return chooseType;
	}

	public void setChooseType(int chooseType) {
		this.chooseType = chooseType;
	}

	public String getData() {
		return data;
	}

	public int getPosition() {
		return position;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
