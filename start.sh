#!/usr/bin/env bash
# Starts the program: builds, starts the backend stand-in on this machine, then runs the app from
# its launcher activity under Robolectric (src/test/java/com/jaltato/customer/start/StartApp.kt),
# printing each screen and saving a PNG of each under target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8080}
mvn -q -B -ntp test-compile
CP=target/test-classes:$(find ~/.m2/repository/com/google/code/gson/gson/2.10.1 -name 'gson-2.10.1.jar')
java -cp "$CP" backend.BackendServer "$PORT" &
BACKEND=$!
trap 'kill $BACKEND' EXIT
sleep 2
mvn -q -B -ntp surefire:test -Dtest=StartApp -Dapi.base.url="http://127.0.0.1:$PORT/"
