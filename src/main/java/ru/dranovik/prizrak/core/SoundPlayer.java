/*
 * Plays a short sound when a car command completes, if sound is enabled in AppPreferences. The
 * constructor loads four raw clips into one SoundPool, which loads them in the background. The
 * load callback sets a flag, and playCommandCompleteSound checks it before playing anything. The
 * command is matched by comparing its name with the simple class names of the engine start and
 * stop and guard on and off requests; other names play nothing.
 */
package ru.dranovik.prizrak.core;

import android.app.Application;
import android.media.AudioManager;
import android.media.SoundPool;

import util.log.Logger;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOff;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.GuardOff;
import ru.dranovik.tecapi.api.request.telematics.GuardOn;

public class SoundPlayer {

    private final SoundPool soundPool;
    private final int engineStartSoundId;
    private final int engineStopSoundId;
    private final int protectionOnSoundId;
    private final int protectionOffSoundId;

    private boolean mLoadComplete;

    private AppPreferences mPreferences;

    public SoundPlayer(Application context, AppPreferences preferences) {
        this.mPreferences = preferences;
        // Up to two clips can play at once on the music stream; the last argument is the
        // sample-rate quality, where 0 is the default.
        this.soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        this.soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> onSoundLoaded(soundPool, sampleId, status));

        this.engineStartSoundId = soundPool.load(context, R.raw.engine_start, 1);
        this.engineStopSoundId = soundPool.load(context, R.raw.engine_stop, 1);

        this.protectionOnSoundId = soundPool.load(context, R.raw.protection_on, 1);
        this.protectionOffSoundId = soundPool.load(context, R.raw.protection_off, 1);
    }

    /**
     * Marks loading as done when a load callback arrives.
     */
    private void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        Logger.debug("SoundPool onLoadComplete");
        mLoadComplete = true;
    }

    /**
     * Each clip plays once at full left and right volume, priority 1, with no loop and at normal
     * rate.
     */
    private void playEngineStart() {
        soundPool.play(engineStartSoundId, 1, 1, 1, 0, 1);
    }

    private void playEngineStop() {
        soundPool.play(engineStopSoundId, 1, 1, 1, 0, 1);
    }

    private void playProtectionOff() {
        soundPool.play(protectionOffSoundId, 1, 1, 1, 0, 1);
    }

    private void playProtectionOn() {
        soundPool.play(protectionOnSoundId, 1, 1, 1, 0, 1);
    }

    public void playCommandCompleteSound(String commandName) {

        boolean isSoundOn = mPreferences.isSoundOn();

        Logger.debug("playCommandCompleteSound command=%s, mLoadComplete=%b, isSoundOn=%b", commandName, mLoadComplete, isSoundOn);

        // Nothing plays until a load has completed, so a command finishing just after startup can
        // pass silently.
        if (mLoadComplete && mPreferences.isSoundOn()) {

            if (AutolaunchOn.class.getSimpleName().equals(commandName)) {
                playEngineStart();
            }

            if (AutolaunchOff.class.getSimpleName().equals(commandName)) {
                playEngineStop();
            }

            if (GuardOn.class.getSimpleName().equals(commandName)) {
                playProtectionOn();
            }

            if (GuardOff.class.getSimpleName().equals(commandName)) {
                playProtectionOff();
            }
        }
    }

}
