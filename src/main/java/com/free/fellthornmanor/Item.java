/*
 * Holds a name, tag, optional bitmap and screen rect. DrawItem records the rect it was given in
 * pos so itemOnTouch can test later touches against it.
 */
package com.free.fellthornmanor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Item {
	private String name;
	private int tag;
	public Bitmap image;
	public Rect pos;
	public boolean drawable = true;
	private boolean itemable;
	
	public Item(String name, int tag, Bitmap img, boolean canPickup){
		this.name = name;
		this.tag = tag;
		this.image = img;
		setItemable(canPickup);
	}
	
	public void DrawItem(Canvas canvas, Rect lrgRect){
		// pos is recorded even when drawable is false, so an undrawn item still answers touches.
		if(drawable)canvas.drawBitmap(image, null, lrgRect, null);
		pos = lrgRect;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public boolean getItemable() {
		return itemable;
	}

	public void setItemable(boolean itemable) {
		this.itemable = itemable;
	}
	
	public boolean itemOnTouch()
	{
		if(EventHandler.getDown() )//event handler touched
		{
			//get values from eventhandler
			int Ex = (int)EventHandler.getX();
			int Ey = (int)EventHandler.getY();
			
			// This adds a 10-pixel margin on each side; with left 100 and right 200, x from 90 to
			// 209 counts. pos must be set first.
			if(Ex>=pos.left-10 && Ex < pos.right+10)
			{
				if(Ey >= pos.top-10 && Ey < pos.bottom+10)
				{
					// Clears the shared down flag so no other handler acts on this touch.
					EventHandler.setDown(false);
					return true;
				}
			}
		}
		return false;
	}
}
