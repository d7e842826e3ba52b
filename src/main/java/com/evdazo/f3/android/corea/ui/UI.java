/*
 * Base activity whose onCreate records the screen width in pixels and then calls three empty hooks
 * in a fixed order: set the layout and top bar, find views, then load data.
 */
package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 界面基类：创建时依次调用 setTopBarAndAction、initUIResource、initUIData
 */
public class UI extends Activity {

	/** 屏幕宽度（像素） */
	public int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Subclasses rely on this order: the layout set in setTopBarAndAction must already exist
		// when initUIResource looks up its views.
		setTopBarAndAction();
		initUIResource();
		initUIData();
	}

	public void setTopBarAndAction() {
	}

	public void initUIResource() {
	}

	public void initUIData() {
	}

	public void showToast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
}
