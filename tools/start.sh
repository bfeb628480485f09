#!/bin/bash
# Starts the app under Robolectric and writes a PNG of the screen.
# Usage: bash tools/start.sh [--activity <class> | --action <intent action>] [--extra key=value ...] [--seconds N] [--config-url URL] [--out file.png]
set -eo pipefail
props=$(mktemp)
out=target/start.png
while [ $# -gt 0 ]; do
    case "$1" in
        --activity) echo "activity=$2" >> "$props"; shift 2 ;;
        --action) echo "action=$2" >> "$props"; shift 2 ;;
        --extra) echo "extra.${2%%=*}=${2#*=}" >> "$props"; shift 2 ;;
        --seconds) echo "seconds=$2" >> "$props"; shift 2 ;;
        --config-url) echo "config_url=$2" >> "$props"; shift 2 ;;
        --out) out=$2; shift 2 ;;
        *) echo "unknown argument: $1" >&2; exit 2 ;;
    esac
done
echo "out=$(realpath -m "$out")" >> "$props"
cd "$(dirname "$0")/.."
mkdir -p target && mv "$props" target/start.properties
if [ ! -f target/aar/tree.txt ] || [ pom.xml -nt target/aar/tree.txt ]; then python3 tools/aars.py; fi
if [ ! -f target/start.stamp ] || [ -n "$(find src stubs pom.xml -newer target/start.stamp -print -quit)" ]; then
    mvn -B -q test-compile -Dtest.src=src/test/java/com/sample/alarmio/host
    touch target/start.stamp
fi
mvn -B -q surefire:test -Dtest=StartHost -Dstart.args="$PWD/target/start.properties" -DtrimStackTrace=false \
    | { grep -v '^\[INFO\]\|^WARNING: ' || true; }
