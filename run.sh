#!/usr/bin/env bash
# Start command: builds what is needed, starts the replacement server on this machine and runs the
# app under Robolectric. Usage (see README.md):
#   ./run.sh [--data DIR] [--png FILE] [--activity CLASS [--extra KEY=VALUE ...]] [STEP ...]
set -euo pipefail
cd "$(dirname "$0")"
T=target
mvn -q -B -Dbuild.dir="$PWD/$T" test-compile dependency:build-classpath \
  -Dmdep.outputFile="$T/test.classpath" -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "$T/test-classes:$T/classes:$(tr ':' '\n' < "$T/test.classpath" | grep -v '\.aar$' | paste -sd:)" \
  apphost.AppHost "$@"
