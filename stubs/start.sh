#!/bin/bash
# Starts the stand-ins in the background: the backend (stubs/backend, port 80, every HTTP host
# the app names) and Prosody (XMPP, 127.0.0.1:5222). Idempotent: a running part is left alone.
# Runtime files (classes, logs, pids, uploaded files, Prosody data) go to $STUBS_RUN
# (default target/stubs). Stop with stubs/stop.sh.
set -e
STUBS="$(cd "$(dirname "$0")" && pwd)"
RUN="${STUBS_RUN:-$(dirname "$STUBS")/target/stubs}"
export STUBS_RUN="$RUN"
CFG="$STUBS/prosody/prosody.cfg.lua"
JSON_JAR="$HOME/.m2/repository/org/json/json/20140107/json-20140107.jar"
mkdir -p "$RUN/classes" "$RUN/certs"

if ! command -v prosody >/dev/null || ! command -v prosodyctl >/dev/null; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq prosody >/dev/null
fi
[ -f "$JSON_JAR" ] || mvn -q dependency:get -Dartifact=org.json:json:20140107

running() { [ -f "$RUN/$1.pid" ] && kill -0 "$(cat "$RUN/$1.pid")" 2>/dev/null; }

wait_port() { # port name pid
    for _ in $(seq 1 150); do
        if (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; then return 0; fi
        if ! kill -0 "$3" 2>/dev/null; then break; fi
        sleep 0.2
    done
    echo "$2 did not start; see $RUN/$2.log" >&2
    tail -n 20 "$RUN/$2.log" >&2 || true
    exit 1
}

if running backend; then
    echo "backend already running (pid $(cat "$RUN/backend.pid"))"
else
    javac -nowarn -Xlint:none -encoding UTF-8 -d "$RUN/classes" -cp "$JSON_JAR" "$STUBS"/backend/*.java
    # the backend makes every guide's chat account again, so start from empty Prosody data
    rm -rf "$RUN/prosody-data"
    nohup java -Djava.awt.headless=true -Dstubs.prosody.cfg="$CFG" -cp "$RUN/classes:$JSON_JAR" \
        Backend "$STUBS/backend/seed.json" "$RUN" >"$RUN/backend.log" 2>&1 &
    echo $! >"$RUN/backend.pid"
    wait_port 80 backend "$(cat "$RUN/backend.pid")"
    echo "backend started (pid $(cat "$RUN/backend.pid"), log $RUN/backend.log)"
fi

if running prosody; then
    echo "prosody already running (pid $(cat "$RUN/prosody.pid"))"
else
    nohup prosody --config "$CFG" -F >"$RUN/prosody.log.out" 2>&1 &
    echo $! >"$RUN/prosody.pid"
    wait_port 5222 prosody "$(cat "$RUN/prosody.pid")"
    echo "prosody started (pid $(cat "$RUN/prosody.pid"), log $RUN/prosody.log)"
fi
