package com.free.fellthornmanor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * dir indexes follow direct_Rect: 0 up, 1 down, 2 left, 3 right. dir is static, so every pad
 * shares it and the constructor clears it.
 */
public class D_Pad
{
	//Array used to store 4 rectangles for up, down, left and right
	private Rect[] direct_Rect = new Rect[4];

	//Array to store information about the direction pad
	public static boolean[] dir;

	//Bitmap images for the 4 arrows
	private Bitmap Up, Dwn, Left, Right;

	public D_Pad(Resources rm)
	{
		dir = new boolean[4];
		Up = BitmapFactory.decodeResource(rm, R.drawable.uparrownav);
		Dwn = BitmapFactory.decodeResource(rm, R.drawable.downarrownav);
		Left = BitmapFactory.decodeResource(rm, R.drawable.leftarrownav);
		Right = BitmapFactory.decodeResource(rm, R.drawable.rightarrownav);
	}

	//Draws the 4 arrow images and calls the onTouch method to figure out which arrow has been pressed
	public void Draw()
	{
		// Rects are rebuilt each frame from the canvas size, in the bottom-left corner; Xmiddle is
		// 20% of the width.
		int Ymiddle = (int)((0.75*GameView.canvas.getHeight()+25+GameView.canvas.getHeight()-10)/2);
		int Xmiddle = (int)((0.4*GameView.canvas.getWidth())/2);

		direct_Rect[0] = new Rect(Xmiddle-25, (int)(0.75*GameView.canvas.getHeight()+20), Xmiddle+25, Ymiddle);
		direct_Rect[1] = new Rect(Xmiddle-20, Ymiddle+5, Xmiddle+25, GameView.canvas.getHeight()-6);
		direct_Rect[2] = new Rect(5, Ymiddle-30, Xmiddle-5, Ymiddle+20);
		direct_Rect[3] = new Rect(Xmiddle+5, Ymiddle-25, Xmiddle*2-5, Ymiddle+25);		
		GameView.canvas.drawBitmap(Up, null, direct_Rect[0], null);
		GameView.canvas.drawBitmap(Dwn, null, direct_Rect[1], null);
		GameView.canvas.drawBitmap(Left, null, direct_Rect[2], null);
		GameView.canvas.drawBitmap(Right, null, direct_Rect[3], null);	

		// Must run after the rects above are set, because onTouch reads them.
		onTouch();
	}

	/*
	 * Method looks for when the screen is touched by the user
	 * if the screen is touched this method then checks to see which arrow was touched and sets the 
	 * corresponding boolean in the 'dir' array to true and all the others to false.
	 * If no arrows have been touched this method returns false and leaves 'dir' unchanged
	 */
	public boolean onTouch()
	{
		if(EventHandler.getDown())
		{
			int Ex = (int)EventHandler.getX(), Ey = (int)EventHandler.getY();
			for(int c=0;c<direct_Rect.length;c++)
			{
				// Hit areas reach past each arrow, so where they overlap the first match in up,
				// down, left, right order wins.
				if(Ex >= direct_Rect[c].left-10 && Ex < direct_Rect[c].right+5 && 
						Ey >= direct_Rect[c].top-5 && Ey < direct_Rect[c].bottom+10)
				{
					dir = new boolean[4];
					dir[c] = true;
					EventHandler.setDown(false);
					return true;
				}
			}
		}
		return false;
	}

}
