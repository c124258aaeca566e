// The phone's part that Robolectric lacks, for the start and the tests: a surface whose canvas is
// a 480x800 Bitmap handed out one frame at a time like a display's refresh, taps, the screen as a
// PNG, and a default ringtone. Everything else is the game's own Main, GameView and MainThread.
package com.free.fellthornmanor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Host
{
	public static final int WIDTH = 480, HEIGHT = 800;

	public final ActivityController<Main> controller;
	public final Main main;
	public final GameView view;
	public final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	private final Surface surface;

	/** Starts Main as Android would, from a fresh process, and creates its surface. */
	public Host()
	{
		// Statics start as a new process has them.
		GameView.count = 0;
		GameView.isPlaying = false;
		GameView.bgColor = android.graphics.Color.BLACK;
		Death.isDead = false;
		Credits.creditsShown = false;
		Credits.count = 0;
		Menu.onNarration = false;
		Menu.alpha = 2;
		Menu.lapse = 0;
		drawDisplayText.isDisplayed = false;
		drawDisplayText.count = 0;
		EventHandler.setDown(false);
		RoomVariables.RoomComplete = new boolean[20];
		RoomVariables.HWrmComplete = new boolean[12];
		RoomVariables.roomConstructor = 0;

		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();

		// The phone's default ringtone: 30 s of media, the ringer turned up.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
				new ShadowMediaPlayer.MediaInfo(30000, 0));
		((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
		view = (GameView) ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		surface = Shadow.extract(view);
		surface.holder.host = this;
		surfaceCreated();
	}

	public void surfaceCreated()
	{
		for(SurfaceHolder.Callback callback : surface.holder.getCallbacks())
			callback.surfaceCreated(surface.holder);
	}

	public void surfaceDestroyed()
	{
		for(SurfaceHolder.Callback callback : surface.holder.getCallbacks())
			callback.surfaceDestroyed(surface.holder);
	}

	/** Lets the game loop draw n frames, one after another. */
	public void frames(int n)
	{
		for(int c = 0; c < n; c++)
		{
			surface.holder.refresh.release();
			try
			{
				if(!surface.holder.posted.tryAcquire(10, TimeUnit.SECONDS))
					throw new IllegalStateException("the game loop drew no frame");
			}
			catch(InterruptedException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}

	/** A finger lifted at x,y, then one frame. */
	public void tap(int x, int y)
	{
		MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
		view.onTouchEvent(up);
		up.recycle();
		frames(1);
	}

	public int pixel(int x, int y)
	{
		return screen.getPixel(x, y);
	}

	public void shot(String path) throws Exception
	{
		FileOutputStream out = new FileOutputStream(path);
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** Runs a script such as "frames 120; tap 240 400; shot target/start.png", then ends the surface. */
	public void play(String script) throws Exception
	{
		for(String step : script.split(";"))
		{
			String[] words = step.trim().split("\\s+");
			if(words[0].equals("frames"))
				frames(Integer.parseInt(words[1]));
			else if(words[0].equals("tap"))
				tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			else if(words[0].equals("shot"))
				shot(words[1]);
			else if(!words[0].isEmpty())
				throw new IllegalArgumentException("unknown step: " + step);
		}
		surfaceDestroyed();
	}

	/** GameView's surface: its holder's canvas draws on the host's screen. */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView
	{
		final Holder holder = new Holder();

		@Implementation
		protected SurfaceHolder getHolder()
		{
			return holder;
		}
	}

	static class Holder extends ShadowSurfaceView.FakeSurfaceHolder
	{
		final Semaphore refresh = new Semaphore(0), posted = new Semaphore(0);
		Host host;

		@Override
		public Canvas lockCanvas()
		{
			try
			{
				// No refresh yet: no canvas, and the loop looks at its running flag again.
				if(host == null || !refresh.tryAcquire(5, TimeUnit.MILLISECONDS))
					return null;
			}
			catch(InterruptedException e)
			{
				return null;
			}
			return new Canvas(host.screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas)
		{
			posted.release();
		}
	}
}
