#!/usr/bin/env bash
# Developer tool: compiles the whole tree in a private folder (never touching target/, which it
# only reads once `mvn generate-sources` has run) and prints each file that does not compile with
# its first errors. Usage: build/check.sh WORKDIR [FILE...]; with FILEs, only their errors are shown.
set -uo pipefail
cd "$(dirname "$0")/.."
W=$(realpath -m "$1"); shift
mkdir -p "$W"
if [ ! -d "$W/lib" ]; then
  mkdir -p "$W/lib"
  for j in target/aar-x/*/classes.jar target/aar-x/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$W/lib"; done
fi
[ -f target/cp.txt ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
bash build/aapt.sh "$W" || exit 1
find src/main/java $([ -d stubs/android ] && echo stubs/android) -name '*.java' -not -path 'src/main/java/d/a/*' | sort > "$W/all.txt"
cp "$W/all.txt" "$W/cur.txt"
find "$W/generated-sources/r" -name '*.java' > "$W/r.txt"
: > "$W/errors-all.txt"
while :; do
  rm -rf "$W/out" && mkdir -p "$W/out"
  javac -nowarn -encoding UTF-8 -source 11 -target 11 -Xmaxerrs 100000 -d "$W/out" \
    -cp "$W/lib:$(cat target/cp.txt)" @"$W/cur.txt" @"$W/r.txt" > "$W/errors.txt" 2>&1
  cat "$W/errors.txt" >> "$W/errors-all.txt"
  bad=$(grep -oE '^[^ ]+\.java:[0-9]+: error' "$W/errors.txt" | cut -d: -f1 | sort -u)
  [ -z "$bad" ] && break
  grep -vxF -f <(echo "$bad") "$W/cur.txt" > "$W/cur2.txt"; mv "$W/cur2.txt" "$W/cur.txt"
done
grep -vxF -f "$W/cur.txt" "$W/all.txt" > "$W/failing.txt"
echo "compiling: $(wc -l < "$W/cur.txt") files; not compiling: $(wc -l < "$W/failing.txt") (list: $W/failing.txt, errors: $W/errors-all.txt)"
for f in "$@"; do
  if grep -qxF "$f" "$W/failing.txt"; then
    echo "== $f does not compile"; grep -A3 -F "$f:" "$W/errors-all.txt" | head -30
  else echo "== $f compiles"; fi
done
