/*
 * Checks rooms.ftm against the main sources. It scans each .java file under src/main/java for
 * literal new Room("#key", a, b, c) calls and builds each distinct key once from the real asset.
 * It then checks the entry, the image, the hot spot count and size, item tags and images, and the
 * text spacing. Finally it opens every PNG named in an open("...") literal and every letter tile
 * of the anagram.
 */
package com.free.fellthornmanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** rooms.ftm holds an entry for every room the code builds, with the counts it passes and images that open. */
@RunWith(RobolectricTestRunner.class)
public class RoomsDataTest
{
	/**
	 * The path is relative, so the test must run with the module root as its working directory.
	 */
	private static String sources() throws Exception
	{
		StringBuilder all = new StringBuilder();
		try(Stream<Path> files = Files.walk(Paths.get("src/main/java")))
		{
			// The cast turns the stream's iterator into an Iterable so that for-each can walk it
			// while try-with-resources closes the stream.
			for(Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator)
				all.append(Files.readString(file));
		}
		return all.toString();
	}

	private static Bitmap open(String path) throws Exception
	{
		try(InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path))
		{
			return BitmapFactory.decodeStream(in);
		}
	}

	@Test
	public void everyRoomTheCodeBuildsParsesWithItsCountsAndImages() throws Exception
	{
		try(InputStream in = RuntimeEnvironment.getApplication().getAssets().open("rooms.ftm"))
		{
			GameView.rooms = new String(in.readAllBytes());
		}
		// No Main runs here, so GameView's static text, context and canvas are set directly before
		// any Room is built.
		GameView.context = RuntimeEnvironment.getApplication();
		GameView.canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

		// Only calls written with exactly this spacing match. The first integer is the hot spot
		// count checked below.
		Matcher built = Pattern.compile("new Room\\(\"(#\\w+)\", (\\d+), (\\d+), (\\d+)\\)").matcher(sources());
		List<String> keys = new ArrayList<String>();
		while(built.find())
		{
			String key = built.group(1);
			// Keys built in several places are checked once, which is why the count below is of
			// distinct keys.
			if(keys.contains(key))
				continue;
			keys.add(key);
			// Clearing the static image first means the non-null check proves that this build
			// loaded an image.
			Room.image = null;
			Room room = new Room(key, Integer.parseInt(built.group(2)), Integer.parseInt(built.group(3)), Integer.parseInt(built.group(4)));
			// The key's first occurrence in the file must be the one followed directly by "{".
			assertEquals(key, GameView.rooms.indexOf(key), GameView.rooms.indexOf(key + "{"));
			assertNotNull(key, Room.image);
			assertEquals(key, Integer.parseInt(built.group(2)), room.hotSpots.size());
			for(Rect spot : room.hotSpots)
				assertTrue(key + spot, spot.width() >= 40 && spot.height() >= 40 && spot.bottom <= 576);
			for(Item item : room.items)
			{
				// An item's tag must index one of the room's hot spots.
				assertTrue(key + item.getName(), item.getTag() < room.hotSpots.size());
				assertNotNull(key + item.getName(), item.image);
			}
			for(String text : room.displayTexts)
				assertFalse(key, text.isEmpty() || text.contains("  "));
		}
		// Adding or removing a distinct literal Room construction changes this count.
		assertEquals(29, keys.size());

		// the images the code opens by name, and the anagram's letter tiles
		Matcher opened = Pattern.compile("open\\(\"([\\w/]+\\.png)\"\\)").matcher(sources());
		while(opened.find())
			assertNotNull(opened.group(1), open(opened.group(1)));
		// Reflection reads Anagram's private static answer. With its spaces removed, each letter
		// needs a Room16/<letter>.png, and repeated letters open the same file again.
		Field original = Anagram.class.getDeclaredField("original");
		original.setAccessible(true);
		for(char letter : ((String) original.get(null)).replace(" ", "").toCharArray())
			assertNotNull(open("Room16/" + letter + ".png"));
	}
}
