/*
 * Contract for an activity that hosts a SlidingMenu: it supplies the view shown behind the
 * content, exposes the menu, and switches between the content and the menus on request.
 */
package com.eltetor.app.view.slidingmenu.lib.app;

import android.view.View;
import android.view.ViewGroup;

import com.eltetor.app.view.slidingmenu.lib.SlidingMenu;

public interface SlidingActivityBase {
	
	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);
	
	public void setBehindContentView(View view);
	
	public void setBehindContentView(int resID);
	
	public SlidingMenu getSlidingMenu();
	
	public void showContent();
	
	public void showMenu();
	
	public void showSecondaryMenu();
	
	public void toggle();

	public void setSlidingActionBarEnabled(boolean b);

}
