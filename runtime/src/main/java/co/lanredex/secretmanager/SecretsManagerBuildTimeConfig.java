/*
 * Holds the secretsmanager settings fixed at build time and readable, unchanged, at run time: the
 * shared SDK options and the synchronous HTTP client's options.
 */
package co.lanredex.secretmanager;

import io.quarkus.amazon.common.runtime.SdkBuildTimeConfig;
import io.quarkus.amazon.common.runtime.SyncHttpClientBuildTimeConfig;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

@ConfigRoot(name = "secretsmanager", phase = ConfigPhase.BUILD_AND_RUN_TIME_FIXED)
public class SecretsManagerBuildTimeConfig {

    /**
     * PARENT puts these keys directly under secretsmanager, with no sdk segment.
     */
    @ConfigItem(name = ConfigItem.PARENT)
    public SdkBuildTimeConfig sdk;

    /**
     * Build time configuration for the synchronous HTTP AWS SDK Client.
     */
    @ConfigItem
    public SyncHttpClientBuildTimeConfig syncClient;
}
