#!/bin/bash
# Compiles the main code only (no resources needed) and prints the compiler's errors.
# If kapt (Room) fails, it says so and compiles again without kapt, to show kotlinc's and javac's errors.
cd "$(dirname "$0")/.."
if [ ! -f target/aar/tree.txt ] || [ pom.xml -nt target/aar/tree.txt ]; then
    python3 tools/aars.py || exit 1
fi
build() { mvn -B -q compile -Dexec.skip=true "$@" 2>&1 | grep -v '^\[WARNING\]\|^WARNING: \|^\[ERROR\] *$\|Re-run Maven\|For more information\|\[Help 1\]\|full stack trace'; return ${PIPESTATUS[0]}; }
build > target/compile.log; rc=$?
cat target/compile.log
if [ $rc -ne 0 ] && grep -q 'kotlin-maven-plugin:[0-9.]*:kapt' target/compile.log; then
    echo "=== kapt failed (above); compiling again without kapt ==="
    build -Dkapt.phase=none; rc=$?
fi
[ $rc -eq 0 ] && echo "COMPILE OK" || echo "COMPILE FAILED"
exit $rc
