/*
 * Runs one frame of the room holding a book with a bookmark and a floor trap guarding a candle.
 * The Room is rebuilt or reused according to RoomVariables.roomConstructor, and -1 restores state
 * from what the inventory holds. Frames with an inventory item selected only test that item on
 * hotspot 0. Frames without one handle the bookmark, the hint and the exit, and draw any queued
 * text. Static flags carry the bookmark, candle and text state between calls.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

public class Room6
{
    private static boolean hsClick1 = false;
    private static boolean hsClick2 = false;
    private static boolean hsClick3 = false;

    /**
     * Cleared only after the book image without the bookmark has loaded.
     */
    private static boolean isBookmarkThere = true;
    /**
     * Once true, hotspot 0 no longer reacts, whether or not an item is selected.
     */
    private static boolean gotCandle = false;

    public static void Room6_puzzle(Resources rm)
    {
        Room room = RoomVariables.room;

        if(RoomVariables.roomConstructor == -1)
        {
            room = new Room("#Room6", 2, 1, 3);
            isBookmarkThere = true;
            gotCandle = false;

            // A held "Candle 2" marks the candle as taken. A held "Rag" swaps in the book image
            // without the bookmark.
            for(int i = 0; i < GameView.inventory.items.size(); i++)
            {
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Candle 2"))
                {
                    gotCandle = true;
                }

                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Rag"))
                {
                    isBookmarkThere = false;

                    try
                    {
                        InputStream ims = GameView.context.getAssets().open("Room6/bookNoBookmark.png");

                        room.items.get(0).image = BitmapFactory.decodeStream(ims);
                        ims.close();

                        isBookmarkThere = false;
                    }
                    catch(Exception e)
                    {}
                }
            }

            RoomVariables.roomConstructor = 1;
        }
        else
        if(RoomVariables.roomConstructor != 1)
        {
            room = new Room("#Room6", 2, 1, 3);

            isBookmarkThere = true;
            gotCandle = false;

            RoomVariables.roomConstructor = 1;
        }

        room.DrawRoom(GameView.canvas, rm);

        // Texts are drawn only in the no-selection branch. The message queued by the Pawn
        // therefore appears once the inventory selection ends.
        if(GameView.inventory.itemSelected)
        {
            if(room.onTouch())
            {
                if(Room.hotSpotClicked[0])
                {
                    if(!gotCandle)
                    {
                        // Only the tag-6 item (the Pawn, the tag Room5 gives it) opens the trap.
                        // It is hidden with setHide(6) and Candle 2 is added with tag 12. Any
                        // other selected item kills the player.
                        if(GameView.inventory.tag == 6) //Pawn
                        {
                            hsClick3 = true;
                            gotCandle = true;

                            GameView.inventory.setHide(6);

                            GameView.inventory.items.add(new Item("Candle 2", 12, null, true));
                        }
                        else
                        {
                            Death.setDeath("A spear comes from the floor and kills you. " +
                                    "As you stand there, impaled by the spear, you hear a child's sing in your ear \""
                                    + "Meeaat on a stiiiick, Meeaat on a stiiiick....\"");

                            Death.isDead = true;
                            Menu.onNarration = false;
                            GameView.isPlaying = false;
                        }
                    }

                    // Cleared whether or not the candle was still there.
                    Room.hotSpotClicked[0] = false;
                }
            }
        }

        else if(!GameView.inventory.itemSelected)
        {
            if(drawDisplayText.isDisplayed)
            {
                if(drawDisplayText.onTouch())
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
                    // The bookmark is added with tag 10 before the image swap. It is the swap that
                    // sets isBookmarkThere to false.
                    if (isBookmarkThere)
                    {
                        hsClick2 = true;
                        GameView.inventory.items.add(new Item(room.items.get(0).getName(), 10, null, true));

                        try
                        {
                            InputStream ims = GameView.context.getAssets().open("Room6/bookNoBookmark.png");

                            room.items.get(0).image = BitmapFactory.decodeStream(ims);
                            ims.close();

                            isBookmarkThere = false;
                        }
                        catch (Exception e)
                        {}
                    }
                }

                if(room.onTouch())
                {
                    if(Room.hotSpotClicked[0])
                    {
                        // Without a selected item, hotspot 0 only shows hint text 0, and only
                        // while the candle is still there.
                        if(!gotCandle)
                        {
                            hsClick1 = true;

                            Room.hotSpotClicked[0] = false;
                        }
                    }
                }

                if(D_Pad.dir[1])
                {
                    // -2 makes Room5_puzzle build its room with the fireplace door already open.
                    // The Room is disposed and the method returns before RoomVariables.room is
                    // reassigned.
                    RoomVariables.roomConstructor = -2;

                    RoomVariables.RoomComplete[4] = false;
                    RoomVariables.RoomComplete[5] = true;

                    D_Pad.dir = new boolean[4];
                    room.dispose();

                    return;
                }
            }

            // The else-if chain gives priority 1, then 2, then 3, so only one text is drawn per
            // frame.
            if(hsClick1)
            {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
            }
            else
            if(hsClick2)
            {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
            }
            else
            if(hsClick3)
            {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
            }
        }

        // Cleared every frame, so a direction pressed while an item is selected or text is shown
        // is dropped.
        D_Pad.dir = new boolean[4];

        RoomVariables.room = room;
    }
}
