/*
 * Plays the video at the Uri carried by the launching intent, with the platform's play, pause and
 * seek controls.
 */
package com.ixrolor.m;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * The built-in player: plays the intent's data Uri.
 */
public class PLAPlayerAct extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_video);
		VideoView vv = (VideoView) findViewById(R.id.vv);
		vv.setMediaController(new MediaController(this));
		vv.setVideoURI(getIntent().getData());
		// Playback begins once the video is ready, with no tap needed.
		vv.start();
	}
}
