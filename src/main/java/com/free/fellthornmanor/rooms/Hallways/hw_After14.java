/*
 * Runs one frame of a hallway with one hotspot text and three D-pad exits that hand off to other
 * screens through HWrmComplete indices 6, 8 and 9. The Room is rebuilt when roomConstructor is not
 * 1. Each exit clears this hallway's own index 7, disposes the Room and returns.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.res.Resources;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class hw_After14 {
    public static void Room4_After14(Resources rm){
        Room room = RoomVariables.room;

        if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_After14", 1, 0, 1);
            RoomVariables.roomConstructor = 1;
        }
        room.DrawRoom(GameView.canvas, rm);

        if(!GameView.inventory.itemSelected) {
            if (drawDisplayText.isDisplayed) {
                if (drawDisplayText.onTouch()) {
                    drawDisplayText.isDisplayed = false;
                    hsClick1 = false;
                }
            } else {
                // A hotspot touch latches text 0, which is drawn each frame until a touch on the
                // box clears it.
                if (room.onTouch()) {
                    if (Room.hotSpotClicked[0]) {
                        hsClick1 = true;
                        Room.hotSpotClicked[0] = false;
                    }
                }

                if (D_Pad.dir[1]) {
                    RoomVariables.RoomComplete[2] = false;
                    RoomVariables.HWrmComplete[7] = false;
                    RoomVariables.HWrmComplete[6] = true;
                    RoomVariables.roomConstructor = 0;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                } else if (D_Pad.dir[0]) {
                    // The exit to hw17 goes through HWrmComplete[8]. A roomConstructor of -1,
                    // passed when RoomComplete[16] is set, makes hw17 build without the dolls; 0
                    // makes it build with them.
                    if(RoomVariables.RoomComplete[16]) {
                        RoomVariables.roomConstructor = -1;
                    }
                    else{
                        RoomVariables.roomConstructor = 0;
                    }

                    RoomVariables.RoomComplete[2] = false;
                    RoomVariables.HWrmComplete[7] = false;
                    RoomVariables.HWrmComplete[8] = true;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                } else if (D_Pad.dir[2]) {
                    // dir[2] hands off through HWrmComplete[9] with roomConstructor 0.
                    RoomVariables.RoomComplete[2] = false;
                    RoomVariables.HWrmComplete[7] = false;
                    RoomVariables.HWrmComplete[9] = true;
                    RoomVariables.roomConstructor = 0;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                }
            }
            if (hsClick1) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
            }
        }
        // Input is cleared each frame, so presses made while text shows or an item is selected are
        // dropped.
        D_Pad.dir = new boolean[4];
        RoomVariables.room = room;
    }

    private static boolean hsClick1 = false;
}
