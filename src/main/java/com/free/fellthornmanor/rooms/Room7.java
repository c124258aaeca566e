/*
 * Runs one frame of the room with a lighter, a candle and a kitchen key. On -1 the room is rebuilt
 * and synced with the inventory, and any other value except 1 rebuilds it fresh. Touching either
 * item moves it into the inventory. Hotspot 2 gives the key and queues its text, and direction 1
 * leaves the room.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class Room7
{
    /**
     * Set to 1 once the key has been given. It is reset to 0 only on a fresh build.
     */
    public static int count = 0;
    public static boolean hsClick1 = false;

    public static void Room7_puzzle(Resources rm)
    {
        Room room = RoomVariables.room;

        if(RoomVariables.roomConstructor == -1)
        {
            room = new Room("#Room7", 3, 2, 1);

            // Hides the lighter (item 0) or the candle (item 1) when the inventory already holds
            // it, and sets count when the key is held.
            for(int i = 0; i < GameView.inventory.items.size(); i++)
            {
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Lighter"))
                {
                    room.items.get(0).drawable = false;
                }
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Candle 1"))
                {
                    room.items.get(1).drawable = false;
                }
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Kitchen Key"))
                {
                    count = 1;
                }
            }

            RoomVariables.roomConstructor = 1;
        }
        else if(RoomVariables.roomConstructor != 1)
        {
            room = new Room("#Room7", 3, 2, 1);

            count = 0;

            RoomVariables.roomConstructor = 1;
        }

        room.DrawRoom(GameView.canvas, rm);

        if(!GameView.inventory.itemSelected)
        {
            if(drawDisplayText.isDisplayed)
            {
                if(drawDisplayText.onTouch())
                {
                    drawDisplayText.isDisplayed = false;

                    hsClick1 = false;
                }
            }
            else
            {
                // The lighter enters the inventory with tag 13 and the candle with tag 14. Hiding
                // each item makes its pickup happen only once.
                if(room.items.get(0).drawable && room.items.get(0).itemOnTouch())
                {
                    room.items.get(0).drawable = false;

                    GameView.inventory.items.add(new Item(room.items.get(0).getName(), 13, null, true));
                }

                if(room.items.get(1).drawable && room.items.get(1).itemOnTouch())
                {
                    room.items.get(1).drawable = false;

                    GameView.inventory.items.add(new Item(room.items.get(1).getName(), 14, null, true));
                }

                if(room.onTouch())
                {
                    if (Room.hotSpotClicked[2])
                    {
                        // the key is handed out only once
                        if(count == 0)
                        {
                            hsClick1 = true;
                            count = 1;

                            // The key gets tag 15. hsClick1 then shows text 0 until it is touched
                            // away.
                            GameView.inventory.items.add(new Item("Kitchen Key", 15, null, true));
                        }

                        Room.hotSpotClicked[2] = false;
                    }
                }

                // Leaving sets roomConstructor to -1, so the next builder syncs with the
                // inventory. The Room is disposed and the method returns before RoomVariables.room
                // is reassigned.
                if (D_Pad.dir[1])
                    {
                        RoomVariables.RoomComplete[2] = false;
                        RoomVariables.RoomComplete[6] = true;

                        RoomVariables.roomConstructor = -1;

                        D_Pad.dir = new boolean[4];
                        room.dispose();

                        return;
                    }
            }

            if (hsClick1)
            {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
            }
        }

        // Cleared each frame, so a press made while text is shown or an item is selected is
        // dropped.
        D_Pad.dir = new boolean[4];

        RoomVariables.room = room;
    }
}
