#!/usr/bin/env bash
# The start command: builds, then starts the stand-in server and the app under Robolectric (its
# host here) from its launcher, and writes what shows into target/screens/*.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  com.dralafen.hmidphoto.StartScreens
