/*
 * Runs one frame of a hallway with two hotspot texts and two D-pad exits: dir[1] to the screen at
 * HWrmComplete[4] and dir[0] to HWrmComplete[6]. A Room is built when roomConstructor is not 1 and
 * reused otherwise. Both exits clear this hallway's index 5, pass roomConstructor 0, dispose the
 * Room and return.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.res.Resources;

import com.free.fellthornmanor.D_Pad;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

public class hw_Before14 {
    public static void Room4_Before14(Resources rm){
        Room room = RoomVariables.room;
        if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_Before14", 2, 0, 2);
            RoomVariables.roomConstructor = 1;
        }
        room.DrawRoom(GameView.canvas, rm);

        if(!GameView.inventory.itemSelected) {
            // An open text box blocks hotspots and D-pad input until it is touched, which clears
            // both latches.
            if (drawDisplayText.isDisplayed) {
                if (drawDisplayText.onTouch()) {
                    drawDisplayText.isDisplayed = false;
                    hsClick1 = false;
                    hsClick2 = false;
                }
            } else {
                // Both hotspots are tested in one call, so both latches can be set at once, and
                // their texts are drawn in order, 0 then 1.
                if (room.onTouch()) {
                    if (Room.hotSpotClicked[0]) {
                        hsClick1 = true;
                        Room.hotSpotClicked[0] = false;
                    }
                    if (Room.hotSpotClicked[1]) {
                        hsClick2 = true;
                        Room.hotSpotClicked[1] = false;
                    }
                }

                if (D_Pad.dir[1]) {
                    RoomVariables.RoomComplete[2] = false;
                    RoomVariables.HWrmComplete[5] = false;
                    RoomVariables.HWrmComplete[4] = true;
                    RoomVariables.roomConstructor = 0;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                } else if (D_Pad.dir[0]) {
                    RoomVariables.RoomComplete[2] = false;
                    RoomVariables.HWrmComplete[5] = false;
                    RoomVariables.HWrmComplete[6] = true;
                    RoomVariables.roomConstructor = 0;
                    D_Pad.dir = new boolean[4];

                    room.dispose();
                    return;
                }
            }
            // Each set latch redraws its text every frame until the box is closed.
            if (hsClick1) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
            }
            if (hsClick2) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
            }
        }
        D_Pad.dir = new boolean[4];
        // Saved so that the next call reuses this Room while roomConstructor stays 1.
        RoomVariables.room = room;
    }

    private static boolean hsClick1 = false;
    private static boolean hsClick2 = false;
}
