#!/bin/bash
# Stops the stand-ins started by stubs/start.sh (backend and Prosody), by their pid files.
STUBS="$(cd "$(dirname "$0")" && pwd)"
RUN="${STUBS_RUN:-$(dirname "$STUBS")/target/stubs}"

for name in backend prosody; do
    pidfile="$RUN/$name.pid"
    [ -f "$pidfile" ] || continue
    pid="$(cat "$pidfile")"
    if kill -0 "$pid" 2>/dev/null; then
        kill "$pid"
        for _ in $(seq 1 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
        kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
        echo "$name stopped (pid $pid)"
    fi
    rm -f "$pidfile"
done
