#!/usr/bin/env bash
# Runs a command with the stand-ins (stubs/: backend and prosody) started, and stops them after.
# Usage: bash scripts/with-stubs.sh <command...>
cd "$(dirname "$0")/.." || exit 2
bash stubs/start.sh || { bash stubs/stop.sh; exit 1; }
"$@"; rc=$?
bash stubs/stop.sh
exit $rc
