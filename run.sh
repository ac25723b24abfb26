#!/usr/bin/env bash
# Start command: builds what is needed, starts the replacement servers on this machine and runs
# the app under Robolectric. Usage (see README.md):
#   ./run.sh [--data DIR] [--png FILE] [--activity CLASS [--extra KEY=VALUE ...]] [STEP ...]
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging.enabled=false \
  -cp "target/test-classes:target/classes:$(tr ':' '\n' < target/test.classpath | grep -v '\.aar$' | paste -sd:)" \
  apphost.AppHost "$@"
