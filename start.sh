#!/bin/bash
# Starts the app (README): the backend stand-in (stubs/com/dorsatix/backend) in its own process on
# this machine, then the launcher activity under Robolectric, which prints the screen reached and
# writes its screenshot to target/screen.png. BACKEND_PORT picks the port (default 8089).
set -euo pipefail
cd "$(dirname "$0")"
port=${BACKEND_PORT:-8089}

mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" com.dorsatix.backend.BackendServer "$port" > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
for _ in $(seq 100); do
    grep -qs "BACKEND LISTENING" target/backend.log && break
    kill -0 $backend 2>/dev/null || { cat target/backend.log; exit 1; }
    sleep 0.1
done
url=http://127.0.0.1:$port
mvn -q -B surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Ddorsatix.api.url="$url" -Ddorsatix.h5.url="$url" -Dwechat.api.base="$url"
echo "Backend log: target/backend.log"
