/*
 * Builds one room by parsing its block in the GameView.rooms text, which starts at the room number
 * and ends at the next '}'. The block holds a name after '{', a main image asset, numHS hot spots,
 * numItems items and numDisplayTexts texts, each ended by ';'. getRoominfo passes a running index
 * from one find method to the next, so the fields must appear in that order. DrawRoom paints the
 * image and the items, and onTouch flags taps in the static hotSpotClicked array.
 */
package com.free.fellthornmanor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Room
	{
	public static boolean[] hotSpotClicked;
	private String roomNum;
	private String error;
	private int numHS;
	private int numItems;
	private int numDisplayTexts;
	public static Bitmap image;
	private Rect roomView_Rect;

	public List<Rect> hotSpots;
	public List<Item>items;
	public List<String> displayTexts;
	private String name;

	public Room(String roomNum,int numHS,int numItems,int numDisplayTexts)
		{
		this.roomNum = roomNum;
		this.numHS = numHS;
		this.numItems = numItems;
		this.numDisplayTexts = numDisplayTexts;
		getRoominfo();
		// The array is sized after parsing, so it holds one flag per hot spot; because it is
		// static, each new Room replaces it.
		hotSpotClicked = new boolean[hotSpots.size()];
		}

	public void DrawRoom(Canvas canvas,Resources resources)
		{
		roomView_Rect = new Rect(0,0,canvas.getWidth(),(int) (canvas.getHeight()*0.72));
		canvas.drawBitmap(image, null, roomView_Rect, null);

		// An item's tag is an index into hotSpots, so it must be less than the number of hot spots
		// parsed.
		for(int c = 0; c < numItems; c++)
			items.get(c).DrawItem(canvas,hotSpots.get(items.get(c).getTag()));
		}

	public String getRoominfo()
		{
		hotSpots = new ArrayList<Rect>();
		items = new ArrayList<Item>();
		displayTexts = new ArrayList<String>();
		int index = GameView.rooms.indexOf(roomNum);
		int end = getEnd(index);
		index = findRoomName(index,end);
		index = findMainImage(index,end);

		for(int c = 0; c < numHS; c++)
			index = findHotSpots(index,end);

		for(int c = 0; c < numItems; c++)
			index = findItemImage(index,end);

		for(int c = 0; c < numDisplayTexts; c++)
			index = findDisplayText(index,end);
		
		return error;
		}

	private int getEnd(int index)
		{
		int end = 0;
		for(int c = index; c < GameView.rooms.length(); c++)
			{
			if(GameView.rooms.charAt(c) == '}')
				{
				end = c;
				break;
				}
			}
		return end;
		}

	private int findRoomName(int index,int end)
		{
		int start = 0;
		int endName = 0;
		String RoomName = "";
			// The loop keeps the last '{' before the first ';', so the name is the text between
			// them with every space removed; the returned index points just past that ';'.
			for(int c = index; c < end; c++)
				if(GameView.rooms.charAt(c) == '{')
					start=c;
				else if(GameView.rooms.charAt(c) == ';')
					{
					endName = c;
					index = c+1;
					break;
					}
			for(int c = start+1; c < endName;c++)
				{
				if(GameView.rooms.charAt(c) != ' ')
				RoomName += GameView.rooms.charAt(c);
				}
		name = RoomName;
		return index;
		}
	
	private int findMainImage(int index,int end)
		{
		int start = 0;
		String temp = "";
		// Every non-space character up to the next ';' forms the asset path. A failed open is
		// swallowed and leaves image holding its earlier bitmap.
		for(int c = index; c < end; c++)
			{
			if(GameView.rooms.charAt(c)!=' '&&GameView.rooms.charAt(c)!=';')
				temp += GameView.rooms.charAt(c);
			if(GameView.rooms.charAt(c) == ';')
				{
				start = c+1;
				break;
				}
			}
		try
			{
			InputStream ims = GameView.context.getAssets().open(temp.trim());
			image = BitmapFactory.decodeStream(ims);
			ims.close();
			}
		 catch (Exception e) {}
		return start;
		}

	private int findHotSpots(int index,int end)
		{
		int start = 0;
		int endInt = 0;
		int[] integers = new int[4];
		for(int c = index; c < end; c++)
			if(GameView.rooms.charAt(c) == 'H')
				start = c+1;
			else if(GameView.rooms.charAt(c) == ';')
				{
				endInt = c;
				break;
				}
		// counter starts at -1 so that '(' moves it to slot 0, and each ',' or ')' moves it on;
		// H(10, 20, 110, 220) fills the slots with 10, 20, 110 and 220.
		int counter = -1;
		String[] temp = {"","","",""};
			for(int c = start; c < endInt; c++)
				if(GameView.rooms.charAt(c)!=','&&GameView.rooms.charAt(c)!=')'&&GameView.rooms.charAt(c)!='(')
					{
					if(GameView.rooms.charAt(c) != ' ')
						temp[counter] += GameView.rooms.charAt(c);
					}
				else
					counter++;
		// Coordinates are written for a 480x800 screen: x values scale by width/480 and y values
		// by height/800, so x 240 becomes 360 on a 720-wide canvas. An empty slot makes
		// Double.parseDouble throw NumberFormatException.
		for(int c = 0; c < 4; c++)
			{
			Double tmpD = Double.parseDouble(temp[c]);
			
			if(c % 2 == 0)
				integers[c] = Double.valueOf((tmpD / 480) * GameView.canvas.getWidth()).intValue();
			else
				integers[c] = Double.valueOf((tmpD / 800) * GameView.canvas.getHeight()).intValue();
			}
		hotSpots.add(new Rect(integers[0],integers[1],integers[2],integers[3]));
		return endInt+1;
		}

	/**
	 * Format is I(name:path:tag), started by the first 'I' after the previous ';'. A tag that is
	 * not an integer throws NumberFormatException. A failed open passes a null stream, which
	 * decodes to a null bitmap.
	 */
	private int findItemImage(int index,int end)
		{
		int start = 0;
		int endInt = 0;
			String name = "";
			String imgPath = "";
			String tag = "";
			for(int c = index; c < end; c++)
					{
					// Only the first 'I' after index counts, so a later 'I' in the name or path
					// does not move the start.
					if(GameView.rooms.charAt(c) == 'I' && start == 0)
						start = c+1;
					if(GameView.rooms.charAt(c) == ';')
						{
						endInt = c;
						break;
						}
					}
			// The name is every character before the first ':' except parentheses. The first inner
			// loop then reads the path up to the second ':', and the second reads the tag up to
			// ')', each moving c past what it read.
			for(int c = start; c < endInt; c++)
					if(GameView.rooms.charAt(c) != '('&&GameView.rooms.charAt(c) != ':'&&GameView.rooms.charAt(c) != ')')
						name += GameView.rooms.charAt(c);
					else if(GameView.rooms.charAt(c) == ':')
							{
							for(int a = c+1; a < endInt; a++)
								if(GameView.rooms.charAt(a) == ':')
									{
									c=a;
									break;
									}
								else
									imgPath += GameView.rooms.charAt(a);
							for(int a = c+1; a < endInt; a++)
								if(GameView.rooms.charAt(a) == ')')
									{
									c=a;
									break;
									}
								else
									tag += GameView.rooms.charAt(a);
							}
				
						
					InputStream ims = null;
					try
					 	{
						ims = GameView.context.getAssets().open(imgPath.trim());
					 	}
					catch (Exception e) {}
					Bitmap itemImage = BitmapFactory.decodeStream(ims);
					try
					 	{
						ims.close();
					 	}
					catch (Exception e) {}
					items.add(new Item(name,Integer.parseInt(tag),itemImage,true));
					return endInt+1;
		
			
		}
	
	private int findDisplayText(int index,int end)
		{
		String temp = "";
		int start = 0;
		// Copying starts after the first 'T', keeps spaces, drops bare parentheses and stops at
		// ';'; the position after that ';' is returned.
		for(int c = index; c < end; c++)
			if(GameView.rooms.charAt(c) == 'T')
				{
				start = c + 1;
				break;
				}
		// '^' and '%' stand for '(' and ')' inside display texts
		for(int a = start; a < end; a++)
			{
				if(GameView.rooms.charAt(a) == '('||GameView.rooms.charAt(a) == ')'||GameView.rooms.charAt(a) == ';')
					if(GameView.rooms.charAt(a) == ';')
						{
						start = a + 1;
						break;
						}
					else;
				else if(GameView.rooms.charAt(a) == '^'||GameView.rooms.charAt(a) == '%')
					if(GameView.rooms.charAt(a) == '^')
						temp += '(';
					else if(GameView.rooms.charAt(a) == '%')
						temp += ')';
					else;
				else
					temp += GameView.rooms.charAt(a);
			}
		displayTexts.add(temp);
		return start;
		}

	public String getName()
		{
		return name;
		}
	
	public boolean isNumeric(String text)
		{
		boolean result = false;
		try
			{
			Double.parseDouble(text);
			result = true;
			}
		catch(NumberFormatException e){}
		return result;
		}

	public boolean onTouch()
		{
		if(EventHandler.getDown())
			{
			int Ex = (int)EventHandler.getX();
			int Ey = (int)EventHandler.getY();
			// Each hot spot gets a 10-pixel margin on every side. Only the first match is flagged
			// and its event cleared, and a miss leaves the down event pending.
			for(int c = 0; c < hotSpots.size();c++)
				if((Ex >= hotSpots.get(c).left-10 && Ex < hotSpots.get(c).right+10)&&(Ey >= hotSpots.get(c).top-10 && Ey < hotSpots.get(c).bottom+10))
					{
					hotSpotClicked[c] = true;
					EventHandler.setDown(false);
					return true;
					}
			}
		return false;
		}

	public void dispose()
		{
		image.recycle();
		items = null;
		hotSpotClicked = null;
		hotSpots = null;
		displayTexts = null;
		}

	}
