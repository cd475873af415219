#!/usr/bin/env bash
# Stand-in XMPP server stop script: stops the prosody that start.sh started (pid in $XMPP_STATE_DIR/prosody.pid).
set -euo pipefail
dir="${XMPP_STATE_DIR:-/tmp/backend-xmpp}"
if [ -s "$dir/prosody.pid" ]; then
  pid="$(cat "$dir/prosody.pid")"
  if kill "$pid" 2>/dev/null; then
    for _ in $(seq 1 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
  fi
  rm -f "$dir/prosody.pid"
fi
