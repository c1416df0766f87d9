/*
 * Supplies injected String values by reading this annotation from the injection point, turning its
 * secretId into the real secret id, then fetching that secret's string through the injected
 * client.
 */
package co.lanredex.secretmanager.annotation;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.inject.Inject;

import org.eclipse.microprofile.config.ConfigProvider;

import software.amazon.awssdk.services.secretsmanager.SecretsManagerClient;

@ApplicationScoped
public class SecretsManagerGetSecretValueImpl {

  @Inject SecretsManagerClient secretsManagerClient;

  @Produces
  String getSecretValueResponse(final InjectionPoint ip) {
    // The injection point must carry the annotation, since its attributes decide which secret is
    // fetched.
    final var secretsManagerGetSecretValue =
        ip.getAnnotated().getAnnotation(SecretsManagerGetSecretValue.class);

    final String secretId;
    // Example: secretId "db.secret" with property db.secret=prod/db fetches prod/db, and without
    // that property fetches "db.secret".
    if (!secretsManagerGetSecretValue.supportsConfigProperty()) {
      secretId = secretsManagerGetSecretValue.secretId();
    } else {
      // The secretId may name a config property holding the real id; fall back to it literally.
      secretId =
          ConfigProvider.getConfig()
              .getOptionalValue(secretsManagerGetSecretValue.secretId(), String.class)
              .orElse(secretsManagerGetSecretValue.secretId());
    }

    // The producer has no scope, so each injection it serves makes its own request.
    return secretsManagerClient.getSecretValue(e -> e.secretId(secretId)).secretString();
  }
}
