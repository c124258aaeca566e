/*
 * Runs one frame of a hallway whose only hotspot starts a scare that ends in death. On normal
 * frames, input works as in the other hallways: a touch dismisses an open text; otherwise hotspot
 * 0 and the arrows are read. The down arrow enters a side room, and the forward exits wait on
 * Room14.finished. Dismissing the hotspot text sets dollScare. From then on, each frame skips
 * input and calls dollJump, which counts frames, vibrates, switches the room image to a close-up
 * and finally sets the death state. The frame counters are static and carry over between calls.
 */
package com.free.fellthornmanor.rooms.Hallways;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Vibrator;

import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;
import com.free.fellthornmanor.rooms.Room14;

import java.io.InputStream;

import static com.free.fellthornmanor.D_Pad.dir;
import static com.free.fellthornmanor.Room.hotSpotClicked;
import static com.free.fellthornmanor.RoomVariables.HWrmComplete;
import static com.free.fellthornmanor.RoomVariables.RoomComplete;

public class hw14 {
    /**
     * dollScare is cleared whenever the room is rebuilt. Once it is true, every frame is routed to
     * dollJump until the death step clears it.
     */
    private static boolean hsClick1 = false, dollScare = false;
    /**
     * lapse counts frames and seconds counts finished 25-frame periods. Both are zeroed only in
     * the final step of dollJump.
     */
    private static int lapse = 0, seconds = 0;

    public static void Room4_hw14(Resources rm, Context context) {
        Room room = RoomVariables.room;
        if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room4_hw14", 1, 0, 1);
            RoomVariables.roomConstructor = 1;
            dollScare = false;
        }

        room.DrawRoom(GameView.canvas, rm);
        if (!dollScare) {
            if (!GameView.inventory.itemSelected) {
                if (drawDisplayText.isDisplayed) {
                    if (drawDisplayText.onTouch()) {
                        drawDisplayText.isDisplayed = false;

                        // hsClick1 is raised only by hotspot 0, so dismissing that text is what
                        // starts the scare on the next frame.
                        if (hsClick1) {
                            hsClick1 = false;
                            dollScare = true;
                        }
                    }
                } else {
                    if (room.onTouch()) {
                        if (hotSpotClicked[0]) {
                            hsClick1 = true;
                            hotSpotClicked[0] = false;
                        }
                    }

                    if (dir[1]) {
                        RoomComplete[2] = false;
                        HWrmComplete[6] = false;
                        HWrmComplete[5] = true;

                        RoomVariables.roomConstructor = 0;
                        dir = new boolean[4];
                        room.dispose();
                        return;
                    } else if (dir[2]) {
                        // RoomComplete[13] is read before it is cleared two lines down. A true
                        // value gives roomConstructor -1; a false value gives 0.
                        if (RoomComplete[13]) {
                            RoomVariables.roomConstructor = -1;
                        } else {
                            RoomVariables.roomConstructor = 0;
                        }

                        RoomComplete[2] = true;
                        HWrmComplete[6] = false;
                        RoomComplete[13] = false;

                        dir = new boolean[4];
                        room.dispose();
                        return;
                    } else if (dir[3]) {
                        // dir[3] and dir[0] act the same. Both advance to HWrmComplete[7] only
                        // once Room14.finished is set; before that the press is dropped.
                        if (Room14.finished) {
                            RoomComplete[2] = false;
                            HWrmComplete[6] = false;
                            HWrmComplete[7] = true;
                            RoomVariables.roomConstructor = 0;

                            dir = new boolean[4];
                            room.dispose();
                            return;
                        }
                        dir = new boolean[4];
                    } else if (dir[0]) {
                        if (Room14.finished) {
                            RoomComplete[2] = false;
                            HWrmComplete[6] = false;
                            HWrmComplete[7] = true;
                            RoomVariables.roomConstructor = 0;

                            dir = new boolean[4];
                            room.dispose();
                            return;
                        }
                        dir = new boolean[4];
                    }
                }

                if (hsClick1) {
                    drawDisplayText.isDisplayed = true;
                    drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
                }
            }
        } else {
            // dollJump may replace room.image. Storing its result keeps the close-up in
            // RoomVariables.room for later frames.
            room = dollJump(room, context);
        }

        dir = new boolean[4];
        RoomVariables.room = room;
    }

    /**
     * Trace from lapse 0 and seconds 0: frames 1 to 25 raise lapse to 25. On frame 26 the phone
     * vibrates for 500 ms, seconds becomes 1 and the close-up image loads. The image reloads on
     * every frame while seconds is 1. On frame 51, seconds reaches 2 and the death state is set.
     */
    private static Room dollJump(Room room, Context context) {
        if (lapse >= 25) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);

            seconds++;
            lapse = 0;
        }

        if (seconds == 1) {
            try {
                // If the asset cannot be opened or decoded, the exception is swallowed and the
                // room keeps its current image.
                InputStream ims = GameView.context.getAssets().open("Dolls/doll_closeUp.png");
                room.image = BitmapFactory.decodeStream(ims);
                ims.close();
            } catch (Exception ex) {
            }
        } else if (seconds == 2) {

            Death.setDeath("Why won't you play with me?");
            Death.isDead = true;
            Menu.onNarration = false;
            GameView.isPlaying = false;

            // Clearing dollScare and the counters lets a later rebuild of this hallway start the
            // sequence over from zero.
            dollScare = false;
            lapse = 0;
            seconds = 0;
        }
        lapse++;
        return room;
    }
}
