/*
 * Runs one call of the first room's puzzle: builds or reuses the shared Room, routes touches to
 * the note, the key hotspot and the door, and leaves through the door once it is open. Flags in
 * static fields survive between calls, and a set hsClick flag redraws its text panel on every call
 * until a touch on the panel clears it. Hotspot 1 hands out the Old Rusted Key, which opens the
 * door at hotspot 3 when selected.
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

public class Room1
{
	private static boolean isDoorOpen = false, keyTaken = false, hsClick1 = false, hsClick2 = false, hsClick3 = false;

	public static void Room1_Puzzle(Resources rm)
	{
		Room room = RoomVariables.room;

		// -1 rebuilds the room from the inventory so a revisit keeps its progress; any other value
		// except 1 builds it fresh with the door shut; 1 reuses RoomVariables.room.
		if (RoomVariables.roomConstructor == -1)
		{
			room = new Room("#Room1", 4, 1, 4);
			RoomVariables.count = 2;

			room.items.get(0).drawable = true;
			for (int c = 0; c < GameView.inventory.items.size(); c++)
			{
				if (GameView.inventory.items.get(c).getName().equalsIgnoreCase("Note"))
					room.items.get(0).drawable = false;
				else if (GameView.inventory.items.get(c).getName().equalsIgnoreCase("Old Rusted Key"))
					isDoorOpen = true;
			}

			if (isDoorOpen)
			{
				try
				{
					InputStream ims = GameView.context.getAssets().open("Room1/rm1_opnd_door.png");
					Room.image = BitmapFactory.decodeStream(ims);
					ims.close();
					isDoorOpen = true;
				}
				catch (Exception e)
				{}
			}
			RoomVariables.roomConstructor = 1;
		}
		else if (RoomVariables.roomConstructor != 1)
		{
			room = new Room("#Room1", 4, 1, 4);
			isDoorOpen = false;
			keyTaken = false;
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
				}
			}
			else
			{
				if (room.items.get(0).drawable && room.items.get(0).itemOnTouch())
				{
					room.items.get(0).drawable = false;
					// Tag 1 is what the selected-item branch below checks to show the note's text.
					GameView.inventory.items.add(new Item(room.items.get(0).getName(), 1, null, true));
				}

				if (room.onTouch())
				{
					if (Room.hotSpotClicked[1])
					{
						if (!keyTaken)
						{
							hsClick1 = true;
							GameView.inventory.items.add(new Item("Old Rusted Key", 0, null, true));
							keyTaken = true;
						}
						Room.hotSpotClicked[1] = false;
					}

					if (Room.hotSpotClicked[2])
					{
						hsClick2 = true;
						Room.hotSpotClicked[2] = false;
					}

					// The door's text only appears while the door is shut.
					if (Room.hotSpotClicked[3] && !isDoorOpen)
					{
						hsClick3 = true;
						Room.hotSpotClicked[3] = false;
					}
				}
			}

			// This is checked even while a panel is shown; returning here skips the last line, so
			// the disposed room is not stored in RoomVariables.room, and roomConstructor 0 makes
			// the next visit a fresh build.
			if (isDoorOpen && D_Pad.dir[0])
			{
				RoomVariables.RoomComplete[0] = true;
				D_Pad.dir = new boolean[4];
				RoomVariables.roomConstructor = 0;
				room.dispose();

				return;
			}
			else
			{
				if (hsClick1)
				{
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
				}
				if (hsClick2)
				{
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
				}
				if (hsClick3)
				{
					drawDisplayText.isDisplayed = true;
					drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(3));
				}

			}
		}
		else
		{
			if (GameView.inventory.tag == 1)
			{
				drawDisplayText.isDisplayed = true;
				drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
			}
			else if (GameView.inventory.tag == 0 && room.onTouch() && Room.hotSpotClicked[3])
			{
				try
				{
					InputStream ims = GameView.context.getAssets().open("Room1/rm1_opnd_door.png");
					Room.image = BitmapFactory.decodeStream(ims);
					ims.close();
					isDoorOpen = true;
				}
				catch (Exception e)
				{}

				Room.hotSpotClicked[3] = false;
			}
		}

		// Clearing the direction on every call means a D-pad press only acts on the call that sees
		// it.
		D_Pad.dir = new boolean[4]; // Direction of player
		RoomVariables.room = room;
	}
}
