/*
 * Holds the secrets-manager settings that are fixed at build time and cannot change at run time:
 * shared SDK options and the synchronous HTTP client options.
 */
package co.lanredex.secretmanager.config.build_time;

import io.quarkus.amazon.common.runtime.SdkBuildTimeConfig;
import io.quarkus.amazon.common.runtime.SyncHttpClientBuildTimeConfig;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

@ConfigRoot(name = "secrets-manager", phase = ConfigPhase.BUILD_AND_RUN_TIME_FIXED)
public class SecretsManagerBuildTimeConfig {

  /**
   * PARENT puts the SDK options directly under the secrets-manager prefix rather than under a
   * nested name.
   */
  @ConfigItem(name = ConfigItem.PARENT)
  public SdkBuildTimeConfig sdk;

  /** Build time configuration for the synchronous HTTP client. */
  @ConfigItem public SyncHttpClientBuildTimeConfig syncClient;
}
