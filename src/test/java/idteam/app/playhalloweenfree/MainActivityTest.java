/*
 * Robolectric tests drive MainActivity through its lifecycle and inspect its audiofactory.
 * Playsound2 replaces the music player in mp, Playsound3 replaces a second player in mp2 alongside
 * it, and Playsound plays through a SoundPool by name. Player states come from Robolectric
 * shadows, so each check sees release (END), start and pause without real audio.
 */
package idteam.app.playhalloweenfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	ActivityController<MainActivity> controllo;
	audiofactory suoni;

	@Before
	public void avvia() {
		// il host: ogni sorgente dati e' un brano di un secondo
		ShadowMediaPlayer.setMediaInfoProvider(sorgente -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() runs create, start and resume, so the music is already playing when each test
		// begins.
		controllo = Robolectric.buildActivity(MainActivity.class).setup();
		suoni = controllo.get().suoni;
	}

	State stato(MediaPlayer mp) {
		return shadowOf(mp).getState();
	}

	@Test
	public void avvioCaricaISuoniESuonaLaMusica() {
		assertEquals(Arrays.asList(R.raw.suono1, R.raw.suono2), suoni.suoni);
		assertEquals(State.STARTED, stato(suoni.mp));
		assertTrue(suoni.mp.isLooping());
	}

	@Test
	public void playsoundSuonaSoloIlNomeDato() {
		// soundPool is read by reflection to reach its shadow's record of plays.
		ShadowSoundPool pool = shadowOf(ReflectionHelpers.<android.media.SoundPool>getField(suoni, "soundPool"));
		suoni.Playsound("suono2");
		assertTrue(pool.wasResourcePlayed(R.raw.suono2));
		assertFalse(pool.wasResourcePlayed(R.raw.suono1));
		// Cleared so the unknown-name check sees only what that call plays.
		pool.clearPlayed();
		suoni.Playsound("sconosciuto");
		assertFalse(pool.wasResourcePlayed(R.raw.suono1) || pool.wasResourcePlayed(R.raw.suono2));
	}

	@Test
	public void playsound2SuonaUnaVolta() {
		MediaPlayer musica = suoni.mp;
		suoni.Playsound2("suono1", false);
		// The old player is released, not reused, before the new one starts.
		assertEquals(State.END, stato(musica));
		assertEquals(State.STARTED, stato(suoni.mp));
		assertFalse(suoni.mp.isLooping());
	}

	@Test
	public void playsound3SuonaAccantoAlPrimo() {
		suoni.Playsound3("suono1", false);
		MediaPlayer primo = suoni.mp2;
		suoni.Playsound3("suono2", true);
		assertEquals(State.END, stato(primo));
		assertEquals(State.STARTED, stato(suoni.mp2));
		assertTrue(suoni.mp2.isLooping());
		// Playsound3 leaves the music in mp running.
		assertEquals(State.STARTED, stato(suoni.mp));
	}

	@Test
	public void pausaFermaEntrambi() {
		suoni.Playsound3("suono2", false);
		controllo.pause();
		assertEquals(State.PAUSED, stato(suoni.mp));
		assertEquals(State.PAUSED, stato(suoni.mp2));
		// A factory never given init must also stop without throwing.
		new audiofactory().Stopsound2();
	}

	@Test
	public void convertIntegersTieneLOrdine() {
		assertArrayEquals(new int[] { 3, 1, 2 }, audiofactory.ConvertIntegers(Arrays.asList(3, 1, 2)));
	}
}
