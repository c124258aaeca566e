/*
 * Runs one frame of a dead-end hallway scene. The scene shows its first display text on entry and
 * lets the player leave only by the top arrow. The scene is built once per visit, guarded by
 * RoomVariables.roomConstructor, and then kept in RoomVariables.room so later frames reuse it.
 * Leaving clears the completion flags and the shared display-text state, then disposes the room.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.res.Resources;

import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import static com.free.fellthornmanor.D_Pad.dir;
import static com.free.fellthornmanor.RoomVariables.HWrmComplete;
import static com.free.fellthornmanor.RoomVariables.RoomComplete;

public class BlockedHW_StackedFurniture {
    /**
     * Raised whenever the room is rebuilt and lowered by a touch on the text or by leaving. While
     * it is true, display text 0 is drawn on every frame.
     */
    private static boolean hsClick1;

    public static void Room4_Blockedhw_StackedFurniture(Resources rm) {
        Room room = RoomVariables.room;
        // A value of 1 reuses the room from the previous frame. Any other value builds a fresh
        // room and raises the opening message again.
        if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_Blockedhw_StackedFurniture", 0, 0, 1);

            RoomVariables.roomConstructor = 1;
            hsClick1 = true;
        }

        room.DrawRoom(GameView.canvas, rm);
        if (drawDisplayText.onTouch()){//exit display text screen
            hsClick1 = false;
            drawDisplayText.isDisplayed = false;
        }

        if (hsClick1) {
            drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
        }

        // Here the top arrow is the only way out. Setting roomConstructor to 0 makes the next
        // build start fresh instead of reusing this room.
        if (dir[1]) {//if user select top arrow
            RoomComplete[1] = false;
            HWrmComplete[0] = false;
            hsClick1 = false;

            drawDisplayText.count = 0;
            drawDisplayText.isDisplayed = false;
            RoomVariables.roomConstructor = 0;

            // A new all-false array drops the arrow press, so it is not read again on a later
            // frame.
            dir = new boolean[4];
            room.dispose();
        }else{
            dir = new boolean[4];
            RoomVariables.room = room;
        }
    }
}
