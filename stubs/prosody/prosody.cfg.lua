-- Stand-in for the app's chat (XMPP) server: the real Prosody, run locally for the app's IM
-- service (im/service/LoginRunnable connects to xmpp.messaging-host.example:5222 with Smack 3).
-- Runtime files go under $STUBS_RUN (set by stubs/start.sh), never into the repository.
local run = ENV_STUBS_RUN

run_as_root = true
data_path = run .. "/prosody-data"
pidfile = run .. "/prosody.pid"
log = { info = run .. "/prosody.log"; error = run .. "/prosody.err" }
certificates = run .. "/certs"

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
plugin_paths = { CFG_CONFIGDIR }
modules_enabled = { "roster"; "saslauth"; "disco"; "ping"; "offline"; "posix"; "bare_conflict" }
modules_disabled = { "s2s" }

-- Smack 3.2.1 logs in with SASL PLAIN over an unencrypted stream; no certificate is configured.
authentication = "internal_hashed"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = false

VirtualHost "xmpp.messaging-host.example"
