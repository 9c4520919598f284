/*
 * Wraps a value of type Z with its size and a recycle hook.
 */
package app.engine;

public interface Resource<Z> {
  Z get();
  int getSize();
  void recycle();
}
