/*
 * Runs a letter-tile anagram puzzle that Draw redraws each frame: fifteen scrambled letter images
 * sit below a hint panel, and tapping one moves it into the next free answer slot or takes it back
 * out. Bitmaps and hint rows load once, gated by count2. Slot and tile rectangles are rebuilt
 * whenever count is 0, which letterTouch sets after every accepted tap. userString records the
 * letter in each slot, and Complete is raised once it matches the answer.
 */
package com.free.fellthornmanor;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class Anagram
{
	private static Bitmap []letters;
	private static Bitmap bg;
	/**
	 * Fifteen entries, one per non-space character of both strings; letterPos[i] is tile i's
	 * rectangle and answerPos[j] is answer slot j's.
	 */
	private static Rect []letterPos = new Rect[15], answerPos = new Rect[15];
	private static Rect bgPos;
	private static List<String> displaytxt;
	private static String answer = "Save Me From My Son";
	private static String original = "MAS EVE OF MOY MRNS";
	public static int count = 0, count2 = 0;
	/**
	 * Letter in each answer slot; char 0 marks an empty slot.
	 */
	private static char []userString = new char[15];
	/**
	 * letterPlaced is indexed by answer slot, letterMoved by tile.
	 */
	private static boolean[] letterPlaced = new boolean[15], letterMoved = new boolean[15];
	public static boolean Complete = false;

	public static void Draw(Resources rm)
	{
		if(count == 0)
		{
			if(count2 == 0)
			{
				Double x = 0.052083333333333336*GameView.canvas.getWidth(), x2 = 0.9479166666666666*GameView.canvas.getWidth(), y = 0.03125*GameView.canvas.getHeight(), y2 = 0.7125*GameView.canvas.getHeight();

				bg = BitmapFactory.decodeResource(rm, R.drawable.display_text_bg);
				bgPos = new Rect(x.intValue(), y.intValue(), x2.intValue(), y2.intValue());
				letters = new Bitmap[15];
				letterPlaced = new boolean[15];
				letterMoved = new boolean[15];
				userString = new char[15];
				answerPos = new Rect[15];
				letterPos = new Rect[15];
				setImages(rm);
				displaytxt = new ArrayList<String>();

				drawDisplayText.setDisplayTextRows("This seems to be some type of anagram. I wonder if it is linked to this demon?");
				displaytxt = drawDisplayText.strs;

				count2 = 1;
			}

			setAnswerPos();
			// setPos skips moved tiles, so they keep the slot rectangle letterTouch gave them.
			setPos();

			count = 1;
		}

		int x = (int)(GameView.canvas.getWidth()*0.062), y = (int)(GameView.canvas.getHeight()*0.12);
		Paint paint = new Paint();
		paint.setColor(Color.rgb(255, 241, 180));
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(RoomVariables.fontSize);
		paint.setTypeface(Typeface.create("Droid Serif",Typeface.NORMAL));

		GameView.canvas.drawBitmap(bg, null, bgPos, null);
		Double yIncrease = RoomVariables.fontSize+0.01875*GameView.canvas.getWidth();

		for(int c=0;c<displaytxt.size();c++)
		{
			GameView.canvas.drawText(displaytxt.get(c), x, y, paint);
			y += yIncrease;
		}

		for(int c=0;c<letters.length;c++)
		{
			GameView.canvas.drawBitmap(letters[c], null, letterPos[c], null);
		}

		// Short-circuit: the answer is checked only on a frame where a tap moved a tile.
		if(letterTouch() && correctAnswer())
		{
			Complete = true;
		}
	}	

	//Moves a touched letter into the next free answer slot, or back out of the answer if it was already placed
	public static boolean letterTouch()
	{
		if(EventHandler.getDown())
		{
			int Ex = (int)EventHandler.getX(), Ey = (int)EventHandler.getY();
			for(int c=0;c<letterPos.length;c++)
			{
				if(Ex >= letterPos[c].left && Ex < letterPos[c].right && Ey >= letterPos[c].top && Ey < letterPos[c].bottom)
				{
					EventHandler.setDown(false);

					count = 0;

					// Tile c shows character c of original with its spaces removed.
					String originalLetters = original.replace(" ", "");
					// The first free slot decides the outcome: an unmoved tile is placed there,
					// while a moved tile is taken back out of whichever slot its rectangle equals.
					for(int a=0;a<letterPos.length;a++)
					{
						if(!letterPlaced[a])
						{
							if(!letterMoved[c])
							{
								letterPos[c] = answerPos[a];
								userString[a] = originalLetters.charAt(c);
								letterPlaced[a] = true;
								letterMoved[c] = true;

								return true;
							}

							else
							{
								for(int b=0;b<answerPos.length;b++)
								{
									if(answerPos[b].equals(letterPos[c]))
									{
										letterPlaced[b] = false;
										userString[b] = 0;
										break;
									}
								}

								letterMoved[c] = false;
								return true;
							}
						}
					}

					// Reached only when all fifteen slots are filled, so the tapped tile can only
					// be removed.
					for(int b=0;b<answerPos.length;b++)
					{
						if(answerPos[b].equals(letterPos[c]))
						{
							letterPlaced[b] = false;
							userString[b] = 0;
							break;
						}
					}

					letterMoved[c] = false;
					return true;
				}
			}
		}

		return false;
	}

	private static void setImages(Resources rm)
	{
		String originalLetters = original.replace(" ", "");
		try
		{
			for(int c=0;c<letters.length;c++)
			{
				InputStream ims = GameView.context.getAssets().open("Room16/"+originalLetters.charAt(c)+".png");
				letters[c] = BitmapFactory.decodeStream(ims);
				ims.close();
			}
		}
		catch(Exception e){}
	}

	private static void setPos()
	{
		Double x = 0.14583333333333334*GameView.canvas.getWidth(), y = 0.5625*GameView.canvas.getHeight(), y2 = 0.052083333333333336*GameView.canvas.getHeight(), x2 = 0.0625*GameView.canvas.getWidth();
		int spaces = 0;
		for(int c=0;c<letters.length;c++)
		{
			// c+spaces indexes original including spaces; on a space the gap widens by x2+10 and
			// c-- repeats the same tile index for the next character.
			if(original.charAt(c+spaces) == ' ')
			{
				x += x2+10;
				spaces++;
				c--;
			}

			else
			{
				if(!letterMoved[c])
				{
					// Tile 8, the M of MOY, starts the second row; at width 800, x2 is 50 and the
					// row begins at 50*3.65 = 182.5.
					if(c == 8)
					{
						y += y2.intValue()+x2/2;
						x = x2+x2*2.65;
					}

					letterPos[c] = new Rect(x.intValue(), y.intValue(), (x+=x2).intValue(), Double.valueOf(y+y2).intValue());
				}

				else
				{
					if(c == 8)
					{
						y += y2.intValue()+x2/2;
						x = x2+x2*2.65;
					}

					// A moved tile still advances x so later unmoved tiles return to their own
					// home positions.
					x += x2;
				}
			}
		}
	}

	private static void setAnswerPos()
	{
		Double x = 0.08333333333333333*GameView.canvas.getWidth(), y = 0.375*GameView.canvas.getHeight(), y2 = 0.052083333333333336*GameView.canvas.getHeight(), x2 = 0.0625*GameView.canvas.getWidth();
		int spaces = 0;
		for(int c=0;c<answerPos.length;c++)
		{
			if(answer.charAt(c+spaces) == ' ')
			{
				x += x2+10;
				spaces++;
				c--;
			}

			else
			{
				// Slot 10, the M of My, starts the second answer row; at width 800 it begins at
				// 50*4.35 = 217.5.
				if(c == 10)
				{
					y += y2.intValue()+x2/2;
					x = x2+x2*3.35;
				}

				answerPos[c] = new Rect(x.intValue(), y.intValue(), (x+=x2).intValue(), Double.valueOf(y+y2).intValue());
			}
		}
	}

	public static boolean correctAnswer()
	{
		String placed = "";
		String solution = answer.replaceAll(" ", "");

		// Empty slots append char 0, so placed is always 15 characters long and matches only when
		// every slot is filled.
		for(int c=0;c<userString.length;c++)
		{
			placed += userString[c];
		}

		System.out.println(placed);
		System.out.println(solution);

		// Case is ignored because tiles carry the capitals of original while answer is mixed case.
		return placed.equalsIgnoreCase(solution);
	}
}
