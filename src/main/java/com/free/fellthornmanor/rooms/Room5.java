/*
 * Runs one frame of the room with a fireplace door and a chessboard. It builds its Room according
 * to RoomVariables.roomConstructor and syncs the board and the fragrance item with the inventory.
 * Each frame it then either handles touches and D-pad exits, or runs the MIS picker while hsClick1
 * is set. Static flags carry the open door, queued texts and picker mode between calls. The
 * fireplace image is written to the static Room.image.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.MIS;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;
import com.free.fellthornmanor.rooms.Hallways.hw7_9;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Room5
{
    /**
     * Pieces still on the board, kept in the order MIS lists them.
     */
    private static List<Item> chessBoard;

    public static boolean Room5_Unlocked = false;
    /**
     * Set true at the end of every frame that does not leave the room. The handlers below clear it
     * in the frame they fire.
     */
    public static boolean extraTouch = false;
    private static boolean hsClick1 = false;
    private static boolean hsClick2 = false;
    private static boolean hsClick3 = false;
    private static boolean hsClick4 = false;

    private static boolean isDoorOpen = false;

    private static String prompt;

    public static void Room5_puzzle(Resources rm)
    {
        Room room = RoomVariables.room;

        // The -2 branch opens the door at once and queues a two-page message (texts 0 then 1), and
        // it also unlocks hw7_9. The -1 branch closes the door and syncs the board with the
        // inventory. Any other value except 1 builds a full board without looking at the
        // inventory.
        if(RoomVariables.roomConstructor == -2)
        {
            room = new Room("#Room5", 4, 2, 3);

            RoomVariables.roomConstructor = 1;
            Room5_Unlocked = true;
            hw7_9.hw7_9Unlocked = true;

            chessBoard = new ArrayList<>();

            chessBoard.add(new Item("Pawn", 0, null, true));
            chessBoard.add(new Item("King", 1, null, true));
            chessBoard.add(new Item("Bishop", 2, null, true));

            // Each held Pawn, King or Bishop removes one matching piece, so a piece already taken
            // is not offered again. Holding "Fragrance #26" hides room item 1.
            for(int i = 0; i < GameView.inventory.items.size(); i++)
            {
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Pawn"))
                {
                    removePiece("Pawn");
                }
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("King"))
                {
                    removePiece("King");
                }
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Bishop"))
                {
                    removePiece("Bishop");
                }

                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Fragrance #26"))
                {
                    room.items.get(1).drawable = false;
                }
            }

            try
            {
                InputStream ims = GameView.context.getAssets().open("Room5/FellThorn_SmokingRoom_dooropen.png");

                Room.image = BitmapFactory.decodeStream(ims);
                ims.close();

                // The door counts as open only if the image loaded. On any exception it stays at
                // its previous value.
                isDoorOpen = true;
            }
            catch(Exception e)
            {}

            drawDisplayText.isDisplayed = true;
            hsClick2 = true;
        }
        else
        if(RoomVariables.roomConstructor == -1)
        {
            room = new Room("#Room5", 4, 2, 3);

            RoomVariables.roomConstructor = 1;
            Room5_Unlocked = true;
            extraTouch = false;
            isDoorOpen = false;

            chessBoard = new ArrayList<>();

            chessBoard.add(new Item("Pawn", 0, null, true));
            chessBoard.add(new Item("King", 1, null, true));
            chessBoard.add(new Item("Bishop", 2, null, true));

            for(int i = 0; i < GameView.inventory.items.size(); i++)
            {
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Pawn"))
                {
                    removePiece("Pawn");
                }
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("King"))
                {
                    removePiece("King");
                }
                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Bishop"))
                {
                    removePiece("Bishop");
                }

                if(GameView.inventory.items.get(i).getName().equalsIgnoreCase("Fragrance #26"))
                {
                    room.items.get(1).drawable = false;
                }
            }
        }
        else
        if(RoomVariables.roomConstructor != 1)
        {
            room = new Room("#Room5", 4, 2, 3);

            RoomVariables.roomConstructor = 1;
            Room5_Unlocked = true;

            isDoorOpen = false;
            extraTouch = false;

            chessBoard = new ArrayList<>();

            chessBoard.add(new Item("Pawn", 0, null, true));
            chessBoard.add(new Item("King", 1, null, true));
            chessBoard.add(new Item("Bishop", 2, null, true));
        }

        room.DrawRoom(GameView.canvas, rm);

        if(!hsClick1)
        {
            if(!GameView.inventory.itemSelected)
            {
                if (drawDisplayText.isDisplayed)
                {
                    if(drawDisplayText.onTouch())
                    {
                        drawDisplayText.isDisplayed = false;

                        hsClick1 = false;
                        hsClick3 = false;
                        hsClick4 = false;

                        // Dismissing the first page while hsClick2 is set switches to hsClick3 and
                        // keeps the text shown. This is how texts 0 and 1 appear one after the
                        // other.
                        if(hsClick2)
                        {
                            hsClick2 = false;
                            hsClick3 = true;

                            drawDisplayText.isDisplayed = true;

                        }
                    }
                }
                else
                {
                    //Fragrance 26
                    if(room.items.get(1).drawable && room.items.get(1).itemOnTouch())
                    {
                        room.items.get(1).drawable = false;
                        extraTouch = false;

                        // The fragrance enters the inventory with tag 9 and is hidden here, so it
                        // can be taken only once per build.
                        GameView.inventory.items.add(new Item(room.items.get(1).getName(), 9, null, true));
                    }

                    //chimney/Fireplace door
                    if(room.items.get(0).itemOnTouch())
                    {
                        extraTouch = false;

                        // Closing only clears the flag; only opening reloads the image. A failed
                        // load leaves the door closed with no message.
                        if(isDoorOpen)
                        {
                            isDoorOpen = false;
                        }
                        else
                        if(!isDoorOpen)
                        {
                            try
                            {
                                InputStream ims = GameView.context.getAssets().open("Room5/FellThorn_SmokingRoom_dooropen.png");

                                Room.image = BitmapFactory.decodeStream(ims);
                                ims.close();

                                isDoorOpen = true;

                                hsClick4 = true;
                            }
                            catch(Exception e)
                            {}
                        }
                    }

                    if(room.onTouch())
                    {
                        if(Room.hotSpotClicked[1])
                        {
                            // Entering picker mode requires a built board. From the next frame the
                            // else branch at the bottom runs instead of this touch handling.
                            if(chessBoard != null)
                            {
                                hsClick1 = true;
                            }

                            extraTouch = false;

                            Room.hotSpotClicked[1] = false;
                        }

                        // Hotspot 3 kills the player. Both the door state and Room5_Unlocked are
                        // cleared.
                        if(Room.hotSpotClicked[3])
                        {
                            Death.setDeath("Flames spew forth from the fireplace. As they engulf you, you realize that you made the wrong choice.");

                            Death.isDead = true;
                            Menu.onNarration = false;
                            GameView.isPlaying = false;

                            Room5_Unlocked = false;
                            isDoorOpen = false;
                        }

                    }
                    if(D_Pad.dir[2])
                    {
                        // Direction 2 works only with the door open, otherwise the press is
                        // dropped. RoomComplete[5] picks -1 over 0 for the next builder.
                        // Room6_puzzle, for example, syncs with the inventory on -1 and starts
                        // fresh on 0.
                        if(isDoorOpen)
                        {
                            if(RoomVariables.RoomComplete[5])
                            {
                                RoomVariables.roomConstructor = -1;
                            }
                            else
                            {
                                RoomVariables.roomConstructor = 0;
                            }

                            RoomVariables.RoomComplete[4] = true;
                            RoomVariables.RoomComplete[5] = false;

                            D_Pad.dir = new boolean[4];
                            room.dispose();

                            return;
                        }
                        else
                            D_Pad.dir = new boolean[4];
                    }
                    else
                    if(D_Pad.dir[1])
                    {
                        RoomVariables.RoomComplete[4] = true;
                        RoomVariables.RoomComplete[2] = false;
                        RoomVariables.HWrmComplete[1] = true;
                        hw7_9.hw7_9Unlocked = true;
                        RoomVariables.roomConstructor = -1;

                        D_Pad.dir = new boolean[4];
                        room.dispose();

                        return;
                    }
                }

                // The three text flags are tested separately, so more than one text can be drawn
                // in the same frame.
                if(hsClick2)
                {
                    drawDisplayText.isDisplayed = true;
                    drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
                }

                if(hsClick3)
                {
                    drawDisplayText.isDisplayed = true;
                    drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
                }

                if(hsClick4)
                {
                    drawDisplayText.isDisplayed = true;
                    drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
                }
            }
        }
        else //hotSpot 1 chessBoard
        {
            // Picker mode: MIS draws the remaining pieces, and a confirmed choice moves that piece
            // into the inventory.
            if(chessBoard.isEmpty())
            {
                prompt = "There are no items to pick up:";
            }
            else
            {
                prompt = "Select an Item to pick up:";
            }

            MIS.Draw(prompt, chessBoard, GameView.canvas, rm);
            MIS.itemTouch();

            if(MIS.ContinueTouch())
            {
                if(MIS.itemSelected)
                {
                    // The chosen name maps to an inventory tag: Pawn 6, King 7, Bishop 8.
                    if(chessBoard.get(MIS.selectedTag).getName().equalsIgnoreCase("Pawn"))
                    {
                        GameView.inventory.items.add(new Item("Pawn", 6, null, true));
                    }
                    else
                    if(chessBoard.get(MIS.selectedTag).getName().equalsIgnoreCase("King"))
                    {
                        GameView.inventory.items.add(new Item("King", 7, null, true));
                    }
                    else
                    if(chessBoard.get(MIS.selectedTag).getName().equalsIgnoreCase("Bishop"))
                    {
                        GameView.inventory.items.add(new Item("Bishop", 8, null, true));
                    }

                    // MIS.selectedTag is used as a list position, not as the Item's own tag. For
                    // example, after the Pawn at 0 is taken, the King moves from 1 to 0.
                    chessBoard.remove(MIS.selectedTag);
                    MIS.itemSelected = false;

                    MIS.selectedTag = 0;
                }
            }

            // Leaving the picker returns the next frame to normal touch handling.
            if(MIS.leaveScreen())
            {
                hsClick1 = false;
            }
        }

        // Presses made during the picker or a shown text are cleared here and have no effect.
        D_Pad.dir = new boolean[4];

        extraTouch = true;
        RoomVariables.room = room;
    }

    /**
     * Removes only the first piece whose name matches, ignoring case. The break also stops the
     * scan after the list shrinks.
     */
    private static void removePiece(String pieceName)
    {
        for (int j = 0; j < chessBoard.size(); j++)
        {
            if (chessBoard.get(j).getName().equalsIgnoreCase(pieceName))
            {
                chessBoard.remove(j);
                break;
            }
        }
    }
}
