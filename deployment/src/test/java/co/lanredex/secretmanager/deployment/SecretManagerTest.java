/*
 * Starts a local Secrets Manager stub on a free port before Quarkus boots, publishes that port as
 * system property stub.port, then checks the secrets delivered to qualified injection points and
 * through the reader bean. The stub is stopped after all tests.
 */
package co.lanredex.secretmanager.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import co.lanredex.secretmanager.AWSSecretsManager;
import co.lanredex.secretmanager.AWSSecretsManagerReader;
import co.lanredex.secretmanager.annotation.SecretsManagerGetSecretValue;
import co.lanredex.secretmanager.stubs.SecretsManagerStub;
import com.sun.net.httpserver.HttpServer;
import io.quarkus.test.QuarkusUnitTest;
import java.io.IOException;
import java.util.Map;
import javax.inject.Inject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import software.amazon.awssdk.services.secretsmanager.model.ResourceNotFoundException;

class SecretManagerTest {

  static HttpServer stub;

  @RegisterExtension
  static final QuarkusUnitTest APP =
      new QuarkusUnitTest()
          .withConfigurationResource("application.properties")
          .setBeforeAllCustomizer(
              () -> {
                try {
                  // Port 0 lets the operating system pick a free port; the stub holds "app.secret"
                  // as its own id, so each lookup path gives a distinct value.
                  stub = SecretsManagerStub.start(0, Map.of("real-id", "real", "app.secret", "verbatim", "x", "aws"));
                } catch (IOException e) {
                  // The customizer lambda cannot throw the checked IOException, so it is wrapped.
                  throw new IllegalStateException(e);
                }
                System.setProperty("stub.port", "" + stub.getAddress().getPort());
              })
          .setAfterAllCustomizer(() -> stub.stop(0));

  @Inject @SecretsManagerGetSecretValue(secretId = "app.secret") String viaProperty;
  @Inject @SecretsManagerGetSecretValue(secretId = "real-id") String literal;
  @Inject @SecretsManagerGetSecretValue(secretId = "app.secret", supportsConfigProperty = false) String verbatim;
  @Inject @AWSSecretsManager("x") String aws;
  @Inject AWSSecretsManagerReader reader;

  @Test
  void getSecretValueTriesTheIdAsPropertyUnlessTurnedOff() {
    // The stub has no "real" under "app.secret", so getting "real" shows the id was first resolved
    // through configuration to another id.
    assertEquals("real", viaProperty);
    assertEquals("real", literal);
    // With property lookup turned off, "app.secret" is sent as is and returns the stub's own
    // entry.
    assertEquals("verbatim", verbatim);
  }

  @Test
  void awsSecretsManagerReadsTheSecret() {
    assertEquals("aws", aws);
    assertEquals("aws", reader.getSecret("x"));
  }

  @Test
  void configuredClientReportsUnknownIds() {
    // The stub answers unknown ids with HTTP 400 and type ResourceNotFoundException, which the SDK
    // client raises as that exception.
    assertThrows(ResourceNotFoundException.class, () -> reader.getSecret("missing"));
  }
}
