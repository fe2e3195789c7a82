#!/usr/bin/env bash
# Starts what the project needs on this machine, unless it already answers: the CSS server's
# stand-in (stubs/CssServer.java) on localhost:8403. Then runs the given command, and on exit
# stops what this script started.
#   bash services.sh mvn -B test
set -e
cd "$(dirname "$0")"
started=()
stop() {
	for pid in "${started[@]}"; do kill "$pid" 2>/dev/null || true; done
}
trap stop EXIT

answers() { (exec 3<>"/dev/tcp/localhost/$1") 2>/dev/null; }

if ! answers 8403; then
	java stubs/CssServer.java stubs/css-data.xml >/tmp/hnapp-css.log 2>&1 &
	started+=($!)
	for i in $(seq 60); do answers 8403 && break; sleep 1; done
	answers 8403 || { cat /tmp/hnapp-css.log; exit 1; }
fi

"$@"
