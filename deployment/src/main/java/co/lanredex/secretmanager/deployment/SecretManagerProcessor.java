package co.lanredex.secretmanager.deployment;

import io.quarkus.deployment.annotations.BuildStep;
import io.quarkus.deployment.builditem.FeatureBuildItem;
import io.quarkus.deployment.builditem.IndexDependencyBuildItem;

class SecretManagerProcessor {

  @BuildStep
  FeatureBuildItem feature() {
    return new FeatureBuildItem("secretmanager");
  }

  /** Indexes the runtime jar, so that ArC finds its beans and producers. */
  @BuildStep
  IndexDependencyBuildItem beans() {
    return new IndexDependencyBuildItem("co.lanredex", "secretmanager");
  }
}
