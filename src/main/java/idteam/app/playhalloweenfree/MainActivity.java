/*
 * Plays looping music from creation onward and stops it whenever the activity pauses, through the
 * activity's one audiofactory.
 */
package idteam.app.playhalloweenfree;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	audiofactory suoni = new audiofactory();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		suoni.init(this, new int[] { R.raw.suono1, R.raw.suono2 });
		suoni.Playsound2("musica", true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		suoni.Stopsound2();
	}
}
