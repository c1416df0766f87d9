// A stand-in for the AWS Secrets Manager service, for tests and manual runs: it answers
// GetSecretValue over the AWS JSON 1.1 protocol from the secrets that its caller hands in.
package co.lanredex.secretmanager.stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecretsManagerStub {

  private static final Pattern SECRET_ID = Pattern.compile("\"SecretId\":\"([^\"]*)\"");

  public static HttpServer start(int port, Map<?, ?> secrets) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext(
        "/",
        exchange -> {
          Matcher matcher = SECRET_ID.matcher(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
          String id = matcher.find() ? matcher.group(1) : "";
          String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
          // Any action other than GetSecretValue gets the not-found reply here, while the real
          // service carries out other actions; request signatures are also never checked.
          Object secret = "secretsmanager.GetSecretValue".equals(target) ? secrets.get(id) : null;
          byte[] reply =
              (secret == null
                      ? "{\"__type\":\"ResourceNotFoundException\",\"message\":" + json("Not found: " + id) + "}"
                      : "{\"Name\":" + json(id) + ",\"SecretString\":" + json(secret.toString()) + "}")
                  .getBytes("UTF-8");
          exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
          exchange.sendResponseHeaders(secret == null ? 400 : 200, reply.length);
          exchange.getResponseBody().write(reply);
          exchange.close();
        });
    server.start();
    return server;
  }

  private static String json(String text) {
    StringBuilder out = new StringBuilder("\"");
    for (char c : text.toCharArray()) {
      out.append(c == '"' || c == '\\' || c < ' ' ? String.format("\\u%04x", (int) c) : c);
    }
    return out.append('"').toString();
  }

  public static void main(String[] args) throws IOException {
    Properties secrets = new Properties();
    try (FileInputStream in = new FileInputStream(args[1])) {
      secrets.load(in);
    }
    start(Integer.parseInt(args[0]), secrets);
  }
}
