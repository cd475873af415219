#!/usr/bin/env bash
# Installs the Debian packages the build and the tests need, when they are missing, and starts the XMPP server.
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v aapt2 >/dev/null || need+=(aapt)
command -v aidl >/dev/null || need+=(aidl)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v prosodyctl >/dev/null || need+=(prosody)
command -v openssl >/dev/null || need+=(openssl)
command -v mvn >/dev/null || need+=(maven)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
if [ -x stubs/prosody/start.sh ]; then stubs/prosody/start.sh; fi
