package com.free.fellthornmanor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static and shared by every call. count gates the one-time bitmap load and rect
 * list, and leaveScreen or ContinueTouch clears it so the next prompt starts fresh.
 */
public class MIS {
	private static Bitmap bg, btnContinue, text_backdrop;	//background, continue button, selection backdrop
	private static Rect bgRect, continueRect; //rects to draw the bitmaps
	public static boolean itemSelected; //if an item was clicked on
	private static List<Rect> itemRect; //rects of the items
	private static int count=0;			//counter if resetting or not
	private static int touchCounter=0;
	public static int selectedTag=0; 	//item clicked on tag
	
	public static void Draw(String prompt, List<Item> items, Canvas canvas, Resources rm)
	{
		//initialize variables
		if(count==0)
		{
			bg = BitmapFactory.decodeResource(rm, R.drawable.display_text_bg);
			btnContinue = BitmapFactory.decodeResource(rm, R.drawable.take_btn);
			text_backdrop = BitmapFactory.decodeResource(rm, R.drawable.text_backdrop_red);
			itemRect = new ArrayList<Rect>();
			// itemRect is sized to the first items list; later Draw calls must pass a list no
			// longer than that until count is reset.
			for(int c =0;c<items.size();c++)
				itemRect.add(new Rect(0,0,0,0));
			count = 1;
		}
		
		// where the text will start getting written
		int x = (int)(canvas.getWidth()*.06),
				y = (int)(canvas.getHeight()*.17);
		
		//creates the background and continue button rects
		bgRect = new Rect((int)(canvas.getWidth()*.04),(int)(canvas.getHeight()*.11),
							(int)(canvas.getWidth()*.96),(int)(canvas.getHeight()*.65));
		// A 200 px wide button centred in the background, from 0.55 of the height down to bgRect's
		// bottom at 0.65.
		continueRect = new Rect(bgRect.centerX()-100, (int)(canvas.getHeight()*.55), bgRect.centerX()+100, bgRect.bottom);
		
		//creates pnt
		Paint paint = new Paint();
		paint.setColor(Color.rgb(255, 241, 180));
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(RoomVariables.fontSize);
		paint.setTypeface(Typeface.create("Droid Serif", Typeface.NORMAL));
		
		//draw to canvas
		canvas.drawBitmap(bg, null, bgRect, paint);
		canvas.drawBitmap(btnContinue, null, continueRect, null);
		
		//write prompt
		canvas.drawText(prompt, x, y, paint);
		// With height 1080 the prompt sits at y 183 and the first item at 253, with a hit box from
		// 218 to 273; each next item is 60 lower.
		y+=70;
		x+=30;
		
		//write items
		for(int c=0;c<items.size();c++)
		{
			canvas.drawText(items.get(c).getName(), x, y, paint);
			itemRect.set(c, new Rect((int)(canvas.getWidth()*.06),y-35,(int)(canvas.getWidth()*.94),y+20));
			y+=60;
		}
		
		if(itemSelected) //if an item was clicked on
			canvas.drawBitmap(text_backdrop, null, itemRect.get(selectedTag), null);
	}
	
	

	public static boolean leaveScreen()
	{
		if(EventHandler.getDown() )//event handler touched
		{
			//get values from eventhandler
			int Ex = (int)EventHandler.getX();
			int Ey = (int)EventHandler.getY();
			
			// bgRect also covers the item rows and the continue button, so whichever check runs
			// first takes the touch.
			if(Ex>= bgRect.left  && Ex < bgRect.right)
			{
				if(Ey>= bgRect.top && Ey < bgRect.bottom)
				{
					//reset event handler and counter
					EventHandler.setDown(false);
					count =0;
					
					//screen was touched
					return true;
				}
			}
		}
		//screen wasn't touched
		return false;
	}
	
	public static boolean itemTouch()
	{
		if(EventHandler.getDown())//event handler true
		{
			//get values from eventhandler
			int Ex = (int)EventHandler.getX();
			int Ey = (int)EventHandler.getY();
			
			for(int c = 0; c < itemRect.size();c++)
			if(Ex >= itemRect.get(c).left && Ex < itemRect.get(c).right )
			{
				if(Ey >= itemRect.get(c).top && Ey < itemRect.get(c).bottom)
				{
					EventHandler.setDown(false);//reset event handler
					// touchCounter is never reset in this class, so this branch runs only on the
					// very first hit. After it, the chosen row toggles and another row is selected.
					if(touchCounter==0) 		//if first time clicked on
					{
						itemSelected = true;
						touchCounter=1;
					}
					
					else if(selectedTag ==c)
					{
						if(itemSelected==false) 
							itemSelected = true;
						else
							itemSelected = false;
					}
					else
						itemSelected = true;
					
					selectedTag = c;
					return true; //found what item was clicked on
				}
			}			
		}
		return false; //didn't find what item was clicked on
	}
	
	public static boolean ContinueTouch(){
		if(EventHandler.getDown() )//event handler touched
		{
			//get values from eventhandler
			int Ex = (int)EventHandler.getX();
			int Ey = (int)EventHandler.getY();
			
			if(Ex>= continueRect.left  && Ex < continueRect.right)
			{
				if(Ey>= continueRect.top && Ey < continueRect.bottom)
				{
					//reset event handler and counter
					EventHandler.setDown(false);
					count =0;


					return true;
				}
			}
		}
		//continue wasn't clicked
		return false;
	}
	
}
