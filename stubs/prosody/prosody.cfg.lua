-- Stand-in XMPP server configuration: prosody (Debian 0.12) for the app's chat service on this machine.
-- Started by start.sh, which sets XMPP_DOMAIN (default "localhost") and XMPP_STATE_DIR (default /tmp/backend-xmpp)
-- and makes the certificate; c2s on 127.0.0.1:5222 only, TLS required, SASL PLAIN over TLS, stream management,
-- offline storage, ping. Accounts are made with: prosodyctl --config <this file> register <user> <domain> <password>

local domain = ENV_XMPP_DOMAIN or "localhost"
local state = ENV_XMPP_STATE_DIR or "/tmp/backend-xmpp"

run_as_root = true
data_path = state .. "/data"
pidfile = state .. "/prosody.pid"
log = { info = state .. "/prosody.log"; error = state .. "/prosody.err" }
plugin_paths = { "/usr/lib/prosody/modules" }

interfaces = { "127.0.0.1" }
c2s_interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_direct_tls_ports = { }
c2s_require_encryption = true

authentication = "internal_hashed"
allow_registration = false
storage = "internal"

certificates = state -- start.sh writes <domain>.crt and <domain>.key there

modules_enabled = {
	"roster"; "saslauth"; "tls"; "disco"; "ping"; "smacks"; "offline"; "carbons"; "posix";
}
modules_disabled = { "s2s" }

VirtualHost (domain)
