#!/usr/bin/env bash
# Stand-in XMPP server start script: runs prosody with prosody.cfg.lua from its own folder (XMPP_STATE_DIR,
# default /tmp/backend-xmpp) for the domain XMPP_DOMAIN (default "localhost"). Idempotent: makes the certificate
# (CN = domain) and the Java truststore holding it ($XMPP_STATE_DIR/truststore.jks, password "changeit") when
# missing, starts prosody in the background when not running, and waits until 127.0.0.1:5222 answers.
# Accounts: prosodyctl --config stubs/prosody/prosody.cfg.lua register <user> <domain> <password>
# (with the same XMPP_DOMAIN / XMPP_STATE_DIR in the environment).
set -euo pipefail
export XMPP_DOMAIN="${XMPP_DOMAIN:-localhost}"
export XMPP_STATE_DIR="${XMPP_STATE_DIR:-/tmp/backend-xmpp}"
cfg="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
dir="$XMPP_STATE_DIR"
mkdir -p "$dir/data"

if [ ! -s "$dir/$XMPP_DOMAIN.crt" ] || [ ! -s "$dir/$XMPP_DOMAIN.key" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=$XMPP_DOMAIN" \
    -addext "subjectAltName=DNS:$XMPP_DOMAIN" \
    -keyout "$dir/$XMPP_DOMAIN.key" -out "$dir/$XMPP_DOMAIN.crt" 2>/dev/null
  rm -f "$dir/truststore.jks"
fi
if [ ! -s "$dir/truststore.jks" ]; then
  keytool -importcert -noprompt -alias "$XMPP_DOMAIN" -file "$dir/$XMPP_DOMAIN.crt" \
    -keystore "$dir/truststore.jks" -storetype JKS -storepass changeit >/dev/null 2>&1
fi

if ! { [ -s "$dir/prosody.pid" ] && kill -0 "$(cat "$dir/prosody.pid")" 2>/dev/null; }; then
  prosody -D --config "$cfg"
fi

for _ in $(seq 1 100); do
  if (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; then exit 0; fi
  sleep 0.1
done
echo "prosody did not open 127.0.0.1:5222; see $dir/prosody.err" >&2
exit 1
