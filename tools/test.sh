#!/bin/bash
# Builds the app (resources included) and runs all tests.
set -e
cd "$(dirname "$0")/.."
python3 tools/aars.py
mvn -B -ntp test "$@"
