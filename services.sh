#!/usr/bin/env bash
# Starts what the project needs on this machine, unless it already answers: PostgreSQL 15 on
# localhost:5433 (cluster in /tmp/hnapp-pg, database hnapp loaded from schema.sql, as in
# jdbc.properties) and the CSS server's stand-in (stubs/CssServer.java) on localhost:8403.
# Then runs the given command, and on exit stops what this script started.
#   bash services.sh mvn -B test
set -e
cd "$(dirname "$0")"
PG=/usr/lib/postgresql/15/bin
PGDATA=/tmp/hnapp-pg
started=()
pg_started=
stop() {
	for pid in "${started[@]}"; do kill "$pid" 2>/dev/null && wait "$pid" 2>/dev/null || true; done
	[ -z "$pg_started" ] || as_postgres "$PG/pg_ctl" -D "$PGDATA" -m fast stop >/dev/null
}
trap stop EXIT

answers() { (exec 3<>"/dev/tcp/localhost/$1") 2>/dev/null; }
# The server refuses to run as root.
as_postgres() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
psql_hnapp() { as_postgres "$PG/psql" -h /tmp -p 5433 -v ON_ERROR_STOP=1 -qtA "$@"; }

if ! answers 5433; then
	[ -f "$PGDATA/PG_VERSION" ] || as_postgres "$PG/initdb" -D "$PGDATA" -E UTF8 --locale=C -U postgres \
		--auth-local=trust --auth-host=scram-sha-256 >/dev/null
	as_postgres "$PG/pg_ctl" -D "$PGDATA" -l "$PGDATA/server.log" -w \
		-o "-p 5433 -k /tmp -c listen_addresses=localhost" start >/dev/null
	pg_started=1
	if [ -z "$(psql_hnapp -U postgres -d postgres -c "select 1 from pg_database where datname='hnapp'")" ]; then
		psql_hnapp -U postgres -d postgres -c "create role hnapp login password 'hnapp'" -c "create database hnapp owner hnapp"
		psql_hnapp -U hnapp -d hnapp < schema.sql
	fi
fi

if ! answers 8403; then
	java stubs/CssServer.java stubs/css-data.xml >/tmp/hnapp-css.log 2>&1 &
	started+=($!)
	for i in $(seq 60); do answers 8403 && break; sleep 1; done
	answers 8403 || { cat /tmp/hnapp-css.log; exit 1; }
fi

"$@"
