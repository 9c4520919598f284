package exposure;

/**
 * Told when an ExposureHandler's view starts being exposed and when a long enough exposure ends.
 */
public interface ExposureListener {
  void onExposureStart();

  void onExposureEnd();
}
