/*
 * Application-scoped bean that fetches one secret's string value per call through the injected
 * client.
 */
package co.lanredex.secretmanager;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import software.amazon.awssdk.services.secretsmanager.SecretsManagerClient;

@ApplicationScoped
public class AWSSecretsManagerReader {

    @Inject
    SecretsManagerClient secretsManagerClient;

    public String getSecret(String secretId) {
        // Returns only the text form of the secret, not its binary form.
        return secretsManagerClient.getSecretValue(request -> request.secretId(secretId)).secretString();
    }
}
