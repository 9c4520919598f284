/*
 * Callback reporting, per key, that a job was cancelled or completed with a resource.
 */
package app.engine;

import com.bumptech.glide.load.engine.c_2;
import com.bumptech.glide.load.engine.e_2;

import app.transform.Key2;

public interface EngineListener {
  void onEngineJobCancelled(c_2 engineJob, Key2 key);
  void onEngineJobComplete(Key2 key, e_2<?> resource);
}
