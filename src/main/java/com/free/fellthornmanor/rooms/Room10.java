/*
 * Runs one call of the safe room: touching the closed safe shows a hint, and using the item tagged
 * 7 on it opens the safe and swaps that item for Whiskey and a Gold Locket. The two D-pad exits
 * work only while the safe is open; each marks different RoomComplete entries and sets
 * roomConstructor to -1 before disposing the room.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

public class Room10
{

	private static boolean hsClick1 = false, hsClick2 = false, safeOpen = false;
	public static boolean room_open = false;

	public static void Room10_puzzle(Resources rm)
	{
		Room room = RoomVariables.room;

		// In the -1 rebuild the safe is shown open whenever its image loads, without checking the
		// inventory.
		if (RoomVariables.roomConstructor == -1)
		{
			room = new Room("#Room10", 1, 1, 3);

			try
			{
				InputStream ims = GameView.context.getAssets().open("Room10/openOfficeSafe.png");
				room.items.get(0).image = BitmapFactory.decodeStream(ims);
				ims.close();
				safeOpen = true;
				room_open = true;
			}
			catch (Exception e)
			{}

			RoomVariables.roomConstructor = 1;
		}
		else if (RoomVariables.roomConstructor != 1)
		{
			room = new Room("#Room10", 1, 1, 3);
			room_open = false;
			safeOpen = false;
			RoomVariables.roomConstructor = 1;
		}

		room.DrawRoom(GameView.canvas, rm);

		if (!GameView.inventory.itemSelected)
		{
			if (drawDisplayText.isDisplayed)
			{
				if (drawDisplayText.onTouch())
				{
					drawDisplayText.isDisplayed = false;
					hsClick1 = false;
					hsClick2 = false;
				}
			}
			else
			{
				if (room.items.get(0).drawable && room.items.get(0).itemOnTouch() && !safeOpen)
				{
					hsClick1 = true;
				}

				if (D_Pad.dir[1])
				{
					if (safeOpen)
					{
						// roomConstructor -1 makes the next room rebuild from the inventory rather
						// than reset.
						RoomVariables.RoomComplete[10] = false;
						RoomVariables.RoomComplete[9] = true;
						RoomVariables.roomConstructor = -1;
						D_Pad.dir = new boolean[4];
						room.dispose();
						return;
					}
					else
						D_Pad.dir = new boolean[4];
				}
				else if (D_Pad.dir[3])
				{
					if (safeOpen)
					{
						RoomVariables.RoomComplete[9] = true;
						RoomVariables.RoomComplete[2] = false;
						RoomVariables.HWrmComplete[3] = true;
						RoomVariables.roomConstructor = -1;
						D_Pad.dir = new boolean[4];
						room.dispose();
						return;
					}
					else
						D_Pad.dir = new boolean[4];
				}

			}

			// These draws sit outside the panel check, so the panel is redrawn on every call until
			// a touch on it clears the flags.
			if (hsClick1)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
			}
			if (hsClick2)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
			}

		}
		else
		{
			if (room.items.get(0).itemOnTouch() && GameView.inventory.tag == 7 && !safeOpen)
			{
				try
				{
					InputStream ims = GameView.context.getAssets().open("Room10/openOfficeSafe.png");
					room.items.get(0).image = BitmapFactory.decodeStream(ims);
					ims.close();
					safeOpen = true;
					hsClick2 = true;
					room_open = true;
				}
				catch (Exception e)
				{}

				// These run outside the try, so the item swap happens even if the open-safe image
				// fails to load.
				GameView.inventory.setHide(7);
				GameView.inventory.items.add(new Item("Whiskey", 22, null, true));
				GameView.inventory.items.add(new Item("Gold Locket", 23, null, true));
			}

		}

		D_Pad.dir = new boolean[4]; // Direction of player

		RoomVariables.room = room;
	}

}
