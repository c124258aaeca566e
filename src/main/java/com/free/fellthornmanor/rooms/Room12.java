/*
 * Runs one call of the room holding the Main Bedroom Key. Touching hotspots 0 and 1 shows text,
 * the item tagged 25 used on hotspot 1 takes the key and sets Room18.doorUnlocked, and the item
 * tagged 30 on hotspot 0 shows another text. D-pad direction 1 leaves at any time and marks the
 * room finished.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class Room12
{
	private static boolean	hsClick1 = false, hsClick2 = false, hsClick3 = false, hsClick4 = false, keyThere = true;
	public static boolean	finished	= false;

	public static void Room12_puzzle(Resources rm)
	{
		Room room = RoomVariables.room;

		// Owning the key means it was already taken, so the rebuild hides it and counts the room
		// finished.
		if (RoomVariables.roomConstructor == -1)
		{
			room = new Room("#Room12", 2, 0, 4);

			for (int c = 0; c < GameView.inventory.items.size(); c++)
				if (GameView.inventory.items.get(c).getName().equalsIgnoreCase("Main Bedroom Key"))
				{
					keyThere = false;
					finished = true;
				}

			RoomVariables.roomConstructor = 1;
		}
		else if (RoomVariables.roomConstructor != 1)
		{
			room = new Room("#Room12", 2, 0, 4);
			keyThere = true;
			finished = false;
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
					hsClick3 = false;
					hsClick4 = false;
				}
			}
			else
			{
				if (room.onTouch())
				{
					if (Room.hotSpotClicked[0])
					{
						hsClick1 = true;
						Room.hotSpotClicked[0] = false;
					}
					if (Room.hotSpotClicked[1] && keyThere)
					{
						hsClick2 = true;
						Room.hotSpotClicked[1] = false;
					}
				}
			
				// Leaving needs no puzzle state, and roomConstructor 0 makes the next room build
				// fresh.
				if(D_Pad.dir[1])
				{
					RoomVariables.RoomComplete[11] = true;
					RoomVariables.RoomComplete[2] = false;
					RoomVariables.HWrmComplete[4] = true;
					finished = true;
					RoomVariables.roomConstructor = 0;
					D_Pad.dir = new boolean[4];
					room.dispose();
					return;
				}
			}

			// Text indexes do not follow the flag numbers: hsClick1 shows text 1, hsClick2 text 0,
			// hsClick3 text 2 and hsClick4 text 3.
			if (hsClick1)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
			}
			if (hsClick2)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
			}
			if (hsClick3)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
			}
			if (hsClick4)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(3));
			}
		}
		else
		{
			if (room.onTouch())
			{
				if (GameView.inventory.tag == 25)
				{
					if (Room.hotSpotClicked[1] && keyThere)
					{
						GameView.inventory.items.add(new Item("Main Bedroom Key", 26, null, true));
						// Dropping the selection sends the next call into the branch above, where
						// hsClick4 draws its panel and a touch can close it.
						GameView.inventory.itemSelected = false;
						keyThere = false;
						hsClick4 = true;
						Room18.doorUnlocked = true;
					}

				}
				else if (GameView.inventory.tag == 30)
				{
					if (Room.hotSpotClicked[0])
					{
						hsClick3 = true;
						GameView.inventory.itemSelected = false;
						Room.hotSpotClicked[0] = false;
					}
				}
			}
		}

		D_Pad.dir = new boolean[4]; // Direction of player
		RoomVariables.room = room;
	}

}
