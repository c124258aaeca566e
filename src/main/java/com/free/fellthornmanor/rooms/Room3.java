/*
 * Runs one frame of the doll room. Each call rebuilds or reuses the shared Room according to
 * RoomVariables.roomConstructor and draws it. It then either advances the doll's countdown or
 * handles the hint text and the exit. The countdown fields are static, so they carry over between
 * calls and are reset only on a rebuild or a death.
 */
package com.free.fellthornmanor.rooms;

import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class Room3
{
    /**
     * Chooses which branch Room3_puzzle runs. The death path sets it back to true so the next
     * attempt starts with the doll present.
     */
    public static boolean isDollThere = true;

    public static boolean hsClick1 = false;

    /**
     * Pulses counted by dollIsThere; death fires once this passes 8.
     */
    private static int seconds = 0;
    /**
     * Calls made since the last pulse.
     */
    private static int lapse = 0;

    public static void Room3_puzzle(Resources rm, Context context)
    {
        Room room = RoomVariables.room;

        // A value of -1 rebuilds the room with the doll already gone (item 0 hidden). Any other
        // value except 1 rebuilds it with the doll present, and 1 reuses the previous call's Room.
        if(RoomVariables.roomConstructor == -1)
        {
            room = new Room("#Room3", 2, 1, 1);
            room.items.get(0).drawable = false;
            isDollThere = false;
            seconds = 0;
            lapse = 0;

            RoomVariables.roomConstructor = 1;
        }
        else if(RoomVariables.roomConstructor != 1)
        {
            room = new Room("#Room3", 2, 1, 1);
            isDollThere = true;
            seconds = 0;
            lapse = 0;

            RoomVariables.roomConstructor = 1;
        }

        room.DrawRoom(GameView.canvas, rm);

        if(isDollThere)
        {
            // While the doll is present the exit is not handled, and D_Pad.dir is cleared below,
            // so a direction pressed now is dropped.
            room = dollIsThere(room, context, rm);
        }
        else
        {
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
                    if (room.onTouch() && Room.hotSpotClicked[1])
                    {
                        hsClick1 = true;

                        Room.hotSpotClicked[1] = false;
                    }

                    // Leaving disposes the Room and returns before RoomVariables.room is
                    // reassigned. It also sets roomConstructor to -2 for the next room's builder.
                    if(D_Pad.dir[1])
                    {
                        RoomVariables.RoomComplete[3] = true;
                        RoomVariables.RoomComplete[2] = false;
                        RoomVariables.HWrmComplete[1] = true;
                        RoomVariables.roomConstructor = -2;

                        D_Pad.dir = new boolean[4];
                        room.dispose();

                        return;
                    }
                }

                if(hsClick1)
                {
                    drawDisplayText.isDisplayed = true;
                    drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
                }
            }
        }

        // Cleared every frame so that a press acts for one call only.
        D_Pad.dir = new boolean[4];

        RoomVariables.room = room;
    }

    private static Room dollIsThere(Room room, Context context, Resources rm)
    {
        // every 55 frames the device vibrates once; after nine pulses the doll attacks
        if(lapse >= 55)
        {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);

            seconds++;
            lapse = 0;
        }

        // The shot needs the tag-3 item selected and a touch on item 0. Only the first tag-3
        // inventory entry is renamed before updateGunShot runs.
        if(GameView.inventory.itemSelected
                && GameView.inventory.tag == 3
                && room.items.get(0).itemOnTouch())
        {
            isDollThere = false;

            room.items.get(0).drawable = false;

            for(int i = 0; i < GameView.inventory.items.size(); i++)
            {
                if(GameView.inventory.items.get(i).getTag() == 3)
                {
                    GameView.inventory.items.get(i).setName("Gun (11 shells)");

                    GameView.inventory.updateGunShot();

                    break;
                }
            }
        }

        // Worked timing: lapse reaches 55 on call 55, so the first pulse comes on call 56 and
        // later ones every 55 calls. The ninth pulse, on call 496, makes seconds 9, and death
        // fires in that same call.
        if(seconds > 8)
        {
            Death.setDeath("As the doll slices you open, you hear a child's voice whisper\"" +
                           "Don't you like my dolly?\"");

            Death.isDead = true;
            Menu.onNarration = false;
            GameView.isPlaying = false;

            lapse = 0;
            seconds = 0;
            isDollThere = true;
        }
        else
        {
            lapse++;
        }

        return room;
    }
}
