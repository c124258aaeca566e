/*
 * Runs one call of the candle room: the book can be picked up, and with an item selected the
 * player fills four hotspots in order 1, 2, 3, 4, which need tags 19, 12, 14 and 21. Using any
 * other selected item on an enabled hotspot ends the game through Death. Once all four are placed,
 * candlesAllDown vibrates, shows text 1 and swaps in the open-room image, which unlocks both D-pad
 * exits. candlesPlaced and allPlaced are static and shared by the puzzle method and its two
 * helpers.
 */
package com.free.fellthornmanor.rooms;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Vibrator;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

public class Room11
{
	private static boolean	allPlaced	= false, hsClick1 = false, hsClick2 = false;
	/**
	 * Holds one flag per candle hotspot 1 to 4 at index hotspot minus 1; each hotspot after the
	 * first accepts a candle only when the previous flag is set.
	 */
	private static boolean[]	candlesPlaced;

	public static void Room11_puzzle(Resources rm, Context context)
	{
		Room room = RoomVariables.room;

		if (RoomVariables.roomConstructor == -1)
		{
			room = new Room("#Room11", 5, 5, 2);
			candlesPlaced = new boolean[4];

			room.items.get(1).drawable = true;
			candlesPlaced[0] = true;
			room.items.get(2).drawable = true;
			candlesPlaced[1] = true;
			room.items.get(3).drawable = true;
			candlesPlaced[2] = true;
			room.items.get(4).drawable = true;
			candlesPlaced[3] = true;

			// An itemable Candle 4 in the inventory marks the puzzle solved on rebuild, and an
			// itemable Book hides the book item.
			for (int c = 0; c < GameView.inventory.items.size(); c++)
			{
				if (GameView.inventory.items.get(c).getName().equalsIgnoreCase("Candle 4") && GameView.inventory.items.get(c).getItemable())
					allPlaced = true;
				if (GameView.inventory.items.get(c).getName().equalsIgnoreCase("Book") && GameView.inventory.items.get(c).getItemable())
					room.items.get(0).drawable = false;
			}
			// Only a solved puzzle changes the background image here.
			if (!allPlaced)
			{
				for (int c = 1; c < 5; c++)
				{
					room.items.get(c).drawable = true;
					candlesPlaced[c - 1] = true;
				}
			}
			else
			{
				try
				{
					InputStream ims = GameView.context.getAssets().open("Room11/SummoningRoom_open.png");
					Room.image = BitmapFactory.decodeStream(ims);
					ims.close();
				}
				catch (Exception e)
				{}
			}

			RoomVariables.roomConstructor = 1;
		}
		else if (RoomVariables.roomConstructor != 1)
		{
			// Fresh build: no candles are shown or placed and both exits stay locked.
			room = new Room("#Room11", 5, 5, 2);
			candlesPlaced = new boolean[4];

			room.items.get(1).drawable = false;
			candlesPlaced[0] = false;
			room.items.get(2).drawable = false;
			candlesPlaced[1] = false;
			room.items.get(3).drawable = false;
			candlesPlaced[2] = false;
			room.items.get(4).drawable = false;
			candlesPlaced[3] = false;
			allPlaced = false;
			RoomVariables.roomConstructor = 1;
		}

		room.DrawRoom(GameView.canvas, rm);

		if (!GameView.inventory.itemSelected) /* Player is not currently with an item in hand. */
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
				if (room.items.get(0).drawable && room.items.get(0).itemOnTouch())
				{
					room.items.get(0).drawable = false;
					// Tag 24 is the book; selecting it later sets hsClick1 again.
					GameView.inventory.items.add(new Item(room.items.get(0).getName(), 24, null, true));
					hsClick1 = true;
				}
				if (D_Pad.dir[1])
				{
					if (allPlaced)
					{
						RoomVariables.RoomComplete[7] = false;
						RoomVariables.RoomComplete[10] = true;
						RoomVariables.roomConstructor = -1;
						D_Pad.dir = new boolean[4];
						room.dispose();
						return;
					}
					else
						D_Pad.dir = new boolean[4];
				}

				if (D_Pad.dir[0])
				{
					if (allPlaced)
					{
						// The next room is built fresh (roomConstructor 0) while RoomComplete[9]
						// is unset and rebuilt from the inventory (-1) once it is set;
						// RoomComplete[9] is then cleared.
						if (!RoomVariables.RoomComplete[9])
							RoomVariables.roomConstructor = 0;
						else
							RoomVariables.roomConstructor = -1;
						RoomVariables.RoomComplete[9] = false;
						RoomVariables.RoomComplete[10] = true;
						D_Pad.dir = new boolean[4];
						room.dispose();
						return;
					}
					else
						D_Pad.dir = new boolean[4];
				}
			}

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
			// With an item in hand, a touch on a later hotspot before its predecessor is filled
			// only clears the click.
			if (room.onTouch())
			{
				if (Room.hotSpotClicked[1])
				{
					placeCandle(room, "Candle 4", 19, 1);
					Room.hotSpotClicked[1] = false;
				}
				if (Room.hotSpotClicked[2])
				{
					if (candlesPlaced[0])
						placeCandle(room, "Candle 2", 12, 2);
					Room.hotSpotClicked[2] = false;
				}
				if (Room.hotSpotClicked[3])
				{
					if (candlesPlaced[1])
						placeCandle(room, "Candle 1", 14, 3);
					Room.hotSpotClicked[3] = false;
				}
				if (Room.hotSpotClicked[4])
				{
					if (candlesPlaced[2])
						placeCandle(room, "Candle 3", 21, 4);
					Room.hotSpotClicked[4] = false;
				}

				// This is rechecked after every such touch, so the fourth correct placement opens
				// the room on the same call.
				room = candlesAllDown(room, context);
			}

			// With the book (tag 24) selected, this flag makes its text appear once no item is
			// held, since panels are drawn only in the branch above.
			if (GameView.inventory.tag == 24)
			{
				hsClick1 = true;
			}

		}

		D_Pad.dir = new boolean[4]; // Direction of player
		RoomVariables.room = room;
	}

	/**
	 * With the right tag it shows the candle at index, hides that tag in the inventory and sets
	 * candlesPlaced[index - 1]; any other tag kills the player and stops play.
	 */
	private static Room placeCandle(Room room, String candle, int tag, int index)
	{
		if (GameView.inventory.tag == tag)
		{
			room.items.get(index).drawable = true;
			GameView.inventory.setHide(tag);
			candlesPlaced[index - 1] = true;
		}
		else
		{
			Death.setDeath("Fire comes forth from the skull instantly stopping your time on this earth. " +
						"As you burn, you hear a little boy's voice whisper \"You don't like playing with my uncle?\"");
			Death.isDead = true;
			Menu.onNarration = false;
			GameView.isPlaying = false;
		}

		return room;
	}

	private static Room candlesAllDown(Room room, Context context)
	{
		// This runs after every item-in-hand touch, so once the puzzle is complete it vibrates and
		// reloads the image on each later touch.
		if ((candlesPlaced[0] && candlesPlaced[1]) && (candlesPlaced[2] && candlesPlaced[3]))
		{
			allPlaced = true;
			hsClick2 = true;
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(500);

			try
			{
				InputStream ims = GameView.context.getAssets().open("Room11/SummoningRoom_open.png");
				Room.image = BitmapFactory.decodeStream(ims);
				ims.close();
			}
			catch (Exception e)
			{}
		}

		return room;
	}
}
