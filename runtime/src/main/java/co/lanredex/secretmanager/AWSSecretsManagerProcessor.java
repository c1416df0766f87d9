/*
 * Resolves String injection points qualified with AWSSecretsManager into secret values fetched
 * through the injected reader.
 */
package co.lanredex.secretmanager;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.inject.Inject;

@ApplicationScoped
public class AWSSecretsManagerProcessor {

    @Inject
    AWSSecretsManagerReader reader;

    @Produces
    @AWSSecretsManager("")
    String getStringValue(InjectionPoint injectionPoint) throws Exception {
        // The secret id comes from the qualifier on the injection point itself, not from the empty
        // value on this producer.
        String secretId = injectionPoint.getAnnotated().getAnnotation(AWSSecretsManager.class).value();

        return reader.getSecret(secretId);
    }
}
