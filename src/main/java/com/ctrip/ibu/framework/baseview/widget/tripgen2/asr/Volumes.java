/*
 * Computes loudness figures from a buffer of 16-bit little-endian PCM samples. Each method decodes
 * byte pairs the same way and folds them to non-negative magnitudes. It then either averages them
 * or takes their root mean square, and maps the result to a decibel-like or normalized scale.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.asr;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Volumes {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * 32767, the largest positive 16-bit sample, used as full scale.
   */
  private static final int MAX_AMPLITUDE = Short.MAX_VALUE;

  public static double calculateVolume(byte[] audioData) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{audioData}, null, changeQuickRedirect, true, 9920, new Class[]{byte[].class});
    if (result.isSupported) {
      return ((Double) result.result).doubleValue();
    }
    // The buffer length must be even, because each step reads i + 1; an empty buffer divides 0 by
    // 0 and yields NaN.
    int len = audioData.length;
    double sum = 0;
    for (int i = 0; i < len; i = i + 2) {
      // 16bit sample size
      int sample = (audioData[i] & 0xFF) + ((audioData[i + 1] & 0xFF) << 8);
      // Values at or above 0x8000 are folded: the bytes FE FF give 0xFFFE, which folds to 1.
      if (sample >= 0x8000) sample = 0xFFFF - sample;
      sum += Math.abs(sample);
    }
    double sampleMean = sum / (len / 2);
    // Adding 1 keeps silence at 0; a mean of 32767 gives about 90.3.
    double rawVolume = 20f * Math.log10(sampleMean + 1);
    return rawVolume;
  }

  public static double calculateAvgSp(byte[] audioData) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{audioData}, null, changeQuickRedirect, true, 9921, new Class[]{byte[].class});
    if (result.isSupported) {
      return ((Double) result.result).doubleValue();
    }
    int len = audioData.length;
    double sum = 0;
    for (int i = 0; i < len; i = i + 2) {
      // 16bit sample size
      int sample = (audioData[i] & 0xFF) + ((audioData[i + 1] & 0xFF) << 8);
      if (sample >= 0x8000) sample = 0xFFFF - sample;
      sum += Math.abs(sample);
    }
    double sampleMean = sum / (len / 2);
    // Normalizes the mean magnitude to the range 0 to about 1.
    return sampleMean / MAX_AMPLITUDE;
  }

  public static double calculateRMSVolume(byte[] audioData) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{audioData}, null, changeQuickRedirect, true, 9922, new Class[]{byte[].class});
    if (result.isSupported) {
      return ((Double) result.result).doubleValue();
    }
    int len = audioData.length;
    double sumRms = 0;
    for (int i = 0; i < len; i = i + 2) {
      // 16bit sample size
      int sample = (audioData[i] & 0xFF) + ((audioData[i + 1] & 0xFF) << 8);
      if (sample >= 0x8000) sample = 0xFFFF - sample;
      double rms = (double) sample * (double) sample;
      sumRms += rms;
    }
    sumRms = Math.sqrt(sumRms / (len / 2));
    // Uses 10 times log10, so an RMS of 32767 gives about 45.2 and silence gives 0.
    double volume = Math.log10(1 + sumRms) * 10;
    return volume;
  }

  public static double calculateRMSVolume2(byte[] audioData) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{audioData}, null, changeQuickRedirect, true, 9923, new Class[]{byte[].class});
    if (result.isSupported) {
      return ((Double) result.result).doubleValue();
    }
    int len = audioData.length;
    double sumRms = 0;
    for (int i = 0; i < len; i = i + 2) {
      // 16bit sample size
      int sample = (audioData[i] & 0xFF) + ((audioData[i + 1] & 0xFF) << 8);
      if (sample >= 0x8000) sample = 0xFFFF - sample;
      double rms = (double) sample * (double) sample;
      sumRms += rms;
    }
    sumRms = Math.sqrt(sumRms / (len / 2));
    // Full-scale RMS gives 0 and quieter input is negative; an all-zero buffer gives log10(0),
    // which is negative infinity.
    double volume = Math.log10(sumRms / MAX_AMPLITUDE) * 20;
    return volume;
  }
}
