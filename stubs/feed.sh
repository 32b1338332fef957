#!/usr/bin/env bash
# Stand-in for the app's score and fixture feeds: Debian's nginx serves a copy of a data folder
# (default: the sample data in stubs/feed) over TLS on 127.0.0.1:443 for every host name that the
# app's code names; the path picks the file, and for um.php and series_retriever.php the query
# string does (um.php/<query>.json). Start makes, in .feed/, the hosts file and a self-signed
# certificate for those names with the trust store that pom.xml hands the JVM.
# Usage: bash stubs/feed.sh start [DATA_DIR] | stop | run [--data DATA_DIR] COMMAND...
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
RUN="$ROOT/.feed"

stop_feed() {
    if [ -f "$RUN/nginx.pid" ]; then
        kill "$(cat "$RUN/nginx.pid")" 2>/dev/null || true
        rm -f "$RUN/nginx.pid"
    fi
}

start_feed() {
    local data
    data=$(cd "${1:-$ROOT/stubs/feed}" && pwd)
    stop_feed
    rm -rf "$RUN"
    mkdir -p "$RUN/temp"
    cp -r "$data" "$RUN/data"
    local hosts san
    hosts=$(grep -rhoE 'https?://[A-Za-z0-9.-]+' "$ROOT/src/main/java" | sed 's#.*//##' | grep -v '^[0-9.]*$' | sort -u)
    echo "127.0.0.1 $(echo $hosts)" > "$RUN/hosts"
    san=$(printf 'DNS:%s,' $hosts)
    openssl req -x509 -newkey rsa:2048 -nodes -days 30 -subj /CN=feed -addext "subjectAltName=${san%,}" \
        -keyout "$RUN/key.pem" -out "$RUN/cert.pem" 2>/dev/null
    keytool -importcert -noprompt -alias feed -file "$RUN/cert.pem" -keystore "$RUN/truststore.jks" \
        -storepass changeit >/dev/null 2>&1
    cat > "$RUN/nginx.conf" <<EOF
user root;
pid $RUN/nginx.pid;
events {}
http {
    access_log $RUN/access.log;
    client_body_temp_path $RUN/temp/body;
    proxy_temp_path $RUN/temp/proxy;
    fastcgi_temp_path $RUN/temp/fastcgi;
    uwsgi_temp_path $RUN/temp/uwsgi;
    scgi_temp_path $RUN/temp/scgi;
    types { image/png png; }
    default_type application/json;
    server {
        listen 127.0.0.1:443 ssl;
        ssl_certificate $RUN/cert.pem;
        ssl_certificate_key $RUN/key.pem;
        root $RUN/data;
        location = /um.php { try_files /um.php/\$args.json =404; }
        location = /series_retriever.php { try_files /series_retriever.php/\$args.json =404; }
    }
}
EOF
    nginx -p "$RUN" -e "$RUN/error.log" -c "$RUN/nginx.conf"
    echo "feed: serving a copy of $data at $RUN/data (pid $(cat "$RUN/nginx.pid"))"
}

case "${1:-}" in
    start) start_feed "${2:-}" ;;
    stop) stop_feed ;;
    run)
        shift
        data=""
        if [ "${1:-}" = "--data" ]; then data=$2; shift 2; fi
        start_feed "$data"
        status=0
        "$@" || status=$?
        stop_feed
        exit $status ;;
    *) echo "usage: bash stubs/feed.sh start [DATA_DIR] | stop | run [--data DATA_DIR] COMMAND..." >&2; exit 2 ;;
esac
