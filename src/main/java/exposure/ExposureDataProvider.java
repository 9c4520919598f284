/*
 * Supplies per-view exposure settings and ext data to ExposureHandler; the default methods fall
 * back to ExposureConfig, so an implementer only has to give a key and ext data.
 */
package exposure;

import java.util.Map;

public interface ExposureDataProvider {
  // 自定义事件Key
  String customKey();

  // 自定义ext数据
  Map<String, ?> customExtData();

  default boolean ignoreExposure() {
    return ExposureConfig.ignoreExposureDefault;
  }

  // 默认曝光时间限制
  default long effectiveTimeLimit() {
    return ExposureConfig.getEffectiveTimeLimit();
  }

  // 默认曝光面积占比
  default int effectiveExposureRatio() {
    return ExposureConfig.getEffectiveExposureRatio();
  }

  // 自定义目标页
  default String getCustomTargetPage() {
    return "";
  }
}
