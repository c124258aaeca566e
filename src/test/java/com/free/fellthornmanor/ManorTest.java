package com.free.fellthornmanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.media.Ringtone;
import android.os.Vibrator;

import com.free.fellthornmanor.rooms.Room17;

import org.junit.Test;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/** Combining, the chessboard, the anagram, fights, death and the end, each from the state its room needs, driven by taps. */
public class ManorTest extends Player
{
	private static long vibrated()
	{
		return Shadows.shadowOf((Vibrator) GameView.context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	/** The three combinations, one of them picked after scrolling the inventory. */
	@Test
	public void combineItems()
	{
		newGame();
		resume(1, new int[0], new int[0], item("Lighter", 13), item("Fragrance #26", 9), item("Rag", 10), item("Whiskey", 22));

		// Whiskey in the last row, scroll up, Rag now stands in that row
		select("Whiskey");
		host.tap(445, 657);
		host.frames(1);
		assertEquals("Rag", GameView.inventory.displayItems.get(GameView.inventory.lastTag).getName());
		tapRow("Rag");
		host.frames(1);
		assertTrue(holds("Un-Lit Molotov"));
		assertFalse(holds("Rag") || holds("Whiskey"));

		select("Lighter");
		tapRow("Fragrance #26");
		host.frames(1);
		assertTrue(holds("Burning Incense") && holds("Lighter"));
		assertFalse(holds("Fragrance #26"));

		select("Un-Lit Molotov");
		tapRow("Lighter");
		host.frames(1);
		assertTrue(holds("Lit Molotov") && holds("Lighter"));
		assertFalse(holds("Un-Lit Molotov"));
	}

	/** Combining with a short inventory: after Rag + Whiskey three rows remain, and the down arrow keeps them. */
	@Test
	public void combiningKeepsTheRowsOfAShortInventory()
	{
		newGame();
		resume(1, new int[0], new int[0], item("Rag", 10), item("Whiskey", 22));
		select("Rag");
		tapRow("Whiskey");
		host.frames(1);
		assertEquals("[Gun (12 shells)/true,Knife/true,Un-Lit Molotov/true,]", names(GameView.inventory.displayItems));
		host.tap(445, 767);
		host.frames(1);
		assertEquals("[Gun (12 shells)/true,Knife/true,Un-Lit Molotov/true,]", names(GameView.inventory.displayItems));
	}

	/** Room5's chessboard hands out its pieces with their tags, then closes. */
	@Test
	public void takeFromTheChessboard()
	{
		newGame();
		resume(0, upTo(3), new int[0]);
		assertEquals("SmokingRoom", room().getName());
		spot(1);
		assertEquals(0xff5a3a10, host.pixel(150, 450));
		// one tap picks a piece, even the first row first, and another row after a deselect
		host.tap(240, 198);
		assertTrue(MIS.itemSelected);
		host.tap(240, 198);
		assertFalse(MIS.itemSelected);
		host.tap(240, 258);
		assertTrue(MIS.itemSelected && MIS.selectedTag == 1);
		take(0);
		take(1);
		take(0);
		take(0);
		int[] tags = new int[3];
		for(Item item : GameView.inventory.items)
			for(int c = 0; c < 3; c++)
				if(item.getName().equals(new String[] {"Pawn", "King", "Bishop"}[c]))
					tags[c] += item.getTag();
		assertEquals("[6, 7, 8]", java.util.Arrays.toString(tags));
		assertEquals(5, GameView.inventory.items.size());

		host.tap(240, 400);
		host.frames(1);
		assertTrue(host.pixel(150, 450) != 0xff5a3a10);
		spot(2);
		assertTrue(holds("Fragrance #26"));
	}

	/** Room16's anagram: a tile taps back out, and the answer banishes the demon. */
	@Test
	public void anagramBanishesTheDemon()
	{
		newGame();
		resume(0, upTo(14, 16), new int[0]);
		assertEquals("Chapel", room().getName());
		spot(1);
		dismiss();
		int home = host.pixel(85, 470);
		host.tap(85, 470);
		host.frames(1);
		assertTrue(host.pixel(85, 470) != home && host.pixel(55, 320) == home);
		host.tap(55, 320);
		host.frames(1);
		assertEquals(home, host.pixel(85, 470));

		solveAnagram();
		assertTrue(Anagram.Complete);
		assertEquals("The demon screams and is gone. ", text());
		assertFalse(room().items.get(0).drawable);
	}

	/** Shooting a doll renames the gun; dolls left alone kill; the ringing phone kills. */
	@Test
	public void fightsAndScares() throws Exception
	{
		newGame();
		resume(0, upTo(2), new int[0]);
		assertEquals("Nursery", room().getName());
		host.frames(60);
		assertEquals(500, vibrated());
		select("Gun (12 shells)");
		spot(0);
		assertTrue(holds("Gun (11 shells)"));
		assertFalse(room().items.get(0).drawable);
		deselect();

		// back into the hallway, where three dolls wait: left alone, they kill
		pad(DOWN);
		assertEquals("WestHall", room().getName());
		assertTrue(room().items.get(2).drawable);
		host.frames(5 * 55);
		assertTrue(Death.isDead);
		host.frames(300);
		dismiss();

		enter();
		resume(0, upTo(13), new int[0], item("Sword (5 Uses)", 33));
		assertEquals("Study", room().getName());
		spot(4);
		host.frames(1);
		Field ringtone = Room17.class.getDeclaredField("ringtone");
		ringtone.setAccessible(true);
		assertTrue(((Ringtone) ringtone.get(null)).isPlaying());
		host.frames(150);
		assertFalse(((Ringtone) ringtone.get(null)).isPlaying());
		assertTrue(Death.isDead);

		// tried again: the phone rings again
		host.frames(300);
		dismiss();
		enter();
		resume(0, upTo(13), new int[0]);
		spot(4);
		host.frames(1);
		assertTrue(((Ringtone) ringtone.get(null)).isPlaying());
	}

	/** A red fade with vibration, the death text, and a tap back to the start screen. */
	@Test
	public void deathReturnsToTheStartScreen()
	{
		newGame();
		resume(0, upTo(3), new int[0]);
		spot(3);
		host.frames(120);
		int fade = host.pixel(240, 300);
		assertTrue(Color.red(fade) > 100 && Color.green(fade) < Color.red(fade) / 2);
		assertEquals(100, vibrated());
		host.frames(150);
		assertTrue(text().startsWith("Flames spew forth"));

		dismiss();
		host.frames(2);
		assertFalse(GameView.isPlaying || Death.isDead);
		assertEquals(0xff5a1010, host.pixel(150, 380));
		for(boolean done : RoomVariables.RoomComplete)
			assertFalse(done);
	}

	/** Room20's three texts, the end, the credits scrolling, and the logo again. */
	@Test
	public void theEndAndTheCredits()
	{
		newGame();
		resume(0, upTo(18), new int[0]);
		assertEquals("FrontGate", room().getName());
		spot(0);
		assertEquals("The front gate is open. ", text());
		dismiss();
		assertTrue(text().startsWith("You run"));
		dismiss();
		assertTrue(text().startsWith("Behind you"));
		dismiss();
		host.frames(300);
		assertEquals("The End.... For now ", text());
		dismiss();

		host.frames(2);
		assertTrue(Credits.creditsShown);
		assertEquals(0xff0a0a0a, host.pixel(240, 20));
		host.frames(200);
		assertEquals(0xff3c3c46, host.pixel(240, 20));
		host.frames(1000);
		assertFalse(Credits.creditsShown);
		assertTrue(Menu.showLogo);
	}
}
