package co.lanredex.secretmanager;

import io.quarkus.amazon.common.runtime.AwsConfig;
import io.quarkus.amazon.common.runtime.NettyHttpClientConfig;
import io.quarkus.amazon.common.runtime.SdkConfig;
import io.quarkus.amazon.common.runtime.SyncHttpClientConfig;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

/**
 * This root shares the secretsmanager prefix with the build-time config, but these values are read
 * at run time, so they can change without a rebuild. PARENT keeps sdk keys unnested.
 */
@ConfigRoot(name = "secretsmanager", phase = ConfigPhase.RUN_TIME)
public class SecretsManagerConfig {

    /**
     * Configuration for the Secrets Manager AWS SDK
     */
    @ConfigItem(name = ConfigItem.PARENT)
    public SdkConfig sdk;

    /**
     * Configuration for the Secrets Manager AWS Services
     */
    @ConfigItem
    public AwsConfig aws;

    /**
     * Configuration for the synchronous HTTP AWS SDK Client
     */
    @ConfigItem
    public SyncHttpClientConfig syncClient;

    /**
     * Configuration for the asynchronous (Netty based) HTTP AWS SDK Client
     */
    @ConfigItem
    public NettyHttpClientConfig asyncClient;
}
