/*
 * Static helpers that switch the device speakerphone through the system AudioManager, taken from
 * FoundationContextHolder's context, which must be set before any call. closeSpeaker and
 * openSpeaker put audio in call mode and turn the speaker off or on, and isSpeakerOn reports its
 * state. toggleSpeaker flips the speaker and shares currVolume across calls to save and restore
 * the voice-call stream volume. Each method first lets a Robust patch replace it.
 */
package ctrip.foundation.util;

import android.media.AudioManager;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

public class VoiceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Voice-call stream volume saved when toggleSpeaker turns the speaker on, and written back
     * when it turns it off; it holds 0 until the first save.
     */
    private static int currVolume;

    public static void closeSpeaker() {
        AppMethodBeat.i(102277);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39168, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(102277);
            return;
        }
        try {
            AudioManager audioManager = (AudioManager) FoundationContextHolder.context.getSystemService("audio");
            if (audioManager != null) {
                // Mode 2 is AudioManager.MODE_IN_CALL; errors from the audio service are caught
                // and only printed.
                audioManager.setMode(2);
                audioManager.setSpeakerphoneOn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(102277);
    }

    public static boolean isSpeakerOn() {
        boolean speakerOn;
        AppMethodBeat.i(102276);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39167, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(102276);
            return booleanValue;
        }
        // A missing audio service reads as speaker off.
        AudioManager audioManager = (AudioManager) FoundationContextHolder.context.getSystemService("audio");
        if (audioManager != null) {
            speakerOn = audioManager.isSpeakerphoneOn();
        } else {
            speakerOn = false;
        }
        AppMethodBeat.o(102276);
        return speakerOn;
    }

    public static void openSpeaker() {
        AppMethodBeat.i(102278);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39169, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(102278);
            return;
        }
        try {
            AudioManager audioManager = (AudioManager) FoundationContextHolder.context.getSystemService("audio");
            if (audioManager != null) {
                audioManager.setMode(2);
                audioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(102278);
    }

    public static void toggleSpeaker() {
        AppMethodBeat.i(102279);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 39170, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(102279);
            return;
        }
        try {
            AudioManager audioManager = (AudioManager) FoundationContextHolder.context.getSystemService("audio");
            if (audioManager != null) {
                boolean enable = true;
                // The state before toggling; the volume steps below test this value, not the new
                // state.
                boolean wasSpeakerOn = audioManager.isSpeakerphoneOn();
                // Build.VERSION.SDK is the API level as a string; from level 5 the speaker flag is
                // flipped, below it the mode switches between normal (0) and in-call (2).
                if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
                    if (audioManager.isSpeakerphoneOn()) {
                        enable = false;
                    }
                    audioManager.setSpeakerphoneOn(enable);
                } else {
                    if (audioManager.getMode() != 0) {
                        enable = false;
                    }
                    audioManager.setMode(enable ? 2 : 0);
                }
                // Example: with the speaker off, wasSpeakerOn is false and enable is true, so the
                // speaker goes on, the voice-call volume (say 4) is saved and the stream is raised
                // to its maximum. Toggling again finds the speaker on, turns it off and sets the
                // volume back to 4.
                if (enable) {
                    currVolume = audioManager.getStreamVolume(0);
                    if (!wasSpeakerOn) {
                        audioManager.setSpeakerphoneOn(true);
                        audioManager.setStreamVolume(0, audioManager.getStreamMaxVolume(0), 0);
                    }
                } else if (wasSpeakerOn) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume(0, currVolume, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(102279);
    }
}
