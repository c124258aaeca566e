package com.free.fellthornmanor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;

@SuppressLint("InlinedApi")

public class Main extends Activity {
	private GameView gameView;
	private String line;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		// display and versioning info
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		/*
		 * reads the room data file from the assets
		 */
		InputStream is;
		int size;

		// Any failure is swallowed, leaving line null for GameView. available() is taken as the
		// whole file size and read in one call.
		try {
			//initialize the stream, size, and buffer
			is = getAssets().open("rooms.ftm");
			size = is.available();
			byte[] buffer = new byte[size];

			//get the text into the buffer
			is.read(buffer);
			is.close();

			//call our string "line" and make it the buffer
			line = new String(buffer);
		} catch (Exception e) {
		}

		//initialize our game
		gameView = new GameView(this, line);
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		RelativeLayout lay = new RelativeLayout(this);
		
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lay.addView(gameView);
        // Added after the game view, so the banner draws over its top edge.
        lay.addView(adView, params);
        // Requests from the emulator and the listed device ID are served as test ads.
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) 
        .addTestDevice("TEST_DEVICE_ID")
        .build();
        adView.loadAd(adRequest);
        setContentView(lay);
	}
	


	@Override
	protected void onPause() {
		
		//when the activity is paused, it pauses the game too!
		super.onPause();
		gameView.StopView();
	}
	
	@Override
	protected void onDestroy() {
		//reset static game state so a restart doesn't keep completed rooms
		GameView.count= 0;
		RoomVariables.RoomComplete = new boolean[20];
		RoomVariables.HWrmComplete = new boolean[12];
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
	
	}
	
	
	
}
