/*
 * Draws the save button below the room view. When the button is tapped, it writes progress to the
 * private file ftm_save and shows "Game saved!" for a while; the static load restores that
 * progress into RoomVariables and GameView.inventory. The file is one string of labelled sections:
 * RC: and HWC: with one true or false per completion flag, then II: with the items, each section
 * closed by ": ", which setSavedData uses to find its end.
 */
package com.free.fellthornmanor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Saver
	{
	private Bitmap btnSave = null;
	private Rect btnSave_Rect;
	private Double btnSave_Yval;
	private static boolean didSave = false;
	private static int counter = 0;
	private static int count = 0;
	private int iter = 0;
	public static byte[] fileString = null;

	public Saver(Resources resources)
		{
		btnSave = BitmapFactory.decodeResource(resources,R.drawable.savebtn);
		}

	public void Draw(Context context)
		{
		// The bounds are set once, on the first call: 38% to 60% of the width and 72% to 77% of
		// the height, just under the room view.
		if(iter == 0)
			{
			btnSave_Yval = .77*GameView.canvas.getHeight();
			btnSave_Rect = new Rect((int)(GameView.canvas.getWidth()*.38),(int)(GameView.canvas.getHeight()*.72),(int)(GameView.canvas.getWidth()*.6),btnSave_Yval.intValue());
			iter = 1;
			}
		GameView.canvas.drawBitmap(btnSave, null, btnSave_Rect, null);
		if(onClick(context))
			didSave = true;
		if (didSave)
			{
			// The message shows while counter is 0 to 55. On the next call it is hidden and
			// counter reset, and the increment then leaves counter at 1, so later messages last
			// one frame less.
			if(counter <= 55)
				{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas,context.getResources(),"Game saved!");
				}
			else
				{
				drawDisplayText.isDisplayed = false;
				didSave = false;
				drawDisplayText.count = 0;
				counter = 0;
				}
			counter++;
			}
		}

	public boolean onClick(Context context)
		{
		boolean result = false ;
		if(EventHandler.getDown())
			{
			int Ex = (int)EventHandler.getX();
			int Ey = (int)EventHandler.getY();
			if((Ex >= btnSave_Rect.left && Ex < btnSave_Rect.right) && (Ey >= btnSave_Rect.top && Ey < btnSave_Rect.bottom))
				{
				save(context);
				EventHandler.setDown(false);
				result = true;
				}
			}
		return result;
		}

	public void save(Context context)
		{
		String FILENAME = "ftm_save";
		String string = "RC:";
		for(int c = 0; c < RoomVariables.RoomComplete.length; c++)
			{
			if(RoomVariables.RoomComplete[c])
				string += "true;";
			else
				string += "false;";
			}
		string += ": HWC:";
		for(int c = 0; c < RoomVariables.HWrmComplete.length; c++)
			{
			if(RoomVariables.HWrmComplete[c])
				string += "true;";
			else
				string += "false;";
			}
		string += ": II:";
		for(int c = 0; c < GameView.inventory.items.size();c++)
			{
			// Each item becomes name=tag+itemable;, such as Knife=11+true;, so a name that holds
			// ';', '=', '+' or ": " would not split back the same way.
			string += GameView.inventory.items.get(c).getName()+"=";
			string += GameView.inventory.items.get(c).getTag()+"+";
				string += (GameView.inventory.items.get(c).getItemable()==true)?"true;":"false;";
			}
		string += ": ";
			try
				{
				FileOutputStream fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
				fos.write(string.getBytes());
				fos.close();
				}
			catch (Exception e){}
		}

	public static boolean load(Context context)
		{
		try
			{
			String FILENAME = "ftm_save";
			FileInputStream fis = context.openFileInput(FILENAME);
			// If no save file exists, openFileInput throws before anything is replaced, so the
			// caller's inventory and flags stay as they were and false is returned.
			int size = fis.available();
			fileString = new byte[size];
			fis.read(fileString);
			fis.close();
			GameView.inventory.items = new ArrayList<Item>();
			GameView.inventory.displayItems = new ArrayList<Item>();
			RoomVariables.RoomComplete = new boolean[20];
			RoomVariables.HWrmComplete = new boolean[12];
			setSavedData();
			// displayItems gets at most the first four itemable items, each tagged with its index
			// in items and given no bitmap.
			for(int c = 0; c < GameView.inventory.items.size(); c++)
				if(GameView.inventory.items.get(c).getItemable())
					{
					GameView.inventory.displayItems.add(new Item(GameView.inventory.items.get(c).getName(),c,null,true));
					count++;
					if(count == 4)
						break;
					}
			count = 0;
			RoomVariables.roomConstructor = 0;
			return true;
			}
		catch(Exception e)
			{

			}
		return false;
		}

	private static void setSavedData()
		{
		RoomVariables.RoomComplete = new boolean[20];
		RoomVariables.HWrmComplete = new boolean[12];
		String fs  = new String(fileString);
		int startRC = fs.indexOf("RC:") + 3;
		int endRC = fs.indexOf(": ", startRC);
		// split drops trailing empty strings, so 20 entries that each end in ';' give 20 pieces; a
		// piece that is neither true nor false leaves its flag false.
		String[] rcSplit = fs.substring(startRC, endRC).split(";");
		for(int c = 0; c < rcSplit.length; c++)
			{
			rcSplit[c] = rcSplit[c].trim();
			if(rcSplit[c].equalsIgnoreCase("true"))
				RoomVariables.RoomComplete[c] = true;
			else if(rcSplit[c].equalsIgnoreCase("false"))
				RoomVariables.RoomComplete[c] = false;
			}
		int startHWC = fs.indexOf("HWC:") + 4;
		int endHWC = fs.indexOf(": ", startHWC);
		String[] hwcSplit = fs.substring(startHWC, endHWC).split(";");
		for(int c= 0; c < hwcSplit.length; c++)
			{
			hwcSplit[c] = hwcSplit[c].trim();
			if(hwcSplit[c].equalsIgnoreCase("true"))
				RoomVariables.HWrmComplete[c] = true;
			else if(hwcSplit[c].equalsIgnoreCase("false"))
				RoomVariables.HWrmComplete[c] = false;
			}
		int startII = fs.indexOf("II:") + 3;
		int endII = fs.indexOf(": ",startII);
		String[] iiSplit = fs.substring(startII,endII).split(";");
		// An empty inventory leaves one empty piece, which holds no item.
		for(int c = 0; c < iiSplit.length && !iiSplit[c].isEmpty(); c++)
			{
			// Knife=11+true splits into Knife, 11 and true; Boolean.parseBoolean gives true only
			// for "true" in any letter case.
			String[] iiSplitNT = iiSplit[c].split("[=+]");
			GameView.inventory.items.add(new Item(iiSplitNT[0],Integer.parseInt(iiSplitNT[1]),null,Boolean.parseBoolean(iiSplitNT[2])));
			}
		}

	}
