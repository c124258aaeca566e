package com.free.fellthornmanor;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Plays Main through the Host as a person would: taps on hot spots, text boxes, the D-pad and the inventory. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Player
{
	static final int UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3;
	private static final int[][] PAD = {{96, 650}, {98, 760}, {40, 700}, {150, 707}};

	protected Host host;

	/** Main starts, the logo passes, Enter and a tap on the narration start play. */
	protected void newGame()
	{
		host = new Host();
		host.frames(130);
		enter();
	}

	/** Enter on the start screen and a tap on the narration start play. */
	protected void enter()
	{
		host.tap(240, 400);
		host.tap(240, 200);
		host.frames(1);
	}

	/** Puts play where earlier rooms would have left it, then lets the game build that room. */
	protected void resume(int roomConstructor, int[] roomsDone, int[] hallway, Item... items)
	{
		for(int c : roomsDone)
			RoomVariables.RoomComplete[c] = true;
		for(int c : hallway)
			RoomVariables.HWrmComplete[c] = true;
		for(Item item : items)
			GameView.inventory.items.add(item);
		RoomVariables.roomConstructor = roomConstructor;
		host.frames(2);
	}

	static int[] upTo(int last, int... more)
	{
		int[] done = new int[last + 1 + more.length];
		for(int c = 0; c <= last; c++)
			done[c] = c;
		for(int c = 0; c < more.length; c++)
			done[last + 1 + c] = more[c];
		return done;
	}

	static Item item(String name, int tag)
	{
		return new Item(name, tag, null, true);
	}

	protected Room room()
	{
		return RoomVariables.room;
	}

	protected void spot(int index)
	{
		Rect r = room().hotSpots.get(index);
		host.tap(r.centerX(), r.centerY());
		host.frames(1);
	}

	/** A tap on the text box. */
	protected void dismiss()
	{
		host.tap(240, 250);
		host.frames(1);
	}

	protected void pad(int dir)
	{
		host.tap(PAD[dir][0], PAD[dir][1]);
		host.frames(2);
	}

	protected String text()
	{
		return drawDisplayText.isDisplayed ? String.join("", drawDisplayText.strs) : null;
	}

	/** Scrolls the inventory until a row shows the name, and taps that row once. */
	protected void tapRow(String name)
	{
		for(int tries = 0; tries < 18; tries++)
		{
			List<Item> rows = GameView.inventory.displayItems;
			for(int c = 0; c < rows.size(); c++)
				if(rows.get(c).getName().equals(name))
				{
					host.tap(rows.get(c).pos.centerX(), rows.get(c).pos.centerY());
					return;
				}
			// down first, then up from the bottom
			host.tap(445, tries < 8 ? 767 : 657);
			host.frames(1);
		}
		assertTrue("no row " + name + " " + names(GameView.inventory.items) + names(GameView.inventory.displayItems), false);
	}

	static String names(List<Item> items)
	{
		String all = "";
		for(Item item : items)
			all += item.getName() + "/" + item.getItemable() + ",";
		return "[" + all + "]";
	}

	/** Taps the name's row until it is the selected item. */
	protected void select(String name)
	{
		for(int tries = 0; tries < 3; tries++)
		{
			Inventory inventory = GameView.inventory;
			if(inventory.itemSelected && inventory.lastTag < inventory.displayItems.size()
					&& inventory.displayItems.get(inventory.lastTag).getName().equals(name))
			{
				host.frames(1);
				return;
			}
			tapRow(name);
		}
		assertTrue("cannot select " + name, false);
	}

	/** Taps the selected row again, which clears the selection. */
	protected void deselect()
	{
		if(GameView.inventory.itemSelected)
		{
			Rect r = GameView.inventory.displayItems.get(GameView.inventory.lastTag).pos;
			host.tap(r.centerX(), r.centerY());
		}
	}

	protected boolean holds(String name)
	{
		for(Item item : GameView.inventory.items)
			if(item.getName().equals(name) && item.getItemable())
				return true;
		return false;
	}

	/** Picks a piece from the open chessboard panel and taps Take. */
	protected void take(int row)
	{
		for(int tries = 0; tries < 2 && !(MIS.itemSelected && MIS.selectedTag == row); tries++)
			host.tap(240, 198 + 60 * row);
		host.tap(240, 480);
	}

	/** Taps the anagram's tiles in the order that spells its answer. */
	protected void solveAnagram()
	{
		for(int[] tile : new int[][] {{145, 470}, {115, 470}, {245, 470}, {215, 470}, {85, 470}, {275, 470}, {375, 470}, {284, 526},
				{345, 470}, {124, 526}, {254, 526}, {184, 526}, {344, 526}, {154, 526}, {314, 526}})
			host.tap(tile[0], tile[1]);
		host.frames(1);
	}

	@After
	public void endSurface()
	{
		if(host != null)
			host.surfaceDestroyed();
	}
}
