/*
 * Decodes three bitmaps once at construction, then each Draw paints them onto the shared
 * GameView.canvas, back to front: background, inventory box, navigation text. The target rects are
 * computed on the first Draw only, from the canvas size at that moment.
 */
package com.free.fellthornmanor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public class HeadsUpDisplay {
	private Bitmap txtNavi, inventoryBox, bgHUD;
	private Rect txtNavi_Rect, inventoryBox_Rect,bgHUD_Rect;
	/**
	 * Stays 0 until the first Draw lays out the rects, then 1 so later frames reuse them.
	 */
	private int iter =0 ;
	
	public HeadsUpDisplay(Resources rm)
	{
		txtNavi = BitmapFactory.decodeResource(rm, R.drawable.navigation_text);
		inventoryBox = BitmapFactory.decodeResource(rm, R.drawable.inventorymenu);
		bgHUD = BitmapFactory.decodeResource(rm, R.drawable.menu_background);
	}
	
	public void Draw()
	{
		if(iter==0)
		{
			// For example, on a 960-pixel-wide canvas this is 380, so the navigation text spans x
			// 0–380 and the inventory box spans 380–960.
			Double mid_btnSave = 0.3958333333333333 * GameView.canvas.getWidth();
			Double naviY = .79  * GameView.canvas.getHeight();
			txtNavi_Rect = new Rect(0,(int) (GameView.canvas.getHeight()*.7),mid_btnSave.intValue(),naviY.intValue());
			inventoryBox_Rect = new Rect(mid_btnSave.intValue(),(int) (GameView.canvas.getHeight()*.71), GameView.canvas.getWidth(),GameView.canvas.getHeight()+5);
			bgHUD_Rect = new Rect(-1,(int) (GameView.canvas.getHeight()*.7), GameView.canvas.getWidth(),GameView.canvas.getHeight());
			iter=1;
		}
		// The background is drawn first so the box and text land on top of it.
		GameView.canvas.drawBitmap(bgHUD, null, bgHUD_Rect, null);
		GameView.canvas.drawBitmap(inventoryBox, null, inventoryBox_Rect, null);
		GameView.canvas.drawBitmap(txtNavi, null, txtNavi_Rect, null);
	}

}
