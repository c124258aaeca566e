/*
 * Runs one frame of a room puzzle in which a demon blocks everything until inventory item tag 20
 * is used on hotspot 0. Before that, touching hotspot 0 shows text 1, any other room touch kills
 * the player, and the top arrow shows text 2 instead of leaving. Using tag 20 on hotspot 0 hides
 * item 0, swaps in the trapdoor-open image and shows text 3. Using any other item there kills the
 * player. Once the demon is gone, hotspot 1 gives Candle 3 (tag 21) a single time, and both the
 * top and up arrows lead out.
 */
package com.free.fellthornmanor.rooms;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.free.fellthornmanor.Death;
import com.free.fellthornmanor.GameView;
import com.free.fellthornmanor.Item;
import com.free.fellthornmanor.Menu;
import com.free.fellthornmanor.Room;
import com.free.fellthornmanor.RoomVariables;
import com.free.fellthornmanor.drawDisplayText;

import java.io.InputStream;

import static com.free.fellthornmanor.D_Pad.dir;
import static com.free.fellthornmanor.Room.hotSpotClicked;
import static com.free.fellthornmanor.RoomVariables.HWrmComplete;
import static com.free.fellthornmanor.RoomVariables.RoomComplete;

public class Room8 {
    /**
     * Gates all input: while it is true, touches are dangerous and the exits are closed.
     */
    private static boolean isDemonThere = true;
    /**
     * Each flag picks one display text: hsClick1 picks 0, hsClick2 picks 1, hsClick3 picks 2 and
     * hsClick4 picks 3. All four are cleared together when the text is dismissed.
     */
    private static boolean hsClick1 = false, hsClick2 = false, hsClick3 = false, hsClick4 = false;
    public static boolean room_open = false, candleGone = false;

    public static void Room8_puzzle(Resources rm) {
        Room room = RoomVariables.room;
        // -1 rebuilds the room already solved: demon hidden, trapdoor image shown, the candle taken
        // if the inventory holds it. Any value other than 1 rebuilds it fresh. 1 reuses
        // RoomVariables.room.
        if (RoomVariables.roomConstructor == -1) {
            room = new Room("#Room8", 2, 1, 4);
            room.items.get(0).drawable = false;
            isDemonThere = false;
            room_open = true;
            candleGone = false;
            // candleGone is rebuilt from the inventory, so the candle is offered again only if tag
            // 21 is not already held.
            for (Item item : GameView.inventory.items)
                if (item.getTag() == 21)
                    candleGone = true;
            try {
                InputStream ims = GameView.context.getAssets().open("Room8/FellThorn_GuestBedRoom2_trapDoorOpen.png");
                room.image = BitmapFactory.decodeStream(ims);
                ims.close();
            } catch (Exception ex) {
            }

            RoomVariables.roomConstructor = 1;
        } else if (RoomVariables.roomConstructor != 1) {
            room = new Room("#Room8", 2, 1, 4);
            isDemonThere = true;
            room_open = false;
            candleGone = false;
            RoomVariables.roomConstructor = 1;
        }

        room.DrawRoom(GameView.canvas, rm);
        if (!GameView.inventory.itemSelected) {
            if (drawDisplayText.isDisplayed) {
                if (drawDisplayText.onTouch()) {
                    drawDisplayText.isDisplayed = false;
                    hsClick1 = false;
                    hsClick2 = false;
                    hsClick3 = false;
                    hsClick4 = false;
                }
            } else {
                if (!isDemonThere) {
                    // All three conditions must hold. candleGone is set right after, so repeat
                    // taps on hotspot 1 add no more candles.
                    if (room.onTouch() && hotSpotClicked[1] && !candleGone) {
                        hsClick1 = true;
                        GameView.inventory.items.add(new Item("Candle 3", 21, null, true));
                        hotSpotClicked[1] = false;
                        candleGone = true;
                    }
                } else {
                    if (room.onTouch()) {
                        if (hotSpotClicked[0]) {
                            hsClick2 = true;
                            hotSpotClicked[0] = false;
                        } else {
                            Death.setDeath("The demon lunges at you taking you down in a burning fire. As you burn, you hear a little boy's voice say \"It's not nice to upset mommy.......\"");
                            Death.isDead = true;
                            Menu.onNarration = false;
                            GameView.isPlaying = false;

                        }
                    }
                }

                if (dir[1]) {
                    if (!isDemonThere) {
                        RoomComplete[7] = true;
                        RoomComplete[2] = false;
                        HWrmComplete[3] = true;
                        room_open = true;
                        RoomVariables.roomConstructor = -1;

                        dir = new boolean[4];
                        room.dispose();
                        return;
                    } else {
                        // With the demon present, the top arrow does not leave; it raises hsClick3
                        // so that text 2 is drawn below.
                        hsClick3 = true;
                        dir = new boolean[4];
                    }

                } else if (dir[0]) {
                    if (!isDemonThere) {
                        // RoomComplete[10] is read before it is cleared, so its old value picks -1
                        // or 0 for the next build.
                        if (RoomComplete[10]) {
                            RoomVariables.roomConstructor = -1;
                        } else {
                            RoomVariables.roomConstructor = 0;
                        }
                        RoomComplete[10] = false;
                        RoomComplete[7] = true;
                        dir = new boolean[4];
                        room.dispose();
                        return;
                    } else {
                        dir = new boolean[4];
                    }
                }
            }

            // The text flags are checked after input, so a flag raised this frame is drawn on the
            // same frame. Setting isDisplayed then sends the next touch to dismissal.
            if (hsClick1) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(0));
            }

            if (hsClick2) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(1));
            }

            if (hsClick3) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(2));
            }

            if (hsClick4) {
                drawDisplayText.isDisplayed = true;
                drawDisplayText.Draw(GameView.canvas, rm, room.displayTexts.get(3));
            }
        } else {
            // With an item selected, only a touch on hotspot 0 is acted on. The outcome depends
            // only on GameView.inventory.tag.
            if (room.onTouch() && hotSpotClicked[0]) {
                if (GameView.inventory.tag == 20) {
                    room.items.get(0).drawable = false;
                    isDemonThere = false;
                    hsClick4 = true;
                    GameView.inventory.setHide(20);
                    // The same trapdoor image is loaded in the -1 rebuild, so a solved room looks
                    // the same when rebuilt.
                    try {
                        InputStream ims = GameView.context.getAssets().open("Room8/FellThorn_GuestBedRoom2_trapDoorOpen.png");
                        room.image = BitmapFactory.decodeStream(ims);
                        ims.close();
                    } catch (Exception ex) {
                    }
                } else {
                    Death.setDeath("Your decision angered the demon. The demon lunges at you taking you down in a burning fire. As you burn, you hear a little boy's voice say \"It's not nice to upset mommy.....\"");
                    Death.isDead = true;
                    Menu.onNarration = false;
                    GameView.isPlaying = false;
                }
                // The hotspot flag is cleared after either outcome, so the touch is not handled
                // again.
                hotSpotClicked[0] = false;
            }
        }

        dir = new boolean[4];
        RoomVariables.room = room;
    }
}
