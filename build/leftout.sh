#!/usr/bin/env bash
# Developer tool: finds the first-commit files that do not compile yet (excluding a file until
# the rest compiles) and writes them as the compiler's excludes in pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -o generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
find src/main/java $([ -d stubs ] && echo stubs) -name '*.java' -not -path 'src/main/java/d/a/*' | sort > target/cur.txt
find target/generated-sources/r -name '*.java' > target/r.txt
while :; do
  rm -rf target/try && mkdir -p target/try
  javac -nowarn -encoding UTF-8 -source 11 -target 11 -Xmaxerrs 100000 -d target/try \
    -cp "target/classes:$(cat target/cp.txt)" @target/cur.txt @target/r.txt > target/errors.txt 2>&1 || true
  bad=$(grep -oE '^[^ ]+\.java:[0-9]+: error' target/errors.txt | cut -d: -f1 | sort -u || true)
  [ -z "$bad" ] && break
  grep -vxF -f <(echo "$bad") target/cur.txt > target/cur2.txt; mv target/cur2.txt target/cur.txt
done
find src/main/java -name '*.java' -not -path 'src/main/java/d/a/*' | sort | grep -vxF -f target/cur.txt \
  | sed 's|src/main/java/||; s|.*|            <exclude>&</exclude>|' > target/excludes.txt || true
python3 - <<'PY'
import re
p='pom.xml'; s=open(p).read()
ex=open('target/excludes.txt').read()
s=re.sub(r'(<exclude>d/a/\*\*</exclude>\n)(?:\s*<exclude>[^<]*</exclude>\n)*', lambda m: m.group(1)+ex, s)
open(p,'w').write(s)
PY
echo "left out: $(wc -l < target/excludes.txt) files"
