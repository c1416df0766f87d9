/*
 * Runtime-retained annotation naming the secret whose string value the producer fetches for the
 * annotated field, method or parameter.
 */
package co.lanredex.secretmanager.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.interceptor.InterceptorBinding;

@InterceptorBinding
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface SecretsManagerGetSecretValue {
  String secretId();

  // When true, secretId is first tried as a config property name.
  boolean supportsConfigProperty() default true;
}
