package idteam.app.playhalloweenfree;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class audiofactory {
	
	   private SoundPool soundPool;     
	   // HashMap salva l'oggetto SoundPool KEY+VALUE                   
	   private HashMap<Integer, Integer> soundPoolMap;
	                                                                       
	   public static final int Suono1 = 1; // simboli route per i suoni 
	   public static final int Suono2 = 2;
	                                                                       
	   // Variabile per gestire il contesto dell'applicazione               
	   public Context context ;
	   // Variabile per gestire l'audio manager del device ( per settare i volumi )      
	   public  AudioManager mgr = null ;
	 // variabile per settare il volume di soundPool                      
	   int streamVolume ;      
	   // variabile per mediaplayer                 
	   MediaPlayer mp ;
	   MediaPlayer mp2 ;
	   
	    boolean piatto1sound = false;  
	    
	    ArrayList<Integer> suoni = new ArrayList<Integer>();
	   
	    public void init(Context contesto,int Suoni[]) {
           // inizializzatore classe    
	    	manager = contesto.getPackageManager();
	    	try {
	    		PackageInfo info = manager.getPackageInfo(contesto.getPackageName(), 0);
	    		packagename = info.packageName;
	    	} catch (Exception e) {
	    		System.out.println("Exception in Init() : e = " + e);
	    	}
	    	
	    	context = contesto;
	    	
	    	mgr =(AudioManager) context.getSystemService(Context.AUDIO_SERVICE); 
			streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC); 	   
	    		      
	        // At most 4 SoundPool streams can play at once.
	        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);     
	        soundPoolMap = new HashMap<Integer, Integer>();    
	    
	        
	      // Keys start at 1, so the first resource matches Suono1 and the second Suono2.
	      for (int x = 0 ; x < Suoni.length ; x++){ // ciclo lungo il numero delle route audio file
	    	  
	    	  soundPoolMap.put( x + 1, soundPool.load(context, Suoni[x] , 1)); // route salva il suono ( suono caricato)
	    	 
	    	  // suoni keeps the same order as the keys, so its index x belongs to key x + 1.
	    	  suoni.add(Suoni[x]);
          }
	    }
	    
	    String packagename = "";
	    PackageManager manager;
	    
	    /**
	     * Plays every loaded entry whose resource matches the name, so a resource passed twice to
	     * init plays twice.
	     */
	    public void Playsound(String suono) {
	    	
	    	int[] array = ConvertIntegers(suoni);
	    	
	    	// la chiave nella mappa e' la posizione della risorsa + 1
	    	for ( int x = 0 ; x < soundPoolMap.size() ; x ++) {
	    		
	    		int Soundroute = context.getResources().getIdentifier(suono, "raw", packagename);
			    
			    if ( Soundroute == array[x] ){
			    	// Priority 1, no loop (0), normal rate (1.0f).
			    	soundPool.play(soundPoolMap.get(x + 1), streamVolume, streamVolume, 1, 0, 1.0f);
			    }
	    	}			    
	    }       
	    
	    /**
	     * Each call releases and replaces mp, so Stopsound2 can pause only the latest player. The name must
	     * match a raw resource, otherwise create returns null.
	     */
	    public void Playsound2(String suono, boolean loop) { // play sound with media player or potrebbe avere volume correlati a Stream channel

			   int tempmusicraw = context.getResources().getIdentifier(suono, "raw", packagename);
			   if ( mp != null)
				   mp.release();
			   mp = MediaPlayer.create(context ,tempmusicraw );
			   
			   if ( loop) 
				   mp.setLooping(true);
			   
			   mp.start();
		   }	
	    
	    public void Playsound3(String suono, boolean loop) { // play sound with media player or potrebbe avere volume correlati a Stream channel

			   int tempmusicraw = context.getResources().getIdentifier(suono, "raw", packagename);
			   if ( mp2 != null)
				   mp2.release();
			   mp2 = MediaPlayer.create(context ,tempmusicraw );
			   
			   if ( loop) 
				   mp2.setLooping(true);
			   
			   mp2.start();
		   }	
	    
	    /**
	     * Pauses rather than stops. The null checks cover players not yet created and a class
	     * whose init has not run.
	     */
	    public void Stopsound2() {
	    	if ( mp != null)
	    	mp.pause();
	    	if ( mp2 != null)
	    	mp2.pause();
	    	if ( soundPool != null)
	    	soundPool.autoPause();
	    }
	    
	    /**
	     * Unboxes each element; a null element throws.
	     */
	    public static int[] ConvertIntegers(List<Integer> integers)
	    {
	        int[] ret = new int[integers.size()];
	        Iterator<Integer> iterator = integers.iterator();
	        for (int i = 0; i < ret.length; i++)
	        {
	            ret[i] = iterator.next().intValue();
	        }
	        return ret;
	    }

}
