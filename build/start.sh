#!/usr/bin/env bash
# Starts the program as its host does: the XMPP server (stubs/prosody) and the backend stand-in (stubs/backend) on
# this machine, then PatientApp and the launcher SplashActivity under Robolectric: bash build/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/setup.sh
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" standin.backend.BackendServer 18080 &
backend=$!
trap 'kill $backend' EXIT
mvn -B -q surefire:test -Dtest=ProgramHost -Dhost.seconds="${HOST_SECONDS:-60}"
