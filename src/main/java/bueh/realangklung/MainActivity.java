/*
 * Plays eight angklung notes when eight image views are touched, with a banner ad on the same
 * screen. onCreate binds the views through deklarasi. Sound then builds a SoundPool, computes one
 * playback volume and starts loading eight raw samples whose IDs land in sound1 to sound8. A load
 * listener counts successful loads and sets loaded only when the count reaches eight. Each
 * angklungN method checks that flag before bouncing its view and playing its sample. The lifecycle
 * methods pause, resume and destroy the ad view, and onDestroy also releases the pool.
 */
package bueh.realangklung;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    AudioManager audioManager;
    SoundPool soundPool;

    // Maximum number of simultaneous streams
    static final int MAX_STREAMS = 5;

    // Audio stream used for playback
    static final int streamType = AudioManager.STREAM_MUSIC;

    /**
     * Stays false until all eight samples have loaded successfully; until then taps neither animate
     * nor play.
     */
    boolean loaded;
    /**
     * Counts samples that finished loading with status 0; only the load listener changes it, and
     * it reaches 8 only if every load succeeds.
     */
    int samplesLoaded;

    /**
     * Ratio of the music stream's volume to its maximum, computed once in Sound and used for both
     * channels of every note.
     */
    float volume;

    /**
     * One view per note, bound in deklarasi; satu to delapan map in order to sound1 to sound8.
     */
    ImageView angklung_satu, angklung_dua, angklung_tiga, angklung_empat, angklung_lima, angklung_enam, angklung_tujuh, angklung_delapan;

    //Iklan
    AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // deklarasi must run after setContentView and before the ad and touch setup below, which
        // dereference the fields it fills.
        deklarasi();
        Sound();
        // The builder marks the emulator as a test device for this request.
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);

        // Each callback only calls the base AdListener method.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        // onTouch fires for every motion event of a gesture, down, move and up alike, and each one
        // calls angklung1; returning false leaves the event unconsumed.
        angklung_satu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                angklung1();
                return false;
            }
        });

        angklung_dua.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                angklung2();
                return false;
            }
        });

        angklung_tiga.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                angklung3();
                return false;
            }
        });

        angklung_empat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                angklung4();
                return false;
            }
        });

        angklung_lima.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                angklung5();
                return false;
            }
        });

        angklung_enam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                angklung6();
                return false;
            }
        });

        angklung_tujuh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                angklung7();
                return false;
            }
        });

        angklung_delapan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                angklung8();
                return false;
            }
        });

    }

    /**
     * The ad is paused before the base class pauses the activity, and in onResume it resumes after
     * the base class.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view and the sound pool are released before the activity goes away.
        if (mAdView != null) {
            mAdView.destroy();
        }
        // soundPool is set on both branches of Sound, which onCreate calls unconditionally, so it
        // is non-null here.
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Looks up the ad view and the eight note views in the layout set by setContentView; a missing
     * ID would leave a null field that fails later.
     */
    public void deklarasi() {
        mAdView = findViewById(R.id.adView);

        angklung_satu = findViewById(R.id.angklung_satu);
        angklung_dua = findViewById(R.id.angklung_dua);
        angklung_tiga = findViewById(R.id.angklung_tiga);
        angklung_empat = findViewById(R.id.angklung_empat);
        angklung_lima = findViewById(R.id.angklung_lima);
        angklung_enam = findViewById(R.id.angklung_enam);
        angklung_tujuh = findViewById(R.id.angklung_tujuh);
        angklung_delapan = findViewById(R.id.angklung_delapan);
    }

    public void Sound() {
        // AudioManager audio settings for adjusting the volume
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float actualVolume = audioManager.getStreamVolume(streamType);
        float maxVolume = audioManager.getStreamMaxVolume(streamType);
        // Float division gives a value from 0 to 1; for example volume level 9 of 15 gives 0.6,
        // and level 0 gives silence.
        volume = actualVolume / maxVolume;
        // Suggests an audio stream whose volume should be changed by the hardware volume controls.
        this.setVolumeControlStream(streamType);

        // For devices with API >= 21
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the pool is configured through AudioAttributes and a builder; older
            // devices use the constructor with the same stream cap and the music stream.
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            // setMaxStreams limits the pool to five notes sounding together.
            builder.setAudioAttributes(audioAttrib).setMaxStreams(MAX_STREAMS);
            this.soundPool = builder.build();
        }
        // For devices with API < 21
        else {
            // SoundPool(int maxStream,int streamType,int srcQuality)
            this.soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        }

        // When SoundPool load complete
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // This runs once per sample; taps are enabled once all eight have loaded with
                // status 0.
                if (status == 0 && ++samplesLoaded == 8) {
                    // Failed loads skip the increment because && short-circuits, so seven
                    // successes and one failure leave samplesLoaded at 7 and loaded false.
                    loaded = true;
                }
            }
        });

        // The load listener is registered before these calls so no completion is missed; each load
        // returns at once with the sample ID that play needs, while loading finishes later and
        // reports through the listener.
        this.sound1 = this.soundPool.load(this, R.raw.long_do1, 1);
        this.sound2 = this.soundPool.load(this, R.raw.long_re, 1);
        this.sound3 = this.soundPool.load(this, R.raw.long_mi, 1);
        this.sound4 = this.soundPool.load(this, R.raw.long_fa, 1);
        this.sound5 = this.soundPool.load(this, R.raw.long_sol, 1);
        this.sound6 = this.soundPool.load(this, R.raw.long_la, 1);
        this.sound7 = this.soundPool.load(this, R.raw.long_si, 1);
        this.sound8 = this.soundPool.load(this, R.raw.long_do2, 1);
    }

    /**
     * Sample IDs from soundPool.load in Sound; sound5 is declared separately further down with the
     * same role.
     */
    int sound1, sound2, sound3, sound4, sound6, sound7, sound8;

    /**
     * Loads a fresh bounce animation on each call, starts it on the first view and plays sound1
     * with equal left and right volume, priority 1, no loop and rate 1f; before loaded is true it
     * does nothing.
     */
    public void angklung1() {
        if (loaded) {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button);
            angklung_satu.startAnimation(bounce);
            soundPool.play(sound1, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Same steps as angklung1 for the second view and sound2.
     */
    public void angklung2() {
        if (loaded) {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button);
            angklung_dua.startAnimation(bounce);
            soundPool.play(sound2, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Same pattern for the third view and sound3.
     */
    public void angklung3() {
        if (loaded) {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button);
            angklung_tiga.startAnimation(bounce);
            soundPool.play(sound3, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Same pattern for the fourth view and sound4.
     */
    public void angklung4() {
        if (loaded) {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button);
            angklung_empat.startAnimation(bounce);
            soundPool.play(sound4, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Set in Sound like the other sample IDs and read only by angklung5.
     */
    private int sound5;

    public void angklung5() {
        if (loaded) {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button);
            angklung_lima.startAnimation(bounce);
            soundPool.play(sound5, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Same pattern for the sixth view and sound6.
     */
    public void angklung6() {
        if (loaded) {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button);
            angklung_enam.startAnimation(bounce);
            soundPool.play(sound6, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Same pattern for the seventh view and sound7.
     */
    public void angklung7() {
        if (loaded) {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button);
            angklung_tujuh.startAnimation(bounce);
            soundPool.play(sound7, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Same pattern for the eighth view and sound8.
     */
    public void angklung8() {
        if (loaded) {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button);
            angklung_delapan.startAnimation(bounce);
            soundPool.play(sound8, volume, volume, 1, 0, 1f);
        }
    }
}
