#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout: bash build/test.sh
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/setup.sh
mvn -B clean test "$@"
