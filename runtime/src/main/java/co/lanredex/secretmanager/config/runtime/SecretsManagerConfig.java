package co.lanredex.secretmanager.config.runtime;

import io.quarkus.amazon.common.runtime.AwsConfig;
import io.quarkus.amazon.common.runtime.NettyHttpClientConfig;
import io.quarkus.amazon.common.runtime.SdkConfig;
import io.quarkus.amazon.common.runtime.SyncHttpClientConfig;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

/**
 * Shares the secrets-manager prefix with the build-time root; these items are read at startup and
 * may differ per run.
 */
@ConfigRoot(name = "secrets-manager", phase = ConfigPhase.RUN_TIME)
public class SecretsManagerConfig {

  /**
   * PARENT puts sdk items directly under secrets-manager rather than under a nested key.
   */
  @ConfigItem(name = ConfigItem.PARENT)
  public SdkConfig sdk;

  /** Configuration for the AWS services. */
  @ConfigItem public AwsConfig aws;

  /** Configuration for the synchronous HTTP client. */
  @ConfigItem public SyncHttpClientConfig syncClient;

  /** Configuration for the asynchronous (Netty based) HTTP client. */
  @ConfigItem public NettyHttpClientConfig asyncClient;
}
