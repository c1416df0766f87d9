/*
 * Builds the single Secrets Manager client that the other beans inject. It reuses the Quarkus
 * Amazon common recorders to apply runtime AWS and SDK settings and then picks an HTTP transport
 * from build-time configuration.
 */
package co.lanredex.secretmanager;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Singleton;

import io.quarkus.amazon.common.runtime.AmazonClientApacheTransportRecorder;
import io.quarkus.amazon.common.runtime.AmazonClientRecorder;
import io.quarkus.amazon.common.runtime.AmazonClientUrlConnectionTransportRecorder;
import io.quarkus.amazon.common.runtime.SyncHttpClientBuildTimeConfig.SyncClientType;
import io.quarkus.runtime.RuntimeValue;
import software.amazon.awssdk.services.secretsmanager.SecretsManagerClient;
import software.amazon.awssdk.services.secretsmanager.SecretsManagerClientBuilder;

@ApplicationScoped
public class SecretsManagerClientProducer {

    @Produces
    @Singleton
    SecretsManagerClient secretsManagerClient(SecretsManagerConfig config, SecretsManagerBuildTimeConfig buildTimeConfig) {
        SecretsManagerClientBuilder builder = SecretsManagerClient.builder();
        // The recorder is created directly here rather than used in a recorded build step, so its
        // methods run at bean creation.
        AmazonClientRecorder recorder = new AmazonClientRecorder();
        recorder.initAwsClient(builder, "secretsmanager", config.aws);
        recorder.initSdkClient(builder, "secretsmanager", config.sdk, buildTimeConfig.sdk);
        // Any sync client type other than APACHE falls back to the URL connection transport.
        var transport = buildTimeConfig.syncClient.type == SyncClientType.APACHE
                ? new AmazonClientApacheTransportRecorder()
                : new AmazonClientUrlConnectionTransportRecorder();
        // The runtime sync-client settings are wrapped in a RuntimeValue because configureSync
        // takes that type.
        builder.httpClientBuilder(transport.configureSync("secretsmanager", new RuntimeValue<>(config.syncClient)).getValue());
        return builder.build();
    }
}
