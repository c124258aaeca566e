/*
 * Presses Save by tapping 235,596 and checks the save file in the app's files directory. A fresh
 * Host's new game must restore the completion arrays, the inventory with its tags and itemable
 * flags, and the room. It also checks what Saver.load returns for an empty inventory and for a
 * missing file.
 */
package com.free.fellthornmanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Save button writes the save file, and a new game from the menu resumes it. */
public class SaveTest extends Player
{
	private static List<String> inventory()
	{
		// Entries take the form name=tag+itemable and are sorted, so comparisons ignore order.
		List<String> items = new ArrayList<String>();
		for(Item item : GameView.inventory.items)
			items.add(item.getName() + "=" + item.getTag() + "+" + item.getItemable());
		Collections.sort(items);
		return items;
	}

	private void save()
	{
		host.tap(235, 596);
		host.frames(1);
	}

	@Test
	public void saveButtonWritesTheSaveFile()
	{
		newGame();
		File file = new File(GameView.context.getFilesDir(), "ftm_save");
		assertFalse(file.exists());
		save();
		assertTrue(file.length() > 0);
		assertEquals("Game saved! ", text());
		host.frames(60);
		assertEquals(null, text());
	}

	@Test
	public void newGameResumesTheSavedRoomsAndInventory()
	{
		newGame();
		resume(-1, upTo(1, 3, 4, 5), new int[] {1}, item("Pawn", 6), item("Candle 2", 12));
		// The contains check below expects the tag-6 Pawn to report itemable false after this
		// call, so the save must carry that flag.
		GameView.inventory.setHide(6);
		host.frames(1);
		assertEquals("WestHall", room().getName());
		save();
		// The arrays are copied right after saving and compared with what the next game restores.
		boolean[] rooms = RoomVariables.RoomComplete.clone(), hallways = RoomVariables.HWrmComplete.clone();
		List<String> items = inventory();
		assertTrue(items.contains("Pawn=6+false") && items.contains("Gun (12 shells)=3+true"));
		host.surfaceDestroyed();

		// The new Host resets the statics to their new-process values, so anything restored here
		// can only come from the file.
		newGame();
		assertArrayEquals(rooms, RoomVariables.RoomComplete);
		assertArrayEquals(hallways, RoomVariables.HWrmComplete);
		assertEquals(items, inventory());
		assertEquals("WestHall", room().getName());
		// Four items are restored (Gun, Knife, Pawn, Candle 2). The hidden Pawn leaves three rows.
		assertEquals(3, GameView.inventory.displayItems.size());
	}

	@Test
	public void saveWithAnEmptyInventoryLoads()
	{
		newGame();
		resume(0, upTo(0), new int[0]);
		GameView.inventory.items.clear();
		save();
		// Load reports true when the file exists, even with zero items in it.
		assertTrue(Saver.load(GameView.context));
		assertTrue(RoomVariables.RoomComplete[0]);
		assertEquals(0, GameView.inventory.items.size());
	}

	@Test
	public void loadWithoutSaveFileLeavesTheNewGame()
	{
		newGame();
		// No save file exists in a fresh test, so load returns false and the starting Gun (tag 3),
		// Knife (tag 11) and twenty false room flags remain.
		assertFalse(Saver.load(GameView.context));
		assertEquals("[Gun (12 shells)=3+true, Knife=11+true]", inventory().toString());
		assertArrayEquals(new boolean[20], RoomVariables.RoomComplete);
	}
}
